/*
 * Retrofit callback that turns an ApiResponse into a quality list. Each entry of the result map
 * whose key is o, l, n or h is passed to b_2.C with the label Original, Low, Normal or High and a
 * shared list. A non-empty list goes to onSources with true. An unsuccessful HTTP status, an empty
 * list or a transport failure goes to onError.
 */
package app.sources;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import resolver.LinkDialogBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QualityCallback implements Callback<ApiResponse> {
    public final LinkDialogBuilder.SourcesCallback callback;

    public QualityCallback(LinkDialogBuilder.SourcesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NotNull Call<ApiResponse> call, @NotNull Throwable error) {
        callback.onError();
    }

    @Override
    public final void onResponse(@NotNull Call<ApiResponse> call, @NotNull Response<ApiResponse> response) {
        ArrayList arrayList = new ArrayList();
        // isSuccessful is true only for HTTP 2xx codes; for other codes the body is never read.
        if (response.isSuccessful()) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            // Keys other than the four letters are skipped, and the value looked up by key is the
            // entry's own value.
            for (Map.Entry<String, VideoSourceInfo> entry : apiResponse.getResult().entrySet()) {
                if (entry.getKey().equals("o")) {
                    com.solretix.a.b_2.C(apiResponse.getResult().get(entry.getKey()).getUrl(), "Original", arrayList);
                }
                if (entry.getKey().equals("l")) {
                    com.solretix.a.b_2.C(apiResponse.getResult().get(entry.getKey()).getUrl(), "Low", arrayList);
                }
                if (entry.getKey().equals("n")) {
                    com.solretix.a.b_2.C(apiResponse.getResult().get(entry.getKey()).getUrl(), "Normal", arrayList);
                }
                if (entry.getKey().equals("h")) {
                    com.solretix.a.b_2.C(apiResponse.getResult().get(entry.getKey()).getUrl(), "High", arrayList);
                }
            }
            if (!arrayList.isEmpty()) {
                callback.onSources(arrayList, true);
            } else {
                callback.onError();
            }
        } else {
            callback.onError();
        }
    }
}
