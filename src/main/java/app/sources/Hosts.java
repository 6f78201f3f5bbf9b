package app.sources;

/** Addresses of the hosts the resolvers read; the system property telsavo.host.NAME replaces one. */
public final class Hosts {

    /** url with telsavo.host.NAME, when that is set, in place of its scheme and host. */
    public static String at(String name, String url) {
        String base = System.getProperty("telsavo.host." + name);
        return base == null ? url : base + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }
}
