/*
 * Retrofit callback that turns the outcome of an ItemResponse call into a ProfileUpdateState on
 * the MutableLiveData it was built with. A 2xx response posts success with the body, any other
 * status posts error with the body, and a network or conversion failure posts error(null).
 * setValue needs the main thread, which is where Retrofit's enqueue delivers callbacks on Android.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ItemResponse;

public final class ItemCallback implements Callback<ItemResponse> {
    public ItemCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.liveData=mutableLiveData;
    }

    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public final void onFailure(@NotNull Call<ItemResponse> call, @NotNull Throwable th) {
        th.getMessage();
        androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
        ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(null);
        mutableLiveData.setValue(profileUpdateStateError);
    }

    @Override
    public final void onResponse(@NotNull Call<ItemResponse> call, @NotNull Response<ItemResponse> response) {

        if(response.isSuccessful()) {
            androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
            ItemResponse itemResponse=response.body();
            ProfileUpdateState profileUpdateStateSuccess=ProfileUpdateState.success(itemResponse);
            mutableLiveData.setValue(profileUpdateStateSuccess);
        } else {
            androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
            // Retrofit leaves body() null for a non-2xx response, so this error state carries
            // null, just as onFailure's does.
            ItemResponse itemResponse=response.body();
            ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(itemResponse);
            mutableLiveData.setValue(profileUpdateStateError);
        }
    }
}
