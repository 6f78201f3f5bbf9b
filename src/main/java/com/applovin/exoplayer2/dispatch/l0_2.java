/*
 * Defers a listener call that carries only a holder; invoke passes the holder and the listener,
 * cast to b_2, to a_2.q for kind 0 and to a_2.P otherwise.
 */
package com.applovin.exoplayer2.dispatch;

public final class l0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // Selects which listener dispatch this instance performs.
    public final int kind;
    public final b_2.a_2 holder;

    public l0_2(b_2.a_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                a_2.q(this.holder, (b_2) obj);
                return;
            default:
                a_2.P(this.holder, (b_2) obj);
                return;
        }
    }
}
