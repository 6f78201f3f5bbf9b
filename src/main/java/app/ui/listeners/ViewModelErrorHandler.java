package app.ui.listeners;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/** Error consumer of a view model's request: logs the failure; the screen keeps its state. */
public final class ViewModelErrorHandler implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public ViewModelErrorHandler(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "In onError()%s", throwable.getMessage());
    }
}
