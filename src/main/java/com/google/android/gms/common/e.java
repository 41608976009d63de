/*
 * Holds two fixed collections of f certificate-hash objects and hands them out as hash sets that
 * are built on first use. The array a takes one entry from each listed class (two from ga and dy).
 * The array b joins every element of each listed class's array, including gl, which a leaves out.
 * a() builds its set from b and b() builds its set from a, and each caches the result in a static
 * field.
 */
package com.google.android.gms.common;

import java.util.HashSet;
import java.util.Set;

class e {
    private static Set<f> c;
    private static Set<f> d;
    static final f[] a = {dk.a[0], dn.a[0], ct.a[0], hf.a[0], ab.a[0], gt.a[0], cw.a[0], aq.a[0], hc.a[0], gw.a[0], cq.a[0], bx.a[0], dc.a[0], g.a[0], bu.a[0], de_2.a[0], ff.a[0], an.a[0], eq.a[0], et.a[0], eh.a[0], y.a[0], bc.a[0], aw.a[0], az.a[0], en.a[0], fr.a[0], s.a[0], v.a[0], ck.a[0], bl.a[0], ga.a[0], ga.a[1], j.a[0], hz.a[0], fu.a[0], fl.a[0], fb.a[0], bi.a[0], dy.a[0], dy.a[1], at.a[0], bf.a[0], p.a[0], hk.a[0], ak.a[0], ht.a[0], br.a[0], ew.a[0], ey.a[0], ch.a[0], dh.a[0], fi.a[0], dt.a[0], cz.a[0], cd.a[0], hi.a[0], ae.a[0], dq.a[0], gf.a[0], hq.a[0], ah.a[0], cn.a[0], dw.a[0], gi.a[0], m.a[0], bo.a[0], ek.a[0], hw.a[0], fo.a[0], ef.a[0], fx.a[0], ca.a[0], ec.a[0], gq.a[0], gz.a[0], gn.a[0], hn.a[0]};
    static final f[] b = a(new f[][]{dk.a, dn.a, gl.a, ct.a, hf.a, ab.a, gt.a, cw.a, aq.a, hc.a, gw.a, cq.a, bx.a, dc.a, g.a, bu.a, de_2.a, ff.a, an.a, eq.a, et.a, eh.a, y.a, bc.a, aw.a, az.a, en.a, fr.a, s.a, v.a, ck.a, bl.a, ga.a, j.a, hz.a, fu.a, fl.a, fb.a, bi.a, dy.a, at.a, bf.a, p.a, hk.a, ak.a, ht.a, br.a, ew.a, ey.a, ch.a, dh.a, fi.a, dt.a, cz.a, cd.a, hi.a, ae.a, dq.a, gf.a, hq.a, ah.a, cn.a, dw.a, gi.a, m.a, bo.a, ek.a, hw.a, fo.a, ef.a, fx.a, ca.a, ec.a, gq.a, gz.a, gn.a, hn.a});

    e() {
    }

    /**
     * Builds its set from b, the full list, on the first call and returns the same cached set
     * afterwards.
     */
    static Set<f> a() {
        if (c == null) {
            c = a(b);
        }
        return c;
    }

    /**
     * Entries that equal each other by f.equals, which compares bytes, end up as a single set
     * entry.
     */
    private static Set<f> a(f[] certHashArr) {
        Set<f> hashSet = new HashSet(certHashArr.length);
        for (f add : certHashArr) {
            hashSet.add(add);
        }
        return hashSet;
    }

    /**
     * Joins the arrays, in order, into one array. It first adds up the lengths to size the result,
     * then copies each element using a running write index. For example, inputs of lengths 2 and 3
     * give 5 entries, and the second array starts at index 2.
     */
    static f[] a(f[]... certHashArr) {
        int length = 0;
        for (f[] length2 : certHashArr) {
            length += length2.length;
        }
        f[] certHashArr2 = new f[length];
        length = 0;
        for (f[] certHashArr3 : certHashArr) {
            int i = 0;
            while (i < certHashArr3.length) {
                certHashArr2[length] = certHashArr3[i];
                i++;
                length++;
            }
        }
        return certHashArr2;
    }

    /**
     * Builds its set from a, the one-per-class list, and caches it in d.
     */
    static Set<f> b() {
        if (d == null) {
            d = a(a);
        }
        return d;
    }
}
