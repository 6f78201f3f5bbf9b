package app.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.sources.LinkResponseHandler;

/** Kind 0: a failed yt1s convert request reports the error to its link handler. */
public final class LinkErrorListener implements Response.ErrorListener {
    public final LinkResponseHandler handler;
    public final int kind;

    public LinkErrorListener(LinkResponseHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handler.onError();
    }
}
