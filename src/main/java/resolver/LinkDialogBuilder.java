/*
 * Maps a host page URL to a resolver by substring tests and hands the results to one callback
 * chosen among four fields. Some hosts are handled by their own loader classes. Others are fetched
 * here as a string, with the shared static user agent, and the page body goes to a host-specific
 * listener. URLs that match no test fall through to UrlResolver. ClickHandlerBase chains many
 * result method names into each other, so a resolver can report under any of them and still reach
 * the caller's override further down the chain.
 */
package resolver;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import app.sources.ApiSourceLoader;
import app.sources.AsianEmbedHandler;
import app.sources.Mp4SourceCallback;
import app.sources.Mp4UploadEmbedResolver;
import app.sources.SbplaySourceLoader;
import app.sources.ScriptResponseHandler;
import app.sources.UrlResolver;
import app.sources.VideoSourceLoader;
import app.sources.VimeoSourceLoader;
import links.StreamLink;

/**
 * Resolves a host page link into playable stream links. The resolver is picked by a substring of
 * the link; links of no known host go to UrlResolver. Results reach the callback set on the
 * builder (clickHandler, linkCallback, callback or listener, whichever the caller set).
 */
public class LinkDialogBuilder {

    /** Values callers hand over before a lookup; userAgent (or agent) is sent with page requests. */
    public static String userAgent;
    /**
     * Sent with fetched pages only while userAgent is null.
     */
    public static String agent;
    public static String requestListener;
    public static String extractorConfig;
    public static String linkResource;
    public static String baseUrl;
    public static String token;
    public static String resolverKey;
    public static String apiKey;
    public static String resolverConfig;
    public static String customResolverConfig;
    public static String config;
    public static String sourceUrl;
    public static String sharedDialog;
    public static String linkTag;
    public static String linkKey;
    public static String hostsKey;
    public static String hostConfig;
    public static String extractorToken;
    public static String extractorKey;
    public static String dialogWindow;
    public static String dialogType;
    public static String customConfig;
    public static String appConfig;
    public static String apiToken;
    public static String adHelper;
    public static String key;

    public final Context context;
    /**
     * find uses the first non-null field, in the order clickHandler, linkCallback, callback,
     * listener.
     */
    public ClickHandlerBase clickHandler;
    public ClickHandlerBase linkCallback;
    public ClickHandlerBase callback;
    public ClickHandlerBase listener;

    public LinkDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * This method and the four below are aliases that just call find.
     */
    public void showLink(String url) {
        find(url);
    }

    public void show(String url) {
        find(url);
    }

    public void resolve(String url) {
        find(url);
    }

    public void extract(String url) {
        find(url);
    }

    public void load(String url) {
        find(url);
    }

    /** Looks the link up and reports to the callback that was set. */
    public void find(String url) {
        // If both callback and listener are set, callback receives the result. If none of the four
        // is set, find returns and nothing is reported, not even an error.
        ClickHandlerBase handler = clickHandler != null ? clickHandler : linkCallback != null ? linkCallback
                : callback != null ? callback : listener;
        if (handler == null) {
            return;
        }
        // A null or empty URL is reported through onError at once, with no request made.
        if (url == null || url.isEmpty()) {
            handler.onError();
        } else if (url.contains("vimeo")) {
            VimeoSourceLoader.loadVimeoSources(handler, url);
        } else if (url.contains("sbplay")) {
            SbplaySourceLoader.loadSbplaySources(url, handler);
        } else if (url.contains("iplhd")) {
            ApiSourceLoader.loadSources(url, handler);
        } else if (url.contains("kanavid")) {
            VideoSourceLoader.loadSources(url, handler);
        } else if (url.contains("asianembed") || url.contains("asianload")) {
            fetch(url, new AsianEmbedHandler(handler));
        } else if (url.contains("mp4upload")) {
            // The link is first rewritten into its embed form, and that page is fetched instead of
            // the original.
            fetch(Mp4UploadEmbedResolver.toEmbedUrl(url), new Mp4SourceCallback(handler));
        } else if (url.contains("dooosub") || url.contains("vupload")) {
            // Unlike the other fetched hosts, this handler also receives the original URL.
            fetch(url, new ScriptResponseHandler(url, handler));
        } else {
            // The fallback for every URL that none of the substrings above matches.
            UrlResolver.resolveUrl(handler, url);
        }
    }

    /**
     * Issues an asynchronous GET that reads the body as a string; the listener receives the body
     * or the failure.
     */
    private static void fetch(String url, StringRequestListener listener) {
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        // userAgent takes precedence over agent. When both are null, no user agent is set on the
        // request.
        String agentValue = userAgent != null ? userAgent : agent;
        if (agentValue != null) {
            request.setUserAgent(agentValue);
        }
        new ANRequest<>(request).getAsString(listener);
    }

    /** Marker supertypes under which some callers keep a result callback. */
    public interface Listener {
    }

    public interface Callback {
    }

    /** Result callback of the resolvers that report through onSources. */
    public interface SourcesCallback {

        /**
         * The default ignores the links, so a type that implements only SourcesCallback must
         * override this to receive results.
         */
        default void onSources(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
        }

        /**
         * find calls this itself for a null or empty URL.
         */
        void onError();
    }

    /**
     * Result callback. The resolvers call onSources or onLinksLoaded; each spelling hands the
     * result on to the next one, so an implementation overrides whichever spelling it uses.
     * enabledPlayerLink is true when the user should pick among several qualities.
     */
    public interface ClickHandlerBase extends SourcesCallback, Listener, Callback {

        /**
         * Forwarding runs onSources, onLinksLoaded, onLinksResolved, onLinksReady,
         * onQualitiesLoaded, onLinks, onTaskCompleted, onSuccess, onItemsChosen,
         * onQualitySelected, onQualitiesFetched and then onLinksSelected. The chain stops at the
         * first method that is overridden without calling on, so an override earlier than the
         * method a resolver calls is never reached.
         */
        @Override
        default void onSources(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onLinksLoaded(links, enabledPlayerLink);
        }

        /**
         * Enters the chain at its start, at onSources.
         */
        default void showLinks(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onSources(links, enabledPlayerLink);
        }

        default void onLinksLoaded(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onLinksResolved(links, enabledPlayerLink);
        }

        default void onLinksResolved(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onLinksReady(links, enabledPlayerLink);
        }

        default void onLinksReady(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onQualitiesLoaded(links, enabledPlayerLink);
        }

        /**
         * Example: a resolver calling onLinksReady reaches an override of onSuccess through
         * onQualitiesLoaded, onLinks and onTaskCompleted, but never reaches an override of
         * onSources.
         */
        default void onQualitiesLoaded(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onLinks(links, enabledPlayerLink);
        }

        default void onLinks(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onTaskCompleted(links, enabledPlayerLink);
        }

        default void onTaskCompleted(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onSuccess(links, enabledPlayerLink);
        }

        default void onSuccess(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onItemsChosen(links, enabledPlayerLink);
        }

        default void onItemsChosen(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onQualitySelected(links, enabledPlayerLink);
        }

        default void onQualitySelected(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onQualitiesFetched(links, enabledPlayerLink);
        }

        default void onQualitiesFetched(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
            onLinksSelected(links, enabledPlayerLink);
        }

        /**
         * The end of the chain; if no step was overridden, the links are dropped silently.
         */
        default void onLinksSelected(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
        }
    }
}
