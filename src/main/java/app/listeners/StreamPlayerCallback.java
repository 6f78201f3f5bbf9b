package app.listeners;

import entities.HttpUserAgent;
import io.reactivex.functions.Action;

/** Deletes a custom user agent from the stored list (run off the main thread). */
public final class StreamPlayerCallback implements Action {
    public final ConnectionViewModel viewModel;
    public final HttpUserAgent userAgent;

    public StreamPlayerCallback(ConnectionViewModel viewModel, HttpUserAgent userAgent) {
        this.viewModel = viewModel;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        viewModel.userAgents.delete(userAgent);
    }
}
