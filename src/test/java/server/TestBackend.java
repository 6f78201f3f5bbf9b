package server;

import java.io.IOException;

/**
 * The backend stand-in of a test run, started once before the app boots; its package is shared
 * between the runner and the Robolectric sandbox (AppTestRunner), so tests reach this instance.
 */
public final class TestBackend {
    public static final BackendServer SERVER;

    static {
        try {
            SERVER = new BackendServer("stubs/server/data.json");
            String api = SERVER.start(0);
            System.setProperty("telsavo.api.url", api);
            System.setProperty("telsavo.base.url", api.substring(0, api.length() - "api/".length()));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestBackend() {
    }

    /** The port the stand-in listens on, from the API URL setting. */
    public static int port() {
        String api = System.getProperty("telsavo.api.url");
        return Integer.parseInt(api.substring(api.lastIndexOf(':') + 1, api.indexOf('/', api.lastIndexOf(':'))));
    }
}
