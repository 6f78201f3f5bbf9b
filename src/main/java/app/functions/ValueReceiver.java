package app.functions;

/** Takes one value (the dispatchers' results and errors). */
public interface ValueReceiver {
    void accept(Object value);
}
