/*
 * Defines load-event callbacks that carry a window index and a period id, plus a dispatcher a_2
 * that fans each event out to registered listeners. a_2 keeps handler–listener pairs in a
 * CopyOnWriteArrayList. Every event is wrapped in one Runnable per pair and handed, with that
 * pair's handler, to ai_2.a. Copies made by a(int, p_2.a_2, long) share the same list, so a
 * listener added or removed through one copy affects all of them. Timestamps are shifted by the
 * copy's offset before they reach listeners.
 */
package com.applovin.exoplayer2.h;

import android.os.Handler;

import com.applovin.exoplayer2.b.e0_2;
import com.applovin.exoplayer2.l.ai_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface q_2 {

    void a(int windowIndex, p_2.a_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData);

    void a(int windowIndex, p_2.a_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean wasCanceled);

    void a(int windowIndex, p_2.a_2 mediaPeriodId, m_2 mediaLoadData);

    void b(int windowIndex, p_2.a_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData);

    void c(int windowIndex, p_2.a_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData);

    class a_2 {
        /**
         * This list is shared with every copy made by a(int, p_2.a_2, long). Iteration works on a
         * snapshot, so changes made during a dispatch take effect from the next event.
         */
        private final CopyOnWriteArrayList<a_3> c;
        public final p_2.a_2 b;
        private final long d;
        public final int a;

        // Converts the time and applies the offset; an unset time stays unset.
        private long a(long time) {
            long converted = com.applovin.exoplayer2.h_2.a(time);
            // Example: with an offset d of 1000 and a converted time of 500, the result is 1500.
            // The sentinel comes back as is and is never offset.
            if (converted != -9223372036854775807L) {
                return this.d + converted;
            }
            return -9223372036854775807L;
        }

        /**
         * The names of these private helpers do not match the listener methods they call. c calls
         * the four-value listener.a and b calls listener.b. a with only m_2 calls the three-value
         * listener.a, and a with j_2 and m_2 calls listener.c. Each helper adds this copy's window
         * index a and period id b.
         */
        private void c(q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
            listener.a(this.a, this.b, loadEventInfo, mediaLoadData);
        }

        private void a(q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean wasCanceled) {
            listener.a(this.a, this.b, loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        private void b(q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
            listener.b(this.a, this.b, loadEventInfo, mediaLoadData);
        }

        private void a(q_2 listener, m_2 mediaLoadData) {
            listener.a(this.a, this.b, mediaLoadData);
        }

        private void a(q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
            listener.c(this.a, this.b, loadEventInfo, mediaLoadData);
        }

        /**
         * These static bridges let runnables built outside this class reach the private helpers. e
         * is what h0_2 case 0 calls, and it ends in listener.b.
         */
        public static void a(a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
            dispatcher.c(listener, loadEventInfo, mediaLoadData);
        }

        public static void c(a_2 dispatcher, q_2 listener, m_2 mediaLoadData) {
            dispatcher.a(listener, mediaLoadData);
        }

        public static void e(a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
            dispatcher.b(listener, loadEventInfo, mediaLoadData);
        }

        public a_2() {
            this(new CopyOnWriteArrayList<a_3>(), 0, null, 0L);
        }

        public void a(m_2 mediaLoadData) {
            Iterator<a_3> iterator = this.c.iterator();
            while (iterator.hasNext()) {
                a_3 next = iterator.next();
                Handler handler = next.a;
                q_2 listener = next.b;
                // Posts one e0_2 of type 1 per pair. The event carries only media data, with no
                // load info.
                ai_2.a(handler, new e0_2(1, this, listener, mediaLoadData));
            }
        }

        private a_2(CopyOnWriteArrayList<a_3> listeners, int windowIndex, p_2.a_2 mediaPeriodId, long timeOffset) {
            this.c = listeners;
            this.a = windowIndex;
            this.b = mediaPeriodId;
            this.d = timeOffset;
        }

        /**
         * Returns a view with a new window index, period id and offset over the same list, not a
         * copy of the list.
         */
        public a_2 a(int windowIndex, p_2.a_2 mediaPeriodId, long timeOffset) {
            return new a_2(this.c, windowIndex, mediaPeriodId, timeOffset);
        }

        public void a(Handler handler, q_2 listener) {
            // Both arguments go through l.a_2.b before the pair is stored. Adding the same
            // listener twice gives two entries and two deliveries per event.
            com.applovin.exoplayer2.l.a_2.b(handler);
            com.applovin.exoplayer2.l.a_2.b(listener);
            this.c.add(new a_3(handler, listener));
        }

        public void c(j_2 loadEventInfo, int type,
                int trackType, com.applovin.exoplayer2.v_2 format, int reason, Object data, long startTime, long endTime) {
            // Both times go through a(long), so listeners get offset values. The built m_2 then
            // takes the same path as c(j_2, m_2).
            c(loadEventInfo, new m_2(type, trackType, format, reason, data, a(startTime), a(endTime)));
        }

        public void a(
                j_2 loadEventInfo, int type, int trackType,
                com.applovin.exoplayer2.v_2 format, int reason, Object data, long startTime, long endTime,
                IOException error, boolean wasCanceled) {
            a(loadEventInfo, new m_2(type, trackType, format, reason, data, a(startTime), a(endTime)), error, wasCanceled);
        }

        public void b(j_2 loadEventInfo, int type, int trackType,
                com.applovin.exoplayer2.v_2 format, int reason, Object data, long startTime, long endTime) {
            b(loadEventInfo, new m_2(type, trackType, format, reason, data, a(startTime), a(endTime)));
        }

        public void a(j_2 loadEventInfo, int type,
                int trackType, com.applovin.exoplayer2.v_2 format, int reason, Object data, long startTime, long endTime) {
            a(loadEventInfo, new m_2(type, trackType, format, reason, data, a(startTime), a(endTime)));
        }

        public void a(int trackType,
                com.applovin.exoplayer2.v_2 format, int reason, Object data, long time) {
            // Type is fixed at 1 and the end time is passed as unset, so only the single time is
            // converted.
            a(new m_2(1, trackType, format, reason, data, a(time), -9223372036854775807L));
        }

        public void c(j_2 loadEventInfo, m_2 mediaLoadData) {
            Iterator<a_3> iterator = this.c.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    a_3 next = iterator.next();
                    q_2 listener = next.b;
                    Handler handler = next.a;

                    // The runnable captures this copy, so the listener later sees this copy's
                    // window index and period id even when other copies exist. The chain ends in
                    // listener.c.
                    Runnable runnable = new Runnable() {
                        @Override
                        public final void run() {
                            a_2.this.a(listener, loadEventInfo, mediaLoadData);
                        }
                    };
                    ai_2.a(handler, runnable);
                } else {
                    return;
                }
            }
        }

        public void a(j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean wasCanceled) {
            Iterator<a_3> iterator = this.c.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    a_3 next = iterator.next();
                    q_2 listener = next.b;
                    Handler handler = next.a;

                    // Passes error and the canceled flag unchanged to the six-argument listener.a.
                    Runnable runnable = new Runnable() {
                        @Override
                        public final void run() {
                            a_2.this.a(listener, loadEventInfo, mediaLoadData, error, wasCanceled);
                        }
                    };
                    ai_2.a(handler, runnable);
                } else {
                    return;
                }
            }
        }

        public void b(j_2 loadEventInfo, m_2 mediaLoadData) {
            Iterator<a_3> iterator = this.c.iterator();
            while (iterator.hasNext()) {
                a_3 next = iterator.next();
                Handler handler = next.a;
                q_2 listener = next.b;
                // h0_2 with type 0 runs a_2.e, which ends in listener.b.
                ai_2.a(handler, new h0_2(this, listener, loadEventInfo, mediaLoadData, 0));
            }
        }

        public void a(j_2 loadEventInfo, m_2 mediaLoadData) {
            Iterator<a_3> iterator = this.c.iterator();
            while (iterator.hasNext()) {
                a_3 next = iterator.next();
                Handler handler = next.a;
                q_2 listener = next.b;
                ai_2.a(handler, new f0_2(this, listener, loadEventInfo, mediaLoadData, 0));
            }
        }

        public void a(q_2 listener) {
            Iterator<a_3> iterator = this.c.iterator();
            while (iterator.hasNext()) {
                a_3 next = iterator.next();
                // Matches by identity, not equals, and removes every entry for that listener.
                // Removing inside the loop is allowed because the iterator walks a snapshot.
                if (next.b == listener) {
                    this.c.remove(next);
                }
            }
        }

        /**
         * Pairs a listener with the handler its events are posted to. Both fields are public and
         * mutable.
         */
        public static final class a_3 {

            public q_2 b;

            public Handler a;

            public a_3(Handler handler, q_2 listener) {
                this.a = handler;
                this.b = listener;
            }
        }
    }
}
