/*
 * Saves the loaded bitmap off the main thread and reports the outcome with a toast. doInBackground
 * writes the image through the share helper under the click listener's bitmap key, and
 * onPostExecute shows success or error on the main thread.
 */
package com.brarofen.shuffle.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.share.ShareHelper;

class ShareBitmapTask extends AsyncTask<Void, Void, Boolean> {

  final ImageLoadCallback callback;
  final Bitmap bitmap;

  ShareBitmapTask(ImageLoadCallback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }


  @Override
  protected Boolean doInBackground(Void... voids) {
    // Success means saveBitmap returned a non-null result.
    return ShareHelper
        .saveBitmap((Context) callback.clickListener.feedFragment.getActivity(), bitmap, callback.clickListener.bitmapKey)
        != null;
  }

  @Override
  protected void onPostExecute(Boolean result) {
    showResult(result);
  }

  protected void showResult(Boolean result) {
    // The unboxing cannot meet null, because doInBackground returns a non-null Boolean in every
    // case.
    if (result) {
      Toast.makeText(ShuffleApplication.getInstance(), R.string.share_save_success,
          Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(ShuffleApplication.getInstance(), R.string.share_image_error,
          Toast.LENGTH_SHORT).show();
    }
  }


}
