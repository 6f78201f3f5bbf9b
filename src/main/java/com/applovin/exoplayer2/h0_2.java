package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Video-ended callback of the Appnext rewarded videos (kind tells the flow). The reward acts on the
 * close callback, so the end of the video itself changes nothing.
 */
public final class h0_2 implements OnVideoEnded {

    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoEnded() {
    }
}
