package base;

/** Marks a callback as a source of T results. */
public interface Source<T> {
}
