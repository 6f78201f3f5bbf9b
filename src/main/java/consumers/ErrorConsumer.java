package consumers;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/** Logs a failed request of a view model; kind tells the call sites apart. */
public class ErrorConsumer implements Consumer<Throwable> {

    public final Object viewModel;
    public final int kind;

    public ErrorConsumer(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "%s request %d failed", viewModel.getClass().getSimpleName(), kind);
    }
}
