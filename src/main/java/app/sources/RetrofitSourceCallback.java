/*
 * Retrofit callback that takes the deserialized ApiResponse2, reads result.url and hands it to the
 * handler as one "Normal" link. A missing body or a call failure calls onError.
 */
package app.sources;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import links.StreamLink;

public final class RetrofitSourceCallback implements Callback<ApiResponse2> {
    public final ClickHandlerBase callback;

    public RetrofitSourceCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<ApiResponse2> call, @NotNull Response<ApiResponse2> response) {
        ArrayList<StreamLink> list = new ArrayList<>();

        StreamLink streamLink = new StreamLink();
        streamLink.quality = "Normal";
        // A missing body is reported as an error; a null result still throws.
        if (response.body() == null) {
            callback.onError();
            return;
        }
        // The url read here is not checked, so a null url is delivered like any other value.
        streamLink.url = response.body().getResult().getUrl();
        list.add(streamLink);

        // The list always holds one link at this point, so onLinksLoaded is the branch taken.
        if (list.isEmpty()) {
            callback.onError();
        } else {
            callback.onLinksLoaded(list, false);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<ApiResponse2> call, @NotNull Throwable throwable) {
        // Retrofit calls onFailure for network and conversion errors; a non-2xx reply arrives at
        // onResponse with a null body instead.
        callback.onError();
    }
}
