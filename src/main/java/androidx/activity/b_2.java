package androidx.activity;


import java.util.ArrayList;

import app.favourites.FavouriteMovieListAdapter;
import app.sources.SourceHolder;
import links.StreamLink;
import resolver.LinkDialogBuilder;

/**
 * The app's delayed tasks: kind 5 hands the last file link a host script gave
 * (SourceHolder.lastFileUrl) to the resolver callback as one "Normal" link; kind 6 reloads the
 * favourite movies tab of the view holder after a removal.
 */
public final class b_2 implements Runnable {

    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            LinkDialogBuilder.ClickHandlerBase callback = (LinkDialogBuilder.ClickHandlerBase) target;
            if (SourceHolder.lastFileUrl == null) {
                callback.onError();
                return;
            }
            StreamLink link = new StreamLink();
            link.label = "Normal";
            link.url = SourceHolder.lastFileUrl;
            ArrayList<StreamLink> links = new ArrayList<>();
            links.add(link);
            callback.onLinksLoaded(links, false);
        } else {
            ((FavouriteMovieListAdapter.FavouriteMovieViewHolder) target).adapter.listener.refresh();
        }
    }
}
