/*
 * Stores an event's target, flag and index for later delivery to a listener; the constructor that
 * built the object fixes c, and c decides which dispatcher invoke calls.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Forwards an event with a flag and an index; the constructor used sets {@link #c}.
 */
public final class y_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {

    public final int c;
    public final Object f;
    public final boolean e;
    public final int d;

    public y_2(b_2.a_2 target, boolean flag, int index) {

        c = 0;
        f = target;
        e = flag;
        d = index;
    }

    /**
     * The analytics form takes the index before the flag but stores both in the same fields as the
     * other constructor.
     */
    public y_2(AnalyticsListener.EventTime target, int index, boolean flag) {

        c = 1;
        this.f = target;
        this.d = index;
        this.e = flag;
    }

    @Override
    public final void invoke(Object listener) {

        int behaviorId = this.c;
        boolean statusCode = this.e;
        int searchKey = this.d;
        Object currentFactory = this.f;
        switch (behaviorId) {
            case 0:
                a_2.W((b_2.a_2) currentFactory, statusCode, searchKey, (b_2) listener);
                return;
            // The analytics collector takes the index before the flag, the reverse of a_2.W, so
            // keep this order when editing either call.
            default:
                DefaultAnalyticsCollector.b((AnalyticsListener.EventTime) currentFactory, searchKey, statusCode, (AnalyticsListener) listener);
        }
    }
}
