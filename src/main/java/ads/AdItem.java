package ads;

import app.ads.AdHost;

/** A resolver callback of a latest-episode card: it keeps the card the resolved links play on. */
public abstract class AdItem implements resolver.LinkDialogBuilder.ClickHandlerBase {

    public final AdHost.AdHolder holder;
    public final AdHost.AdHolder adHolder;

    protected AdItem(AdHost.AdHolder holder) {
        this.holder = this.adHolder = holder;
    }
}
