package app.ads3;

/**
 * App-wide constants and the request headers of the stream being played. The backend URLs are
 * settings read at run time (system properties), so a run or a test can point them at its own server.
 */
public final class AppConstants {

    /** Root of the backend; also serves the web-view ad page ("webview"). */
    public static final String BASE_URL = System.getProperty("telsavo.base.url", "http://127.0.0.1:8080/");
    public static final String baseUrl = BASE_URL;
    /** Base URL of the backend API (Retrofit). */
    public static final String API_URL = System.getProperty("telsavo.api.url", BASE_URL + "api/");
    /** The app's key for the backend's settings call. */
    public static final String APP_KEY = System.getProperty("telsavo.app.key", "telsavo");
    /** Movie-database (TMDB style) and subtitles APIs. */
    public static final String TMDB_URL = System.getProperty("telsavo.tmdb.url", BASE_URL + "tmdb/");
    public static final String SUBTITLES_URL = System.getProperty("telsavo.subtitles.url", BASE_URL + "subtitles/");
    /** Link resolver settings, read by LinkDialogBuilder. */
    public static final String sourceUrl = System.getProperty("telsavo.resolver.url", BASE_URL);
    public static final String RESOLVER_CONFIG = System.getProperty("telsavo.resolver.config", "");
    public static final String APP_CONFIG = RESOLVER_CONFIG;
    public static final String EXTRACTOR_KEY = System.getProperty("telsavo.extractor.key", "");
    public static final String EXTRACTOR_TOKEN = EXTRACTOR_KEY;
    public static final String apiKey = EXTRACTOR_KEY;
    public static final String appKey = EXTRACTOR_KEY;
    public static final String resolverKey = EXTRACTOR_KEY;
    public static final String defaultLinkResource = sourceUrl;
    public static final String LINK_TAG = "link";
    public static final String BUILD_TAG = "release";
    public static final String DEFAULT_TYPE = "default";
    public static final int FLAGS = 0;
    /** The app's purchase code, checked with the licence server; its stored result gates playback. */
    public static final String PURCHASE_CODE = System.getProperty("telsavo.purchase.code", "");
    public static final String PURCHASE_KEY = prefs.PrefKeys.KEY;
    public static final String PURCHASE_DEFAULT = prefs.PrefKeys.DEFAULT;
    /** Stored under PURCHASE_KEY once the licence server accepted the code. */
    public static final String PURCHASE_VALID = "valid";
    public static final String PURCHASE_ITEM_ID = System.getProperty("telsavo.purchase.item", "");
    public static final String defaultUserAgent = System.getProperty("http.agent", "Telsavo");
    public static final String defaultAgent = defaultUserAgent;
    public static final String resolverUserAgent = defaultUserAgent;

    /** Headers of the chosen stream, set before playback or resolving. */
    public static String USER_AGENT = defaultUserAgent;
    public static String userAgent = defaultUserAgent;
    public static String REFERER;
    public static String referer;
    public static String referrer;
    public static String origin;
    public static String header;
    public static String headers;
    public static String playerHeader;
    public static String playerUserAgent;
    public static String streamHeader;
    public static String streamUserAgent;
    public static String videoHeader;
    public static String videoUserAgent;
    public static String serverName;
    public static String serverUrl;
    public static String subtitleLanguage;
    public static String subtitleLanguageCode;

    /** The chosen stream's user agent and referer, under whichever of their names the chooser set them. */
    public static String chosenUserAgent() {
        return !defaultUserAgent.equals(USER_AGENT) ? USER_AGENT : userAgent;
    }

    public static String chosenReferer() {
        return REFERER != null ? REFERER : referer != null ? referer : header;
    }

    private AppConstants() {
    }
}
