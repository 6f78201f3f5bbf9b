package consumers;

/** Logs a failed request of a view model. */
public final class ErrorAdapter extends ErrorConsumer {

    public ErrorAdapter(Object viewModel, int kind) {
        super(viewModel, kind);
    }
}
