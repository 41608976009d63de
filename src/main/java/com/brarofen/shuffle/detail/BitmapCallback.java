/*
 * Receives either a decoded bitmap or the failure cause from an image load.
 */
package com.brarofen.shuffle.detail;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable t);
}
