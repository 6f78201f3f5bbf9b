package util;

/**
 * Network timeouts of the download manager.
 */
public final class Timeouts {

    private Timeouts() {
    }

    /** Default connect/read timeout in ms. */
    public static int defaultTimeout() {
        return 20000;
    }
}
