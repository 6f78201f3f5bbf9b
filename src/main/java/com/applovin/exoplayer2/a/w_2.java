/*
 * Carries three stored objects for one deferred call, as either an ad-side callback or a player
 * listener event. Through a it forwards the three fields, the ad and the reason to l_2.d. Through
 * invoke it uses c to pick a dispatcher.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;

import com.applovin.exoplayer2.c.h_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.my.target.y4_2;

/**
 * Shared callback whose behaviour depends on the interface it is called through and on {@link #c}.
 */
public final class w_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, com.my.target.l_2.b_2 {

    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public w_2(int behaviorId, Object first, Object second, Object third) {

        this.c = behaviorId;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    /**
     * c is not read here: the same three fields are passed in order for every kind.
     */
    @Override
    public final void a(com.my.target.o_2 ad, String reason) {

        com.my.target.l_2.d((com.my.target.l_2) this.d, (y4_2) this.e, (Context) this.f, ad, reason);
    }

    @Override
    public final void invoke(Object listener) {

        int behaviorId = this.c;
        Object listenerBridge = this.f;
        Object target = this.e;
        Object extra = this.d;
        // Kind 0 casts the stored objects to b_2.a_2, v_2 and h_2; any other kind treats them as
        // the event time, format and decoder reuse evaluation for the analytics collector.
        switch (behaviorId) {
            case 0:
                a_2.F((b_2.a_2) extra, (com.applovin.exoplayer2.v_2) target, (h_2) listenerBridge, (b_2) listener);
                return;
            default:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) extra, (Format) target, (DecoderReuseEvaluation) listenerBridge, (AnalyticsListener) listener);
        }
    }
}
