/*
 * Shows a short toast saying a download started. The source text is cut from the URL after its
 * first "url=", then URL-decoded and shortened before being shown.
 */
package com.brarofen.nirvana.download;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarofen.nirvana.services.download.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DownloadToaster
{

    public static void showDownloadingToast(Context context, String url)
    {
        String from = url;
        // Everything after the first "url=" is taken as the source; without that marker the whole
        // URL is used.
        if (from != null && from.contains("url="))
        {
            from = from.substring(from.indexOf("url=") + "url=".length());
        }
        try
        {
            // Any decoding failure, such as a malformed percent escape, ends without a toast.
            from = URLDecoder.decode(from, "UTF-8");
        }
        catch (UnsupportedEncodingException ignored)
        {
            return;
        }
        catch (Throwable ignored)
        {
            // An unexpected runtime exception was thrown.
            return;
        }

        if (!TextUtils.isEmpty(from))
        {
            // Long sources are cut to 25 characters plus "...", so a 30-character source shows its
            // first 25.
            if (from.length() > 25)
            {
                from = from.substring(0, 25) + "...";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(context.getText(R.string.app_downloading));
            sb.append("\n");
            sb.append(context.getString(R.string.download_from)).append(from).toString();
            Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
