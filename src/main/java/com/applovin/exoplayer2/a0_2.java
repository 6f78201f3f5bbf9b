package com.applovin.exoplayer2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import timber.log.Timber;

/**
 * The download callbacks of app.web.TaggedCallback: kind 10 lets a looked-up download record through
 * only when it was found; kind 11 logs a failed load of the download list.
 */
public final class a0_2 implements Predicate<Object>, Consumer<Throwable> {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object record) {
        return record != null;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "downloads (%d)", kind);
    }
}
