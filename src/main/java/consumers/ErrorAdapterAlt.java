package consumers;

/** Logs a failed request of a view model. */
public final class ErrorAdapterAlt extends ErrorConsumer {

    public ErrorAdapterAlt(Object viewModel, int kind) {
        super(viewModel, kind);
    }
}
