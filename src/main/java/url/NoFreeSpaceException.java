package url;

/**
 * Not enough free space for a download.
 */
public class NoFreeSpaceException extends Exception {
    public NoFreeSpaceException() {
        super("No free space");
    }
}
