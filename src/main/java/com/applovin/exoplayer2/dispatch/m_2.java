/*
 * Defers a listener call carrying a holder and an Exception; invoke passes both, with the listener
 * cast to b_2, to a_2.K when kind is 0 and to a_2.T for any other kind.
 */
package com.applovin.exoplayer2.dispatch;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // Selects which listener dispatch this instance performs.
    public final int kind;
    public final b_2.a_2 holder;
    public final Exception error;

    public m_2(b_2.a_2 holder, Exception error, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                a_2.K(this.holder, this.error, (b_2) obj);
                return;
            default:
                a_2.T(this.holder, this.error, (b_2) obj);
                return;
        }
    }
}
