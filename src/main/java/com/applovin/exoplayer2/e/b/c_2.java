package com.applovin.exoplayer2.e.b;

import entities.DownloadInfo;
import io.reactivex.functions.Function;

/** Maps a selected download row to what the delete step takes; kind 5: its id. */
public final class c_2 implements Function<Object, Object> {

    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return ((DownloadInfo) item).id;
    }
}
