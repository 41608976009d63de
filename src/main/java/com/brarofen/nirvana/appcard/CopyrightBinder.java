package com.brarofen.nirvana.appcard;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class CopyrightBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem model) {
    // Views that are not text views are left unchanged.
    if (getView() instanceof TextView) {
      TextView tv = (TextView) getView();
      // Without a link movement method the clickable span would never receive touch events.
      tv.setMovementMethod(LinkMovementMethod.getInstance());
      String content = Nirvana.getContext().getString(R.string.feed_copyright);
      SpannableString spannableString = new SpannableString(content);
      // the last four characters become a colored link
      spannableString.setSpan(new CopyrightLinkSpan(this), spannableString.length() - 4,
          spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The color span covers the same range as the link span, because the link span drops the
      // default link styling.
      spannableString.setSpan(new ForegroundColorSpan(Nirvana.getContext().getResources()
          .getColor(R.color.ripple_primary)), spannableString.length() - 4,
          spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv.setText(spannableString);
    }
  }
}
