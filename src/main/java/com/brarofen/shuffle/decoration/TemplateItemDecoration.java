/*
 * Computes per-item decoration for a RecyclerView of template cards. createSpec bundles four
 * things: a spacing, a divider flag, a divider drawable and a direction. Each is chosen by
 * comparing the position argument against TemplateType values, and the base class applies the
 * resulting spec. Items whose view type matches the TAB ordinal skip the spec and get grid insets
 * from their span index instead, so tabs in the first or last column keep a wide outer margin. The
 * pixel constants are shared by all instances; only headerCount differs between them.
 */
package com.brarofen.shuffle.decoration;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration;
import com.brarofen.nirvana.adapter.decoration.DecorationSpec;
import com.brarofen.nirvana.utils.ScreenUtil;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

public class TemplateItemDecoration extends BaseItemDecoration {

    // global padding config
    private static final int topSpacing = ShuffleApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.divider_top_spacing);
    /**
     * Like topSpacing, these are computed once when the class loads, through the application
     * singleton, so that instance must exist before this class is first used.
     */
    private static final int smallSpacing = (int) ScreenUtil.dpToPx(ShuffleApplication.getInstance(), 4.0F);
    private static final int largeSpacing = (int) ScreenUtil.dpToPx(ShuffleApplication.getInstance(), 16.0f);
    private static final int bottomSpacing = (int) ScreenUtil.dpToPx(ShuffleApplication.getInstance(), 10.0f);
    /**
     * Derived insets for tab cells: if bottomSpacing is 10 and largeSpacing is 16 pixels,
     * leftOffset is (20 - 16) / 3 = 1 and rightOffset is 26 / 3 = 8 under integer division.
     */
    private static final int leftOffset = (bottomSpacing * 2 - largeSpacing) / 3;
    private static final int rightOffset = (bottomSpacing + largeSpacing) / 3;
    private static final int headerHeight = ShuffleApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.search_header_padding);

    private int groupOffset = 0;
    /**
     * Added to the spacing of every view type 0 item; when above zero, it also gives those items a
     * top divider.
     */
    private int headerCount;

    public TemplateItemDecoration(int headerCount) {
        this.headerCount = headerCount;
    }

    public TemplateItemDecoration() {
        this(0);
    }

    /**
     * Each of the four hooks below is protected, so a subclass can change one aspect of the spec
     * without rewriting this assembly.
     */
    @Override
    protected DecorationSpec createSpec(int position, int viewType) {
        return new DecorationSpec(getSpacing(position, viewType),
                needsDivider(position, viewType),
                getDivider(position, viewType),
                getDirection(position, viewType));
    }

    /**
     * A divider is drawn for a header item and for any position matching the text or category
     * lists; getDirection decides whether it sits above or below.
     */
    protected boolean needsDivider(int position, int viewType) {
        return hasHeaderAt(viewType) || isTextType(position) || isCategoryType(position);
    }

    protected int getSpacing(int position, int viewType) {
        // View type 0 starts from headerCount rather than zero; with headerCount 2 and a text-type
        // position the result is 2 + 1 = 3.
        int offset = viewType == 0 ? headerCount  : 0;
        if (isTextType(position)) {
            offset += 1;
        } else if (position == TemplateType.FEED_TYPE_IMAGE.ordinal()) {
            offset += smallSpacing;
        } else if (isCategoryType(position)) {
            offset += topSpacing;
        } else {
            offset += topSpacing;
        }
        return offset;
    }

    /**
     * Loads the same list divider drawable from the application context on every call, whatever
     * the position or view type.
     */
    protected Drawable getDivider(int position, int viewType) {
        return GlobalConfig.getAppContext().getResources().getDrawable(R.drawable.divider_above_list);
    }

    /**
     * Header items and category positions put their divider at the top; every other item puts it
     * at the bottom.
     */
    protected BaseItemDecoration.Direction getDirection(int position, int viewType) {
        if (hasHeaderAt(viewType)) {
            return Direction.TOP;
        } else {
            if (isCategoryType(position)) {
                return Direction.TOP;
            } else {
                return Direction.BOTTOM;
            }
        }
    }

    @Override
    protected void getSpecOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State ex, int viewType, int position) {
        // Only TAB cells bypass the base spec; if the layout manager is not a GridLayoutManager,
        // outRect is left as passed and no offsets are set for them.
        if (viewType == TemplateType.TAB.ordinal()) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int totalSpanCount = ((GridLayoutManager)layoutManager).getSpanCount();
                // Despite its name, spanSize holds the cell's 0-based span index, that is its
                // column, which picks the inset case below.
                int spanSize = ((GridLayoutManager)layoutManager).getSpanSizeLookup().getSpanIndex(position, totalSpanCount);
                int left, right;
                // The first column gets a wide left edge, the last column a wide right edge, and
                // middle columns rightOffset on both sides; in a single-span grid every cell takes
                // the first-column case.
                if (spanSize == 0) {
                    left = largeSpacing;
                    right = leftOffset;
                } else if (spanSize == totalSpanCount - 1) {
                    left = leftOffset;
                    right = largeSpacing;
                } else {
                    left = right = rightOffset;
                }
                // Tabs get no top inset and bottomSpacing below each row.
                outRect.set(left, 0, right, bottomSpacing);
            }
        } else {
            super.getSpecOffsets(outRect, view, parent, ex, viewType, position);
        }
    }

    private boolean hasHeaderAt(int viewType) {
        // Needs both a nonzero headerCount and view type 0, so with the no-argument constructor no
        // item is ever treated as a header.
        return headerCount > 0 && viewType == 0;
    }

    /**
     * True when the position equals the value of any listed text-like template type; such items
     * get 1 extra spacing and a divider placed below them, unless they are headers.
     */
    protected boolean isTextType(int position) {
        return position == TemplateType.TEXT_GRANDE.getValue() ||
                position == TemplateType.SHORT_TEXT_GRANDE.getValue() ||
                position == TemplateType.SHORT_TEXT_VENTI.getValue() ||
                position == TemplateType.APP_WITH_FEEDS.getValue() ||
                position == TemplateType.APP_ATTACH.getValue() ||
                position == TemplateType.VIDEO_ATTACH.getValue() ||
                position == TemplateType.FEED_TYPE_TEXT.getValue() ||
                position == TemplateType.SINGLE_TEXT.getValue() ||
                position == TemplateType.FEED_IMAGE_PROVIDER.getValue() ||
                position == TemplateType.FEED_VIDEO_PROVIDER.getValue() ||
                position == TemplateType.BOX_VIDEO.getValue() ||
                position == TemplateType.SECTION_PORTRAIT_HEADER_BOTTOM.getValue() ||
                position == TemplateType.PIC_BOX.getValue() ||
                position == TemplateType.VIDEO_ATTACH_BOX.getValue() ||
                position == TemplateType.APP_ATTACH_BOX.getValue() ||
                position == TemplateType.LIST_LANDSCAPE.getValue();
    }

    /**
     * True for category-like template types; these get topSpacing and a divider placed at the top.
     */
    protected boolean isCategoryType(int position) {
        return position == TemplateType.FEED_PROVIDER.getValue() ||
                position == TemplateType.FEED_CHANNEL.getValue() ||
                position == TemplateType.FEED_TYPE_IMAGE.getValue() ||
                position == TemplateType.FEED_TYPE_VIDEO.getValue() ||
                position == TemplateType.SECTION_TITLE.getValue() ||
                position == TemplateType.DIVIDER.getValue() ||
                position == TemplateType.FAVORITE_CATEGORY.getValue() ||
                position == TemplateType.CATEGORY.getValue() ||
                position == TemplateType.IMMUTABLE_CATEGORY.getValue() ||
                position == TemplateType.CREATE_CATEGORY.getValue();
    }

}
