/*
 * Sets the description view's top margin from a Boolean tag stored on the item under the large
 * margin id. True gives 16 dp converted through ScreenUtil, false gives 0, and a missing or
 * non-Boolean tag leaves the margin untouched.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;
import android.widget.FrameLayout;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.utils.ScreenUtil;

class LargeMarginBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem item) {
    if (item.getTag(R.id.large_margin) != null && item.getTag(R.id.large_margin) instanceof Boolean) {
      boolean largeMargin = (Boolean) item.getTag(R.id.large_margin);
      View targetView = getViewHolder().selectView(R.id.description).getView();
      // Only FrameLayout params are changed; any other params type is left alone.
      if (targetView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
        if (largeMargin) {
          params.topMargin = (int) ScreenUtil.dpToPx(getContext2(), 16.0F);
        } else {
          params.topMargin = 0;
        }
        // Reassigning the params makes the view lay out again with the new margin.
        targetView.setLayoutParams(params);
      }

    }

  }
}
