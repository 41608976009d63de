/*
 * Pager adapter whose pages are five-column RecyclerView grids, one for each String[] of emoji ids
 * in pages. Each page view is also the key object returned to ViewPager, so isViewFromObject
 * compares identity.
 */
package com.brarofen.shuffle.emoji;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;

import java.util.ArrayList;
import java.util.List;

class EmojiPagerAdapter2 extends PagerAdapter {
    final EmojiPopupWindow dialog;

    public EmojiPagerAdapter2(EmojiPopupWindow dialog) {
        this.dialog = dialog;
    }

    private List<String[]> pages = new ArrayList<String[]>();

    /**
     * Stores the caller's list itself; getCount and instantiateItem read from it.
     */
    public void setPages(List<String[]> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every instantiation inflates a fresh grid with its own EmojiGridAdapter, cache flag
        // true, which links back here to reach the popup.
        RecyclerView recyclerView = (RecyclerView) ViewUtils.inflate(container, R.layout.v_emoji_grid_page);
        int mPadingSize = container.getContext().getResources().getDimensionPixelSize(R.dimen.emoji_horizontal_padding);
        recyclerView.setPadding(mPadingSize, 0, mPadingSize, 0);
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 5));
        EmojiAdapter dataModel = new EmojiGridAdapter(this, true);
        dataModel.setEmojiIds(pages.get(position));
        recyclerView.setAdapter(dataModel);
        container.addView(recyclerView, 0);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned, since that view is the page object.
        container.removeView((View) object);
    }
}
