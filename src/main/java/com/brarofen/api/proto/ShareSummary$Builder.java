package com.brarofen.api.proto;

import com.squareup.wire.Message$Builder;

public final class ShareSummary$Builder extends Message$Builder<ShareSummary> {
    public Long total_count;

    public ShareSummary$Builder() {
    }

    public ShareSummary$Builder(ShareSummary message) {
        super(message);
        // A null message gives an empty builder instead of failing.
        if (message != null) {
            this.total_count = message.total_count;
        }
    }

    public ShareSummary$Builder total_count(Long total_count) {
        this.total_count = total_count;
        return this;
    }

    public ShareSummary build() {
        // total_count is marked REQUIRED, so building with it still null fails here rather than
        // producing an unencodable message.
        checkRequiredFields();
        return new ShareSummary(this);
    }
}
