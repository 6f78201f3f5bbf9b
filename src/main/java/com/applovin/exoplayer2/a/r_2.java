/*
 * Holds an owner, two an_2.e_2 values and an index for a deferred event; invoke casts the listener
 * to b_2 and passes all five to a_2.f0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2 {

    public final b_2.a_2 c;
    public final int d;
    public final an_2.e_2 e;
    public final an_2.e_2 f;

    /**
     * The index is the last constructor argument but is stored in d.
     */
    public r_2(b_2.a_2 owner, an_2.e_2 first, an_2.e_2 second, int index) {
        this.c = owner;
        this.d = index;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void invoke(Object listener) {

        an_2.e_2 second = this.f;
        b_2 target = (b_2) listener;
        a_2.f0(c, d, e, second, target);
    }
}
