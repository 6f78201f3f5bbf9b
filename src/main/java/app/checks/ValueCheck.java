package app.checks;

/** A yes/no test of one value (the dispatchers' filters). */
public interface ValueCheck {
    boolean test(Object value);
}
