package com.brarofen.api.proto;

import com.squareup.wire.Message$Builder;

public final class ShareTypeEnum$Builder extends Message$Builder<ShareTypeEnum> {
    public ShareTypeEnum$Builder() {
    }

    public ShareTypeEnum$Builder(ShareTypeEnum message) {
        super(message);
    }

    /**
     * Nothing to check: there are no fields, required or otherwise.
     */
    public ShareTypeEnum build() {
        return new ShareTypeEnum(this);
    }
}
