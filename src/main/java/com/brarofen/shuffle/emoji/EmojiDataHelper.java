/*
 * Holds per-paragraph emoji reactions for one EntityModel and stores itself in the model's tag,
 * where from reads it back. load parses the entity's paragraph_emoji list into a map from
 * paragraph index to ParagraphEmoji builders and drops ids that EmojiView does not support.
 * addEmoji appends user picks and pins the last one. getCurrent chooses the emoji to show for a
 * model and falls back to a random one, and fillRandom fills debug data.
 */
package com.brarofen.shuffle.emoji;

import com.brarofen.api.proto.Emoji;
import com.brarofen.api.proto.ParagraphEmoji;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EmojiDataHelper {

    public static void load(EntityModel entityModel) {
        EmojiDataHelper helper = new EmojiDataHelper();
        helper.parse(entityModel);
    }

    public static EmojiDataHelper from(EntityModel entityModel) {
        // Returns null when load has not run for this model.
        return (EmojiDataHelper) entityModel.getTag(R.id.model_tag_emoji_data);
    }

    public static void loadRandom(EntityModel entityModel, int paragraphCount) {
        EmojiDataHelper helper = from(entityModel);
        if (helper != null) {
            helper.fillRandom(paragraphCount);
        }
    }

    public static Emoji getCurrent(EntityModel entityModel) {
        EmojiDataHelper helper = from(entityModel);
        if (helper == null) {
            return randomEmoji();
        }
        // Order of choice: the emoji last added through addEmoji, then the first emoji of the
        // first non-empty paragraph in HashMap iteration order, which is not sorted by index, then
        // a random one.
        Emoji pinned = helper.pinnedEmoji;
        if (pinned != null) {
            return pinned;
        }
        for (Map.Entry<Integer, ParagraphEmoji.Builder> pe : helper.paragraphEmojis.entrySet()) {
            if (!CollectionUtils.isEmpty(pe.getValue().emoji)) {
                return pe.getValue().emoji.get(0);
            }
        }
        return randomEmoji();
    }

    private static Emoji randomEmoji() {
        // nextInt(32) yields 0 to 31, so ids run from e1 to e32.
        return new Emoji.Builder()
                .id("e" + (random.nextInt(32) + 1))
                .build();
    }

    public Map<Integer, ParagraphEmoji.Builder> getParagraphEmojis() {
        return paragraphEmojis;
    }

    public EmojiDataHelper() {
        paragraphEmojis = new HashMap<>();
    }

    private void parse(EntityModel entityModel) {
        // The tag is set before parsing, so the helper is attached even when the entity has no
        // detail and the map stays empty.
        entityModel.setTag(R.id.model_tag_emoji_data, this);
        paragraphEmojis.clear();
        if (entityModel.getEntity().detail != null &&
                entityModel.getEntity().detail.article_detail != null &&
                entityModel.getEntity().detail.article_detail.paragraph_emoji != null) {
            for (ParagraphEmoji item : entityModel.getEntity().detail.article_detail.paragraph_emoji) {
                // Paragraphs with a null or zero total_count, or a null emoji list, are skipped. A
                // paragraph whose emojis are all unsupported is still kept with an empty list. A
                // repeated index overwrites the earlier entry.
                if (item.total_count != null && item.total_count > 0 && item.emoji != null) {
                    List<Emoji> emojis = new ArrayList<>();
                    for (Emoji emoji : item.emoji) {
                        if (EmojiView.isSupported(ShuffleApplication.getInstance(), emoji.id)) {
                            emojis.add(emoji);
                        }
                    }
                    ParagraphEmoji.Builder pe = new ParagraphEmoji.Builder()
                            .index(item.index)
                            .total_count(item.total_count)
                            .emoji(emojis);
                    paragraphEmojis.put(item.index, pe);
                }
            }
        }
    }

    public void fillRandom(int paragraphCount) {
        // Does nothing unless debug is enabled in prefs. Otherwise paragraphs 0 to
        // paragraphCount-1 are replaced, each with 1 to 5 random emojis and a total_count equal to
        // that number, and no index is set.
        if (ShuffleApplication.getInstance().getPrefs().isDebugEnabled()) {
            for (int i = 0; i < paragraphCount; i++) {
                List<Emoji> emojis = new ArrayList<>();
                int count = random.nextInt(5) + 1;
                for (int j = 0; j < count; j++) {
                    emojis.add(randomEmoji());
                }
                ParagraphEmoji.Builder pe = new ParagraphEmoji.Builder()
                        .total_count(count)
                        .emoji(emojis);
                paragraphEmojis.put(i, pe);
            }
        }
    }

    public boolean addEmoji(int index, Emoji emoji) {
        boolean added = false;
        // Returns false and changes nothing when EmojiView does not support the id.
        if (EmojiView.isSupported(ShuffleApplication.getInstance(), emoji.id)) {
            ParagraphEmoji.Builder pe = paragraphEmojis.get(index);
            if (pe == null) {
                pe = new ParagraphEmoji.Builder();
                paragraphEmojis.put(index, pe);
            }
            if (pe.emoji == null) {
                pe.emoji(new ArrayList<Emoji>());
            }
            // A missing total_count counts as 0, so a new paragraph ends at 1 and one at 4 ends at
            // 5.
            int count = pe.total_count != null ? pe.total_count : 0;
            pe.total_count(1 + count);
            pe.emoji.add(emoji);
            pinnedEmoji = emoji;
            added = true;
        }
        return added;
    }

    private Emoji pinnedEmoji;
    private Map<Integer, ParagraphEmoji.Builder> paragraphEmojis;
    private static Random random = new Random();
}
