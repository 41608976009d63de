/*
 * Holds one required 64-bit count as an immutable Wire message. Callers fill the nested Builder,
 * whose build checks required fields before the package-private constructor copies total_count
 * into a final field. equals and hashCode use only that count, and the hash is cached in the
 * inherited hashCode field.
 */
package com.brarofen.api.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShareSummary extends Message {
    /**
     * Zero default for total_count; the constructor does not apply it, so a message keeps whatever
     * the builder held.
     */
    public static final Long DEFAULT_TOTAL_COUNT = Long.valueOf(0L);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long total_count;

    ShareSummary(Builder builder) {
        setBuilder(builder);
        this.total_count = builder.total_count;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ShareSummary)) {
            return equals(this.total_count, ((ShareSummary) other).total_count);
        }
        return false;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A count of 0L hashes to 0, which reads as "not yet computed", so such a message
        // recomputes its hash on every call.
        result = this.total_count != null ? this.total_count.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<ShareSummary> {
        public Long total_count;

        public Builder() {
        }

        public Builder(ShareSummary message) {
            super(message);
            if (message != null) {
                this.total_count = message.total_count;
            }
        }

        public Builder total_count(Long total_count) {
            this.total_count = total_count;
            return this;
        }

        public ShareSummary build() {
            // Fails while the required total_count is still null.
            checkRequiredFields();
            return new ShareSummary(this);
        }
    }
}
