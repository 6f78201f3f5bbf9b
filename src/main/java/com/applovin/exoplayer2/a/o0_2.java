/*
 * Groups static methods that each take a b_2 and, in all but I, a b_2.a_2 followed by
 * event-specific arguments, and every body is empty. No method reads its parameters, returns a
 * value, touches shared state or calls another method. Calls can therefore come in any order, any
 * number of times, and with null for any argument without throwing. Fifteen of the methods are
 * marked @Deprecated, which only makes the compiler warn their callers; at run time they behave
 * exactly like the rest. Routing a call here has no effect beyond the call itself.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;

import java.io.IOException;

/**
 * The class is final and has no fields and no explicit constructor, so it carries no state and its
 * methods are called without creating an instance.
 */
public final class o0_2 {

    /**
     * A and Q take the same argument types and are both empty, so changing a call from one to the
     * other changes nothing at run time.
     */
    public static void A(b_2 analyticsCallback, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, h_2 decoderReuseEvaluation) {
    }

    /**
     * B, R, b0 and g0 each take an Exception and do nothing with it. The exception is neither
     * logged nor rethrown, so a caller that needs it surfaced must handle that itself.
     */
    public static void B(b_2 analyticsCallback, b_2.a_2 eventTime, Exception e) {
    }

    public static void C(b_2 analyticsCallback, b_2.a_2 eventTime, Object o, long l) {
    }

    public static void D(b_2 analyticsCallback, b_2.a_2 eventTime, String s) {
    }

    @Deprecated
    public static void E(b_2 analyticsCallback, b_2.a_2 eventTime, String s, long l) {
    }

    public static void F(b_2 analyticsCallback, b_2.a_2 eventTime, String s, long l, long l1) {
    }

    public static void G(b_2 analyticsCallback, b_2.a_2 eventTime, boolean z) {
    }

    @Deprecated
    public static void H(b_2 analyticsCallback, b_2.a_2 eventTime, boolean z, int i) {
    }

    public static void I(b_2 analyticsCallback, an_2 player, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    public static void K(b_2 analyticsCallback, b_2.a_2 eventTime, int i) {
    }

    public static void L(b_2 analyticsCallback, b_2.a_2 eventTime, int i, long l, long l1) {
    }

    @Deprecated
    public static void M(b_2 analyticsCallback, b_2.a_2 eventTime, int i, e_2 decoderCounters) {
    }

    public static void N(b_2 analyticsCallback, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    /**
     * O, a0 and v share one parameter list, a j_2 followed by a com.applovin.exoplayer2.h.m_2, and
     * are equally empty.
     */
    public static void O(b_2 analyticsCallback, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    @Deprecated
    public static void P(b_2 analyticsCallback, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }

    public static void Q(b_2 analyticsCallback, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, h_2 decoderReuseEvaluation) {
    }

    public static void R(b_2 analyticsCallback, b_2.a_2 eventTime, Exception e) {
    }

    public static void S(b_2 analyticsCallback, b_2.a_2 eventTime, String s) {
    }

    @Deprecated
    public static void T(b_2 analyticsCallback, b_2.a_2 eventTime, String s, long l) {
    }

    public static void U(b_2 analyticsCallback, b_2.a_2 eventTime, String s, long l, long l1) {
    }

    public static void V(b_2 analyticsCallback, b_2.a_2 eventTime, boolean z) {
    }

    public static void W(b_2 analyticsCallback, b_2.a_2 eventTime, boolean z, int i) {
    }

    @Deprecated
    public static void X(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    public static void Y(b_2 analyticsCallback, b_2.a_2 eventTime, int i) {
    }

    /**
     * N, Z, f0 and s share the single e_2 parameter, and nothing in that argument is read or
     * changed.
     */
    public static void Z(b_2 analyticsCallback, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    @Deprecated
    public static void a(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    public static void a0(b_2 analyticsCallback, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    public static void b(b_2 analyticsCallback, b_2.a_2 eventTime, float f) {
    }

    public static void b0(b_2 analyticsCallback, b_2.a_2 eventTime, Exception e) {
    }

    public static void c(b_2 analyticsCallback, b_2.a_2 eventTime, int i) {
    }

    public static void c0(b_2 analyticsCallback, b_2.a_2 eventTime, boolean z) {
    }

    public static void d(b_2 analyticsCallback, b_2.a_2 eventTime, int i, int i1) {
    }

    public static void d0(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void e(b_2 analyticsCallback, b_2.a_2 eventTime, int i, int i1, int i2, float f) {
    }

    @Deprecated
    public static void e0(b_2 analyticsCallback, b_2.a_2 eventTime, int i) {
    }

    public static void f(b_2 analyticsCallback, b_2.a_2 eventTime, int i, long l) {
    }

    public static void f0(b_2 analyticsCallback, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    public static void g(b_2 analyticsCallback, b_2.a_2 eventTime, int i, long l, long l1) {
    }

    public static void g0(b_2 analyticsCallback, b_2.a_2 eventTime, Exception e) {
    }

    @Deprecated
    public static void h(b_2 analyticsCallback, b_2.a_2 eventTime, int i, e_2 decoderCounters) {
    }

    @Deprecated
    public static void h0(b_2 analyticsCallback, b_2.a_2 eventTime, boolean z) {
    }

    @Deprecated
    public static void i(b_2 analyticsCallback, b_2.a_2 eventTime, int i, com.applovin.exoplayer2.v_2 format) {
    }

    public static void i0(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void j(b_2 analyticsCallback, b_2.a_2 eventTime, int i, String s, long l) {
    }

    public static void j0(b_2 analyticsCallback, b_2.a_2 eventTime, int i) {
    }

    public static void k(b_2 analyticsCallback, b_2.a_2 eventTime, long l) {
    }

    public static void k0(b_2 analyticsCallback, b_2.a_2 eventTime, boolean z) {
    }

    public static void l(b_2 analyticsCallback, b_2.a_2 eventTime, long l, int i) {
    }

    public static void l0(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    public static void m(b_2 analyticsCallback, b_2.a_2 eventTime, ab_2 mediaItem, int i) {
    }

    public static void m0(b_2 analyticsCallback, b_2.a_2 eventTime, int i) {
    }

    public static void n(b_2 analyticsCallback, b_2.a_2 eventTime, ac_2 mediaMetadata) {
    }

    public static void n0(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    public static void o(b_2 analyticsCallback, b_2.a_2 eventTime, ak_2 playbackException) {
    }

    public static void o0(b_2 analyticsCallback, b_2.a_2 eventTime) {
    }

    public static void p(b_2 analyticsCallback, b_2.a_2 eventTime, am_2 playbackParameters) {
    }

    public static void q(b_2 analyticsCallback, b_2.a_2 eventTime, an_2.a_2 commands) {
    }

    /**
     * r receives two an_2.e_2 values and an int but neither compares nor keeps them.
     */
    public static void r(b_2 analyticsCallback, b_2.a_2 eventTime, an_2.e_2 positionInfo, an_2.e_2 positionInfo2, int i) {
    }

    public static void s(b_2 analyticsCallback, b_2.a_2 eventTime, e_2 decoderCounters) {
    }

    public static void t(b_2 analyticsCallback, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    public static void u(b_2 analyticsCallback, b_2.a_2 eventTime, ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {
    }

    public static void v(b_2 analyticsCallback, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    /**
     * w is the only method taking an IOException. With an empty body, the exception and the
     * boolean are dropped and nothing is thrown back to the caller.
     */
    public static void w(b_2 analyticsCallback, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, IOException e, boolean z) {
    }

    public static void x(b_2 analyticsCallback, b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    public static void y(b_2 analyticsCallback, b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {
    }

    /**
     * z is the last of the deprecated methods; like the others it has an empty body, so removing a
     * call to it has no observable effect.
     */
    @Deprecated
    public static void z(b_2 analyticsCallback, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }
}
