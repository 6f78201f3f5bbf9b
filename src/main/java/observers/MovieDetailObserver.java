package observers;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/** Logs a failed request of the movie details view model (kind 1: posting a report). */
public final class MovieDetailObserver implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public MovieDetailObserver(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Timber.d("In onError()%s", error.getMessage() + " - " + error.getCause());
    }
}
