/*
 * Certificate hash whose bytes are made on demand by b() and held only through a weak reference.
 * The garbage collector may drop them, and the next a() call rebuilds them under the object's
 * lock.
 */
package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class fe extends f {
    /**
     * Shared reference to null, so that a is never null and the first get() returns null.
     */
    private static final WeakReference<byte[]> b = new WeakReference(null);
    private WeakReference<byte[]> a = b;

    protected abstract byte[] b();

    fe(byte[] bArr) {
        super(bArr);
    }

    byte[] a() {
        byte[] bArr;
        synchronized (this) {
            bArr = (byte[]) this.a.get();
            if (bArr == null) {
                bArr = b();
                this.a = new WeakReference(bArr);
            }
        }
        return bArr;
    }
}
