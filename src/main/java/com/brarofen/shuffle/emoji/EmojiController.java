/*
 * Ties a RecyclerView of paragraphs to an EmojiLayout5 overlay and the emoji picker. The
 * constructor registers this object as the list's scroll listener, finds the overlay and toggle
 * views under rootView, and installs the click and selection listeners, which read and write its
 * package-private fields. Scroll events are forwarded to the overlay, and bind loads the model's
 * emoji data and hands it over keyed by list position. currentPosition is the list position that
 * new emojis go to, refreshed by updateCurrentPosition before the picker opens.
 */
package com.brarofen.shuffle.emoji;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.brarofen.api.proto.Emoji;
import com.brarofen.api.proto.ParagraphEmoji;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.DensityUtil;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.template.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiController extends RecyclerView.OnScrollListener implements ResultCallback {

    public EmojiController(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(this);
        emojiLayout = (EmojiLayout5) this.rootView.findViewById(R.id.emoji_layout);
        toggleView = this.rootView.findViewById(R.id.toggle_emoji);
        // Starts at list position 1, which toPosition maps to paragraph 0, so a pick made before
        // any successful probe lands on the first paragraph.
        currentPosition = 1;
        listener = new EmojiSelectListener(this);
        toggleView.setOnClickListener(new EmojiClickListener(this));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only when scrolling settles: the first attached child's adapter position and top
        // offset are passed to the overlay's scrollTo.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
            View child = recyclerView.getChildAt(0);
            int position = recyclerView.getChildPosition(child);
            emojiLayout.scrollTo(position, child.getTop());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The list's vertical delta is passed on as the overlay's horizontal scroll.
        emojiLayout.scrollHorizontal(dy);
    }

    /**
     * Converts a list position to a paragraph index by subtracting one, so 3 gives 2. bind applies
     * the reverse +1.
     */
    public static int toPosition(int position) {
        return position - 1;
    }

    public void bind(EntityModel model, int position) {
        entityModel = model;
        // EmojiDataHelper.load must have run for this model, because from only reads the helper
        // back from the model's tag.
        emojiData = EmojiDataHelper.from(model);
        SparseArray<List<Emoji>> emojis = new SparseArray<>();
        for (Map.Entry<Integer, ParagraphEmoji.Builder> entry :
                emojiData.getParagraphEmojis().entrySet()) {
            // Paragraph index 0 becomes key 1, matching toPosition. Each list is copied, so the
            // overlay holds lists separate from the builders' own.
            emojis.put(entry.getKey() + 1, new ArrayList<>(entry.getValue().emoji));
        }
        emojiLayout.setEmojis(emojis, position);
    }

    @Override
    public void onResult(int direction, int paragraphIndex, boolean result) {
        emojiLayout.moveEmoji(direction, paragraphIndex, result);
    }

    final void updateCurrentPosition() {
        // Probes the child under x = 0 and PROBE_Y, which is 184 dp converted to pixels once when
        // the class loads. If no child is there, or it has no adapter position, currentPosition
        // keeps its previous value.
        View child = recyclerView.findChildViewUnder(0.0F, PROBE_Y);
        if (child != null) {
            int position = -1;
            if (child != null) {
                position = recyclerView.getChildPosition(child);
                Log.d(TAG, "find child under " + position);
            }
            if (child != null && position >= 0) {
                currentPosition = position;
            }
        }
    }

    View rootView;
    EmojiLayout5 emojiLayout;
    EntityModel entityModel;
    EmojiDataHelper emojiData;
    int currentPosition;
    EmojiClickCallback listener;
    private static final int PROBE_Y = DensityUtil.dpToPx(ShuffleApplication.getInstance(), 184.0F);
    private RecyclerView recyclerView;
    private View toggleView;
    private static final String TAG = "emoji_helper";
}
