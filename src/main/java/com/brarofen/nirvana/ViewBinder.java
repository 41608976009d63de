/*
 * Wraps a view tree together with a current target view, so that view updates can be chained. Each
 * setter acts on current and returns this; most do nothing when current is null or is not the
 * needed widget type. Lookups by id search root, or the activity when root is null, and each
 * binder caches the results, misses included. selectView moves current within this binder, while
 * findWrapper returns a new binder rooted at the found view with its own empty cache.
 */
package com.brarofen.nirvana;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.WeakHashMap;

/**
 * 绑定 view tree 和对 view 的操作
 */
public class ViewBinder {

    private static WeakHashMap<Dialog, Void> dialogRefs = new WeakHashMap<Dialog, Void>();

    private static final int TAG_LAYOUT_ID = com.brarofen.nirvana.base.R.id.tag_layout_id;

    /**
     * root is the lookup scope and context source; current is what the setters act on, and it
     * starts as root.
     */
    private View root;
    private View current;

    /**
     * Used for lookups and context only when root is null.
     */
    private Activity activity;

    /**
     * Cache of id lookups for this binder, including null results.
     */
    private final SparseArray<View> viewCache = new SparseArray<View>();

    public ViewBinder() {
        super();
    }

    public ViewBinder(View root) {
        this();
        this.root = root;
        this.current = root;
    }

    private ViewBinder wrap(View view) {
        return new ViewBinder(view);
    }

    private View findCachedView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            if (root != null) {
                view = root.findViewById(viewId);
            } else if (activity != null) {
                view = activity.findViewById(viewId);
            }
            // Null results are stored too, so a view added after a failed lookup is not found
            // later by this binder.
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Wrap a child view found by id.
     * <p>
     * There are 3 steps:
     * <ol>
     * <li>Find child view on current view hierarchy
     * <li>Wrap child view as new ViewBinder
     * <li>Return new ViewBinder
     * </ol>
     * 
     * @param viewId id of view will be bound
     * @return a ViewBinder instance
     */
    public ViewBinder findWrapper(int viewId) {
        // The wrapper gets a fresh cache. If the view is null, the wrapper's setters do nothing
        // and its getContext returns null.
        return wrap(findCachedView(viewId));
    }

    public View getView() {
        return current;
    }

    /**
     * Later chained calls act on the found view until setView or selectView moves current again.
     */
    public ViewBinder selectView(int viewId) {
        return setView(findCachedView(viewId));
    }

    public ViewBinder setView(View view) {
        this.current = view;
        return this;
    }

    public ViewBinder setText2(CharSequence text) {
        if (current instanceof TextView) {
            ((TextView) current).setText(text);
        }
        return this;
    }

    public ViewBinder setTextColor2(int color) {
        if (current instanceof TextView) {
            ((TextView) current).setTextColor(color);
        }
        return this;
    }

    public ViewBinder setTextColorResource(int colorResId) {
        // The color is resolved through getContext, so the binder needs a root or an activity.
        return setTextColor2(getContext().getResources().getColor(colorResId));
    }

    public ViewBinder setImageResource(int resId) {
        if (current instanceof ImageView) {
            ImageView imgView = ((ImageView) current);
            // Resource id 0 clears the image instead of being passed to setImageResource.
            if (resId == 0) {
                imgView.setImageBitmap(null);
            } else {
                imgView.setImageResource(resId);
            }
        }
        return this;
    }

    public ViewBinder hide() {
        return setVisibility(View.GONE);
    }

    public ViewBinder makeInvisible() {
        return setVisibility(View.INVISIBLE);
    }

    public ViewBinder show() {
        return setVisibility(View.VISIBLE);
    }

    public ViewBinder setVisibility(int visibility) {
        // The view is touched only when its visibility actually differs.
        if (current != null && current.getVisibility() != visibility) {
            current.setVisibility(visibility);
        }
        return this;
    }

    public ViewBinder setBackgroundResource(int resId) {
        if (current != null) {
            // Resource id 0 removes the background.
            if (resId != 0) {
                current.setBackgroundResource(resId);
            } else {
                current.setBackgroundDrawable(null);
            }
        }
        return this;
    }

    public ViewBinder setBackgroundColorResource(int colorResId) {
        if (current != null) {
            current.setBackgroundColor(getContext().getResources().getColor(colorResId));
        }
        return this;
    }

    public boolean hasView() {
        return current != null;
    }

    /**
     * These casts throw ClassCastException when current is not of that type.
     */
    public ImageView getImageView() {
        return (ImageView) current;
    }

    public ViewGroup getViewGroup() {
        return (ViewGroup) current;
    }

    public ViewBinder setOnClickListener(View.OnClickListener l) {
        if (current != null) {
            current.setOnClickListener(l);
        }
        return this;
    }

    public ViewBinder setMargins2(int left, int top, int right, int bottom) {
        if (current != null) {
            ViewGroup.LayoutParams layoutParams = current.getLayoutParams();
            // Margins apply only when the layout params support them; otherwise nothing changes.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(left, top, right, bottom);
                current.setLayoutParams(layoutParams);
            }
        }
        return this;
    }

    public ViewBinder setHeight(int height, boolean needConvertFromDp) {
        applySize(false, height, needConvertFromDp);
        return this;
    }

    private void applySize(boolean isWidth, int size, boolean needConvertFromDp) {
        if (current != null) {
            ViewGroup.LayoutParams layoutParams = current.getLayoutParams();
            Context context = getContext();
            // Only positive sizes are converted from dp. Zero and negative values pass unchanged,
            // so setHeight(-1, true) keeps MATCH_PARENT.
            if (size > 0 && needConvertFromDp) {
                size = DensityUtil.dpToPx(context, size);
            }
            if (isWidth) {
                layoutParams.width = size;
            } else {
                layoutParams.height = size;
            }
            current.setLayoutParams(layoutParams);
        }
    }

    public Context getContext() {
        // The activity takes precedence, then root's context; with neither set, the result is
        // null.
        return activity != null ? activity : root != null ? root.getContext() : null;
    }

    public ViewBinder addChild(View child, int index) {
        // The child is added only when current is a ViewGroup; otherwise the call does nothing.
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).addView(child, index);
        }
        return this;
    }

    public ViewBinder setPadding(int left, int top, int right, int bottom) {
        if (current != null) {
            current.setPadding(left, top, right, bottom);
        }
        return this;
    }

    public ViewBinder setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (current != null) {
            current.setLayoutParams(layoutParams);
        }
        return this;
    }
}
