package com.brarofen.api.proto;

import com.squareup.wire.ProtoEnum;

/**
 * The numbers are the wire values; changing or reusing one breaks decoding of data already sent.
 */
public enum ShareTypeEnum$ShareType implements ProtoEnum {
    ITEM(1),
    IMAGE(2),
    RIPPLE(3),
    VIDEO(4),
    SHUFFLE(5),
    LAUNCHER_LITE(6),
    LAUNCHER_LITE_APP(7),
    LAUNCHER_LITE_MIXUP(8);
    
    private final int value;

    private ShareTypeEnum$ShareType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
