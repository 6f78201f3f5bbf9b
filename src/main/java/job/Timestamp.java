/*
 * Mutable holder for one long value that callers set and read directly through its public field.
 */
package job;

public final class Timestamp {
    public long value;
}
