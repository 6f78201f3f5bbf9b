package app.sources;

/** The last file link a host-script resolver read; handed on after its delay (androidx.activity.b_2 kind 5). */
public final class SourceHolder {

    public static String lastFileUrl;
}
