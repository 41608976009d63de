package com.brarofen.api.proto;

import com.squareup.wire.Message$Builder;

public final class StoryParagraph$Builder extends Message$Builder<StoryParagraph> {
    public ParagraphContent item;
    public String type;
    public String type_name;

    public StoryParagraph$Builder() {
    }

    /**
     * Copies the fields of an existing paragraph so one can be changed; the item is shared, not
     * copied.
     */
    public StoryParagraph$Builder(StoryParagraph message) {
        super(message);
        if (message != null) {
            this.type = message.type;
            this.type_name = message.type_name;
            this.item = message.item;
        }
    }

    /**
     * Setters return this for chaining; null clears a field, which then reads as unset.
     */
    public StoryParagraph$Builder type(String type) {
        this.type = type;
        return this;
    }

    public StoryParagraph$Builder type_name(String type_name) {
        this.type_name = type_name;
        return this;
    }

    public StoryParagraph$Builder item(ParagraphContent item) {
        this.item = item;
        return this;
    }

    /**
     * No field is required, so an empty builder yields a paragraph with all fields null.
     */
    public StoryParagraph build() {
        return new StoryParagraph(this);
    }
}
