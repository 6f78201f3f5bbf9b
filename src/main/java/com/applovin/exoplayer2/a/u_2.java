/*
 * Stores an event's target, payload and index so that a listener set can deliver them later; field
 * c picks which static dispatcher receives them and how the stored objects are cast.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Forwards an event with an index to the listener; {@link #c} selects the target.
 */
public final class u_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {

    public final int c;
    public final Object e;
    public final Object f;
    public final int d;

    /**
     * Argument order differs from field order: the first int is the index (d) and the last int is
     * the kind (c).
     */
    public u_2(int index, Object first, Object second, int kind) {

        this.c = kind;
        this.e = first;
        this.f = second;
        this.d = index;
    }

    @Override
    public final void invoke(Object listener) {

        int behaviorId = this.c;
        int searchContext = this.d;
        Object eventData = this.f;
        Object session = this.e;
        switch (behaviorId) {
            case 0:
                a_2.e0((b_2.a_2) session, (ab_2) eventData, searchContext, (b_2) listener);
                return;
            // Every kind other than 0 is treated as an analytics event, so a kind that does not
            // match the stored objects fails with ClassCastException at these casts.
            default:
                DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) session, (MediaItem) eventData, searchContext, (AnalyticsListener) listener);
        }
    }
}
