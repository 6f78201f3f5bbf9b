package app.ui.listeners;

import resolver.LinkDialogBuilder;

/**
 * Resolver callback of an episode row; the row's player choices read the row through it
 * (holder, menuCallback and listener are the same row).
 */
public abstract class StreamSourceHolder implements LinkDialogBuilder.ClickHandlerBase {
    public final StreamingSourceAdapter.StreamingSourceHolder holder, menuCallback, listener;

    protected StreamSourceHolder(StreamingSourceAdapter.StreamingSourceHolder holder) {
        this.holder = this.menuCallback = this.listener = holder;
    }
}
