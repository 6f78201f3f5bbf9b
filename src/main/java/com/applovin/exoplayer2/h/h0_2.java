/*
 * Runnable that holds the arguments of one four-argument static call and picks that call by c. The
 * four Objects are cast to the call's parameter types only when run, so a wrong pairing fails then
 * with ClassCastException. Case 0 is posted by q_2.a_2.b(j_2, m_2) and, through q_2.a_2.e, ends in
 * listener.b with the dispatcher's window index and period id.
 */
package com.applovin.exoplayer2.h;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import org.json.JSONObject;

// Runs one of several merged callbacks; c selects which one.
public final class h0_2 implements Runnable {

    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /**
     * type is the last argument but the first assigned, and the other arguments go to d, e, f and
     * g in the order given.
     */
    public h0_2(Object first, Object second, Object third, Object fourth,
            int type) {
        this.c = type;
        this.d = first;
        this.e = second;
        this.f = third;
        this.g = fourth;
    }

    public final int c;

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                q_2.a_2.e((q_2.a_2) this.d, (q_2) this.e, (j_2) this.f, (m_2) this.g);
                break;
            case 1:
                ViewOnClickListener.a((JSONObject) this.d, (String) this.e, (ViewOnClickListener) this.f, (String) this.g);
                break;
            case 2:
                Task.Companion.g((CancellationToken) this.d, (TaskCompletionSource) this.e, (Continuation) this.f, (Task) this.g);
                break;
            // Any c other than 0, 1 or 2, negative values included, lands here.
            default:
                MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.d, (MediaSourceEventListener) this.e, (LoadEventInfo) this.f, (MediaLoadData) this.g);
                break;
        }
    }
}
