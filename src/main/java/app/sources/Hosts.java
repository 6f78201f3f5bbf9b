package app.sources;

/** Addresses of the hosts the resolvers read; the system property telsavo.host.NAME replaces one. */
public final class Hosts {

    public static String url(String name, String defaultUrl) {
        return System.getProperty("telsavo.host." + name, defaultUrl);
    }
}
