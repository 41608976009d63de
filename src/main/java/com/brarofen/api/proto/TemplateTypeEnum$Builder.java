package com.brarofen.api.proto;

import com.squareup.wire.Message$Builder;

public final class TemplateTypeEnum$Builder extends Message$Builder<TemplateTypeEnum> {
    public TemplateTypeEnum$Builder() {
    }

    public TemplateTypeEnum$Builder(TemplateTypeEnum message) {
        super(message);
    }

    /**
     * No fields to validate, so build never fails.
     */
    public TemplateTypeEnum build() {
        return new TemplateTypeEnum(this);
    }
}
