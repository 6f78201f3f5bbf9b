/*
 * Exception that carries a numeric code alongside its message.
 */
package url;

public final class ErrorCodeException extends Exception
{
    public final int code;

    public ErrorCodeException(final String message, final int code)
    {
        super(message);
        this.code = code;
    }
}
