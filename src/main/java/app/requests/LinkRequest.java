/*
 * A Volley POST whose form body carries the video id as vid and the quality key as k. The response
 * string goes to the given listener, and failures go to the error listener.
 */
package app.requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.sources.Hosts;

/** The yt1s convert request: posts the video id and the picked quality's key as a form. */
public final class LinkRequest extends StringRequest {
    public final String vid;
    public final String key;

    public LinkRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String vid, String key) {
        super(Method.POST, Hosts.at("yt1s", "https://yt1s.com/api/ajaxConvert/convert"), listener, errorListener);
        this.vid = vid;
        this.key = key;
    }

    @Override
    public String getBodyContentType() {
        // Declares the form encoding that Volley uses for the map that getParams returns.
        return "application/x-www-form-urlencoded";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("vid", vid);
        params.put("k", key);
        return params;
    }
}
