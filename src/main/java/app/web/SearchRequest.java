/*
 * Builds a Volley POST request (method code 1) that sends one search query as a form-encoded body
 * and hands the raw response string to the listener; failures go to the error listener given as
 * the second callback.
 */
package app.web;

import actions.DelayedAction;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public final class SearchRequest extends StringRequest {

    public final String query;

    public SearchRequest(Response.Listener<String> listener, Response.ErrorListener delayedAction, String query) {
        super(1, "https://yt1s.com/api/ajaxSearch/index", listener, delayedAction);

        this.query = query;

    }

    @Override
    public final String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The content-type value is taken from getBodyContentType, so the header and the body
        // encoding stay in step.
        return android.support.v4.media.c_2.f("cache-control", "no-cache", "content-type", getBodyContentType());

    }

    @Override
    public final Map<String, String> getParams() {

        /**
         * This will be added to the body as key/value pairs.
         * */

        HashMap<String, String> params = new HashMap<>();

        params.put("q", this.query);

        return params;
    }
}
