package com.brarofen.api.proto;

import com.squareup.wire.Message;

/**
 * Carries no fields; it only scopes the ShareType enum, so every instance is interchangeable.
 */
public final class ShareTypeEnum extends Message {

    ShareTypeEnum(ShareTypeEnum$Builder builder) {
        super(builder);
    }

    /**
     * With no fields, any two instances are equal, hence the constant hash below.
     */
    public boolean equals(Object other) {
        if (other instanceof ShareTypeEnum) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }
}
