/*
 * Abstract base for a 25-byte certificate hash. Equality compares the bytes that a() returns,
 * while the hash code is computed once, in the constructor, from the bytes passed in.
 */
package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class f {
    private int a;

    abstract byte[] a();

    protected f(byte[] bArr) {
        com.google.android.gms.common.internal.ac.b(bArr.length == 25, "cert hash data has incorrect length");
        this.a = Arrays.hashCode(bArr);
    }

    /**
     * ISO-8859-1 maps each char to one byte, so a 25-char string yields 25 bytes. Java always
     * supports this encoding, which is why the catch only raises an AssertionError.
     */
    protected static byte[] a(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof f)) ? false : Arrays.equals(a(), ((f) obj).a());
    }

    public int hashCode() {
        return this.a;
    }
}
