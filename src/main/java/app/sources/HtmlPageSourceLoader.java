/*
 * Chains two requests. Once the first request succeeds, a GET is sent to the stored url, and that
 * second body goes to UrlResolver.parseSources together with the handler. A failure at either step
 * ends in the handler's onError.
 */
package app.sources;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import com.androidnetworking.common.ANRequest;

public final class HtmlPageSourceLoader implements StringRequestListener {
    public final String url;
    public final ClickHandlerBase callback;

    public HtmlPageSourceLoader(String url, ClickHandlerBase callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        Timber.d(url);
        // The GET starts only after the first request has returned successfully.
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        new ANRequest<>(request).getAsString(new StringRequestListener() {
            @Override
            public final void onError(ANError error) {
                callback.onError();
            }

            @Override
            public final void onResponse(String response) {
                // This response parameter shadows the outer one, so it is the second request's
                // body that is passed on.
                UrlResolver.parseSources(response, callback);
            }
        });
    }

    @Override
    public final void onError(ANError error) {
        // A failure of the first request means the second is never sent.
        callback.onError();
    }
}
