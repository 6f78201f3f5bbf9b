/*
 * Retrofit callback that turns an ItemResponse call's result into a ProfileUpdateState on the
 * MutableLiveData it holds. A 2xx status posts success with the body, any other status posts error
 * with the body, and a network or conversion failure posts error(null). setValue must run on the
 * main thread, where Retrofit's enqueue calls back on Android.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ItemResponse;

public final class ItemSyncCallback implements Callback<ItemResponse> {
    public ItemSyncCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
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
            // body() is null for a non-2xx reply in Retrofit, so the error state normally carries
            // null.
            ItemResponse itemResponse=response.body();
            ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(itemResponse);
            mutableLiveData.setValue(profileUpdateStateError);
        }
    }
}
