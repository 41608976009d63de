/*
 * Carries one story paragraph as an immutable Wire message with two optional strings, type and
 * type_name, and an optional nested ParagraphContent item. The Builder collects the fields, and
 * build copies them into final fields without any required-field check. equals and hashCode use
 * all three fields, and the hash is cached in the inherited hashCode slot.
 */
package com.brarofen.api.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class StoryParagraph extends Message {
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_TYPE_NAME = "";
    /**
     * Declared first but tagged 3; the tag, not the position in the class, identifies item on the
     * wire.
     */
    @ProtoField(tag = 3)
    public final ParagraphContent item;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String type;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String type_name;

    StoryParagraph(Builder builder) {
        setBuilder(builder);
        this.type = builder.type;
        this.type_name = builder.type_name;
        this.item = builder.item;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof StoryParagraph) {
            StoryParagraph o = (StoryParagraph) other;
            return equals(this.type, o.type) && equals(this.type_name, o.type_name) && equals(this.item, o.item);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        // Combines the fields in tag order with multiplier 37: with type "a" (hash 97) and the
        // other two null, (97*37 + 0)*37 + 0 gives 132793.
        int i = (this.type != null ? this.type.hashCode() : 0) * 37;
        if (this.type_name != null) {
            hashCode2 = this.type_name.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = ((i + hashCode2) * 37) + (this.item != null ? this.item.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<StoryParagraph> {
        public ParagraphContent item;
        public String type;
        public String type_name;

        public Builder() {
        }

        public Builder(StoryParagraph message) {
            super(message);
            if (message != null) {
                this.type = message.type;
                this.type_name = message.type_name;
                this.item = message.item;
            }
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder type_name(String type_name) {
            this.type_name = type_name;
            return this;
        }

        public Builder item(ParagraphContent item) {
            this.item = item;
            return this;
        }

        /**
         * Any field may still be null here, since none is marked required.
         */
        public StoryParagraph build() {
            return new StoryParagraph(this);
        }
    }
}
