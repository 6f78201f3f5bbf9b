/*
 * Defers one listener call: it stores a holder, an index and a start and end time, and when invoke
 * is handed the listener it forwards them to one of two static a_2 methods picked by kind.
 */
package com.applovin.exoplayer2.dispatch;

public final class i implements com.applovin.exoplayer2.l.p_2.a_2 {
    // Selects which listener dispatch this instance performs.
    public final int kind;
    public final b_2.a_2 holder;
    public final int index;
    public final long startTimeMs;
    public final long endTimeMs;

    public i(b_2.a_2 holder, int index, long startTimeMs, long endTimeMs, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.index = index;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    @Override
    public void invoke(Object obj) {
        // Only kind 0 goes to a_2.D; every other value goes to a_2.a0.
        switch (kind) {
            case 0:
                a_2.D(this.holder, this.index, this.startTimeMs, this.endTimeMs, (b_2) obj);
                return;
            default:
                a_2.a0(this.holder, this.index, this.startTimeMs, this.endTimeMs, (b_2) obj);
                return;
        }
    }
}
