package adflow;

/** Steps of an in-stream ad: ask for an ad, then show it. */
public enum AdEvent {
    MAKE_AD_CALL,
    SHOW_ADS
}
