package app.sources;

import android.content.Context;

import java.util.ArrayList;

import links.StreamLink;
import resolver.LinkDialogBuilder;

/**
 * What the yt1s quality picker needs: the screen it shows on, the links picked so far and the
 * resolver callback that receives them.
 */
public final class StreamPickerState {
    public final Context context;
    public final ArrayList<StreamLink> links;
    public final LinkDialogBuilder.SourcesCallback callback;

    public StreamPickerState(Context context, ArrayList<StreamLink> links, LinkDialogBuilder.SourcesCallback callback) {
        this.context = context;
        this.links = links;
        this.callback = callback;
    }
}
