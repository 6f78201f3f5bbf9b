/*
 * Defers a listener call that carries a holder and an index; invoke hands both, with the listener
 * cast to b_2, to a_2.X when kind is 0 and to a_2.Z for any other kind.
 */
package com.applovin.exoplayer2.dispatch;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // Selects which listener dispatch this instance performs.
    public final int kind;
    public final b_2.a_2 holder;
    public final int index;

    public j0_2(b_2.a_2 holder, int index, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                a_2.X(this.holder, this.index, (b_2) obj);
                return;
            default:
                a_2.Z(this.holder, this.index, (b_2) obj);
                return;
        }
    }
}
