package com.applovin.exoplayer2;

import io.reactivex.functions.Predicate;

/** Filter of the search queries (kind 11): only queries with text go on to the search. */
public final class b0_2 implements Predicate<Object> {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object query) {
        return !query.toString().trim().isEmpty();
    }
}
