/*
 * Keeps the emoji indicator and group tab strip in step with the pager. On each page selection,
 * dialog.pageStart maps the page to a pair. Its first item acts as the group index, both to look
 * up that group's page count and to select the tab. Its second item goes to the indicator together
 * with that count.
 */
package com.brarofen.shuffle.emoji;

import android.support.v4.view.ViewPager;
import android.util.Pair;

class EmojiPageListener implements ViewPager.OnPageChangeListener {
    final EmojiPopupWindow dialog;

    EmojiPageListener(EmojiPopupWindow dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        Pair<Integer, Integer> resultInt = dialog.pageStart(i);
        int start = resultInt.first;
        dialog.indicator.setPageState(dialog.groupPageCounts.get(start), resultInt.second);
        dialog.tabLayout.selectIndex(start, true);
    }
}
