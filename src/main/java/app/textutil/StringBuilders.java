package app.textutil;

/** Scratch string builders for joining page text. */
public final class StringBuilders {

    public static StringBuilder borrow() {
        return new StringBuilder();
    }

    public static String release(StringBuilder builder) {
        return builder.toString();
    }
}
