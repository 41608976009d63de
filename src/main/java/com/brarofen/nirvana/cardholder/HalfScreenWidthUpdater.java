/*
 * Sets the bound view's width to half of the screen width left after subtracting margin_medium
 * plus one pixel.
 */
package com.brarofen.nirvana.cardholder;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brarofen.base.utils.SystemUtil;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

class HalfScreenWidthUpdater extends ViewBinder2 {

  @Override
  protected void onBind(NirvanaItem model) {
    WindowManager wm = (WindowManager) getView().getContext().getSystemService(
        Context.WINDOW_SERVICE);
    int screenWidth = SystemUtil.getScreenWidth(wm);
    int totalMargin = getView().getResources()
        .getDimensionPixelOffset(R.dimen.margin_medium) + 1;
    // For example, a 1080px screen with a 16px margin gives (1080 - 17) / 2 = 531, because integer
    // division drops the remainder.
    int itemWidth = (screenWidth - totalMargin) / 2;

    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.width = itemWidth;
    getView().setLayoutParams(params);
  }

}
