package completion;

/** Tells a listener that a background step has finished. */
public final class CompletionNotifier {

    private CompletionNotifier() {
    }

    public interface Listener {
        void onComplete();
    }
}
