package android.support.v4.media.session;

/** The app's outlined string helper: joins two strings. */
public final class f_2 {

    public static String c(String first, String second) {
        return first + second;
    }
}
