package com.applovin.exoplayer2;

import io.reactivex.functions.Function;

/**
 * Mapper of a reloaded download record (the app's own code, outlined by the build under this
 * name): kind 12 hands the stored record on unchanged to the running task's update.
 */
public final class f0_2 implements Function<Object, Object> {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object record) {
        return record;
    }
}
