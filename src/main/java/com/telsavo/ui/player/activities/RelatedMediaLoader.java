package com.telsavo.ui.player.activities;

/** Pager of the related titles; its caller leads back to the callback that shows them. */
public class RelatedMediaLoader {
    public final Caller caller;

    public RelatedMediaLoader(RelatedMediaCallback callback) {
        this.caller = new Caller(callback);
    }

    /** The request side of the loader, holding the callback it reports to. */
    public static final class Caller {
        public final RelatedMediaCallback this$0;

        public Caller(RelatedMediaCallback callback) {
            this.this$0 = callback;
        }
    }
}
