/*
 * Shows a full-screen, focusable emoji picker: one tab per EmojiGroup above a ViewPager of emoji
 * pages. The constructor splits every group from EmojiView.getAllIds into pages of PAGE_SIZE ids,
 * records how many pages each group takes in groupPageCounts, and opens at the saved group. Tab
 * taps go through GroupSelectListener and page changes through EmojiPageListener. onGroupSelected
 * writes the group of the current page back to prefs, and pageStart turns a page position into a
 * group and offset for it.
 */
package com.brarofen.shuffle.emoji;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.view.PageIndicator;
import com.brarofen.shuffle.view.SingleChoiceLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EmojiPopupWindow extends PopupWindow {

    public static EmojiPopupWindow create(ViewGroup container) {
        View root = ViewUtils.inflate(container, R.layout.emoji_popup);
        return new EmojiPopupWindow(root);
    }

    public EmojiPopupWindow(View root) {
        super(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background is needed on older platform versions for the outside-touch and
        // Back handling of PopupWindow to work.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.fade_popup);
        tabLayout = (SingleChoiceLinearLayout) root.findViewById(R.id.tab_layout);
        pager = (ViewPager) root.findViewById(R.id.emoji_pager);

        indicator = (PageIndicator) root.findViewById(R.id.page_indicator);
        setupTabs();
        EmojiPagerAdapter2 pagerAdapter = new EmojiPagerAdapter2(this);
        // buildPages must run before the saved group is read, because it fills groupPageCounts.
        pagerAdapter.setPages(buildPages(EmojiView.getAllIds()));
        pager.setAdapter(pagerAdapter);
        tabLayout.setOnItemSelectedListener(new GroupSelectListener(this));

        ViewPager.OnPageChangeListener pageListener = new EmojiPageListener(this);
        pager.setOnPageChangeListener(pageListener);
        int savedGroup = getSavedGroup();
        // The start of group g is the sum of the page counts before it, and a single lookup equals
        // that only for group 1.
        if (savedGroup > 0) {
            pager.setCurrentItem(groupPageCounts.get(savedGroup - 1));
        } else {
            // ViewPager does not report its initial page to a listener added afterwards, so page 0
            // is reported by hand when no group is saved or the saved one is group 0.
            pageListener.onPageSelected(0);
        }
        root.setOnClickListener(new DismissClickListener(this));
    }

    public void setListener(EmojiClickCallback listener) {
        this.listener = listener;
    }

    private void setupTabs() {
        // Adds one tab per EmojiGroup constant in declaration order. Constants other than KING and
        // NORMAL keep whatever text and icon the tab layout defines.
        for (EmojiView.EmojiGroup group : EmojiView.EmojiGroup.values()) {
            View tabView = ViewUtils.inflate(tabLayout, R.layout.emoji_tab_item);
            TextView nameView = (TextView) tabView.findViewById(R.id.tab_name);
            ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_icon);
            switch (group) {
                case KING:
                    nameView.setText(R.string.emoji_group_king);
                    imageView.setImageResource(R.drawable.ic_emoji_tab_king);
                    break;
                case NORMAL:
                    nameView.setText(R.string.emoji_group_normal);
                    imageView.setImageResource(R.drawable.ic_emoji_tab_normal);
                    break;
            }
            tabLayout.addView(tabView);
        }
    }

    // Splits each group into pages of PAGE_SIZE ids and records the page count of every group.
    private List<String[]> buildPages(List<String[]> groups) {
        List<String[]> pages = new ArrayList<>();
        groupPageCounts = new SparseArray<>();
        int pageCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            String[] emojis = groups.get(i);
            // For example, 32 ids give ceil(32 / 15.0) = 3 pages holding 15, 15 and 2 ids. An
            // empty group gives no pages and a count of 0.
            int n = (int) Math.ceil(emojis.length / (float) PAGE_SIZE);
            for (int j = 0; j < n; j++) {
                int start = j * PAGE_SIZE;
                int end = Math.min(start + PAGE_SIZE, emojis.length);
                String[] emojiIds = new String[end - start];
                pages.add(emojiIds);
                for (int k = start; k < end; k++) {
                    emojiIds[k - start] = emojis[k];
                }
            }
            // Counts only the pages added for this group, as the new total minus the total before
            // it.
            groupPageCounts.put(i, pages.size() - pageCount);
            pageCount = pages.size();
        }
        return pages;
    }

    // Maps a page position to (group index, page offset inside that group).
    Pair<Integer, Integer> pageStart(int page) {
        int pageCount = 0;
        int group = 0;
        // Subtracts each group's page count until the page falls inside a group. Pages past the
        // end return group == groupPageCounts.size().
        while (group < groupPageCounts.size() && page >= pageCount + groupPageCounts.get(group)) {
            pageCount += groupPageCounts.get(group);
            group++;
        }
        // With counts {0: 3, 1: 2}, page 4 passes group 0 (4 >= 3), stops at group 1 (4 < 5) and
        // returns (1, 1). Page 0 returns (0, 0).
        return new Pair<>(group, page - pageCount);
    }

    final void onGroupSelected() {
        int group = pageStart(pager.getCurrentItem()).first;
        // The group index is used as an ordinal of EmojiGroup. A page past every group saves
        // nothing.
        if (group < EmojiView.EmojiGroup.values().length) {
            ShuffleApplication.getInstance().getPrefs().setEmojiGroup(EmojiView.EmojiGroup.values()[group].name());
        }
    }

    private int getSavedGroup() {
        // Returns -1 when no name is saved or the saved name matches no EmojiGroup constant,
        // because valueOf throws for an unknown name and the exception is swallowed.
        int group = -1;
        String groupName = ShuffleApplication.getInstance().getPrefs().getEmojiGroup();
        if (groupName != null) {
            try {
                group = EmojiView.EmojiGroup.valueOf(groupName).ordinal();
            } catch (Exception e) {}
        }
        return group;
    }

    final static int PAGE_SIZE = 15;
    EmojiClickCallback listener;
    SingleChoiceLinearLayout tabLayout;
    ViewPager pager;
    PageIndicator indicator;
    SparseArray<Integer> groupPageCounts;
}
