package app.sources;

import dialogs.LinkDialogBuilder.ClickHandlerBase;
import errors.RequestError;
import listeners.StringResponseListener;
import timber.log.Timber;
import requests.HttpRequest;

/**
 * The first response only triggers a GET of the stored url; that page goes to
 * UrlResolver.parseSources.
 */
public final class HtmlPageSourceLoader implements StringResponseListener {
    public final String url;
    public final ClickHandlerBase callback;

    public HtmlPageSourceLoader(String url, ClickHandlerBase callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        // Logs the url about to be fetched.
        Timber.printer.log(url);
        HttpRequest.GetBuilder request = new HttpRequest.GetBuilder<>(url);
        new HttpRequest<>(request).getAsString(new StringResponseListener() {
            @Override
            public final void onError(RequestError error) {
                // A failure of the second request ends here; a failure of the first one goes to
                // the outer onError.
                callback.onError();
            }

            @Override
            public final void onResponse(String response) {
                UrlResolver.parseSources(response, callback);
            }
        });
    }

    @Override
    public final void onError(RequestError error) {
        callback.onError();
    }
}
