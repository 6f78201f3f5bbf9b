/*
 * Checked exception with a fixed message that wraps the exception which stopped URL normalization.
 */
package url;

public final class UrlNormalizationException extends Exception {
    public UrlNormalizationException(final Exception iae) {
        super("Cannot normalize URL");
        // initCause is allowed here because super(String) leaves the cause unset; a second call
        // would throw IllegalStateException.
        initCause(iae);
    }
}
