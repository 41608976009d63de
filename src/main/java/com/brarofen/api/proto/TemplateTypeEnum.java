package com.brarofen.api.proto;

import com.squareup.wire.Message;

/**
 * A field-less holder that only scopes the TemplateType enum; all instances are equal.
 */
public final class TemplateTypeEnum extends Message {

    TemplateTypeEnum(TemplateTypeEnum$Builder builder) {
        super(builder);
    }

    public boolean equals(Object other) {
        if (other instanceof TemplateTypeEnum) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }
}
