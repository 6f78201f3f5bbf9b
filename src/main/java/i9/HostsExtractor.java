package i9;

import android.content.Context;

import java.util.ArrayList;

import links.StreamLink;
import resolver.LinkDialogBuilder;

/** The link resolver as the cast source pickers use it: same hosts, results through Callback. */
public class HostsExtractor extends LinkDialogBuilder {

    public static String apiKey;
    public static String appKey;

    public HostsExtractor(Context context) {
        super(context);
    }

    /** Result callback; onStreamsLoaded gets the links, however the resolver names its result. */
    public interface Callback extends ClickHandlerBase {

        @Override
        default void onLinksSelected(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onStreamsLoaded(links, enabledPlayerLink);
        }

        void onStreamsLoaded(ArrayList<StreamLink> links, boolean enabledPlayerLink);
    }
}
