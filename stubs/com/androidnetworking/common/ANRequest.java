/** Stand-in for Fast Android Networking's ANRequest (com.amitshekhar.android:android-networking, not served): runs on OkHttp. */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest<T extends ANRequest> {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "ANRequest");
                thread.setDaemon(true);
                return thread;
            })))
            .build();

    private final String url;
    private final String userAgent;
    private final boolean post;

    public ANRequest(GetRequestBuilder builder) {
        url = builder.url;
        userAgent = builder.userAgent;
        post = false;
    }

    public ANRequest(PostRequestBuilder builder) {
        url = builder.url;
        userAgent = null;
        post = true;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder();
        try {
            request.url(url);
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onError(new ANError("connectionError", e)));
            return;
        }
        if (userAgent != null) request.header("User-Agent", userAgent);
        if (post) request.post(new FormBody.Builder().build());
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError("connectionError", e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        main.post(() -> listener.onResponse(body));
                    } else {
                        // A non-2xx answer gives an ANError with detail "responseFromServerError"
                        // and no status code or body; the library keeps the code and the error
                        // body on the error.
                        main.post(() -> listener.onError(new ANError("responseFromServerError", null)));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> {

        private final String url;
        private String userAgent;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public T setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return (T) this;
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {

        private final String url;

        public PostRequestBuilder(String url) {
            this.url = url;
        }
    }
}
