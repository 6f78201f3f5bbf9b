package prefs;

/**
 * The stored state of the purchase-code licence check: the preference key, and the value it holds
 * until a check has passed (the gates close the app while it still holds that value).
 */
public final class PrefKeys {
    public static final String KEY = "purchase_code_state";
    public static final String DEFAULT = "unverified";

    public static String key() {
        return KEY;
    }

    public static String defaultValue() {
        return DEFAULT;
    }

    public static String prefKey() {
        return KEY;
    }

    public static String prefDefault() {
        return DEFAULT;
    }
}
