package com.brarofen.shuffle.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarofen.api.proto.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one bundled emoji image. The ids are "e1" to "e32"; the image of id x is the drawable
 * emoji_x. The picker shows them in the groups of EmojiGroup.
 */
public class EmojiView extends ImageView {

    public enum EmojiGroup {
        /**
         * Ranges are inclusive: KING holds e1 to e16, 16 ids.
         */
        KING(1, 16),
        NORMAL(17, 32);

        final int first;
        final int last;

        EmojiGroup(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

    /** The bundled image of an emoji id. */
    public static class EmojiImage {
        public final String id;
        public final int imageRes;

        EmojiImage(String id, int imageRes) {
            this.id = id;
            this.imageRes = imageRes;
        }
    }

    public static boolean isSupported(Context context, String id) {
        return getEmoji(context, id) != null;
    }

    /** Returns null for an id that has no bundled image. */
    public static EmojiImage getEmoji(Context context, String id) {
        // Only "e" followed by digits passes; an id such as "e99" passes but gives null unless a
        // drawable emoji_e99 exists.
        if (id == null || !id.matches("e\\d+")) {
            return null;
        }
        // getIdentifier returns 0 when no such drawable exists; it is a lookup by name, slower
        // than using a resource constant.
        int res = context.getResources().getIdentifier("emoji_" + id, "drawable", context.getPackageName());
        return res != 0 ? new EmojiImage(id, res) : null;
    }

    /** The ids of each group, in the order of EmojiGroup.values(). */
    public static List<String[]> getAllIds() {
        List<String[]> groups = new ArrayList<>();
        for (EmojiGroup group : EmojiGroup.values()) {
            // Inclusive count: for NORMAL, 32 - 17 + 1 = 16.
            String[] ids = new String[group.last - group.first + 1];
            for (int i = 0; i < ids.length; i++) {
                // No zero padding: first 1 gives "e1", not "e01".
                ids[i] = "e" + (group.first + i);
            }
            groups.add(ids);
        }
        return groups;
    }

    private Emoji emoji;
    private boolean highlighted;

    public EmojiView(Context context) {
        super(context);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads View.setId(int) with a String; the view's int id is left unchanged.
     */
    public void setId(String id) {
        setEmojiId(id, false);
    }

    public void setEmojiId(String id, boolean highlight) {
        // Builds an Emoji with only its id set.
        setEmoji(new Emoji.Builder().id(id).build(), highlight);
    }

    public void setEmoji(Emoji emoji, boolean highlight) {
        this.emoji = emoji;
        highlighted = highlight;
        // The selected state follows highlight, so state-list drawables show it.
        setSelected(highlight);
        // emoji must not be null; an unknown id clears the image rather than keeping the previous
        // one.
        EmojiImage image = getEmoji(getContext(), emoji.id);
        if (image != null) {
            setImageResource(image.imageRes);
        } else {
            setImageDrawable(null);
        }
    }

    public Emoji getEmoji() {
        return emoji;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /** Back to an empty, unmoved view, ready for reuse. */
    public void reset() {
        emoji = null;
        highlighted = false;
        setSelected(false);
        setImageDrawable(null);
        // Undoes any alpha, translation and scale that an earlier use may have animated.
        setAlpha(1f);
        setTranslationX(0f);
        setTranslationY(0f);
        setScaleX(1f);
        setScaleY(1f);
    }
}
