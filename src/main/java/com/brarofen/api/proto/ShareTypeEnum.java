/*
 * Declares no fields, so equals treats any two instances as equal and hashCode is the constant 0,
 * which keeps the two consistent; the nested ShareType enum holds the share kinds with their proto
 * numbers.
 */
package com.brarofen.api.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;

public final class ShareTypeEnum extends Message {

    ShareTypeEnum(Builder builder) {
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other instanceof ShareTypeEnum) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<ShareTypeEnum> {
        public Builder() {
        }

        public Builder(ShareTypeEnum message) {
            super(message);
        }

        public ShareTypeEnum build() {
            return new ShareTypeEnum(this);
        }
    }

    /**
     * Wire numbers run from 1 to 8 in declaration order, so each value is its ordinal plus one:
     * VIDEO has ordinal 3 and value 4.
     */
    public enum ShareType implements ProtoEnum {
        ITEM(1),
        IMAGE(2),
        RIPPLE(3),
        VIDEO(4),
        SHUFFLE(5),
        LAUNCHER_LITE(6),
        LAUNCHER_LITE_APP(7),
        LAUNCHER_LITE_MIXUP(8);
    
        private final int value;

        private ShareType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
