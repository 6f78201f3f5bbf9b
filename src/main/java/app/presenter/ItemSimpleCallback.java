/*
 * Retrofit callback that reports an ItemResponse call as a ProfileUpdateState on the given
 * MutableLiveData. A 2xx status posts success with the body, any other status posts error with the
 * body, and a network or conversion failure posts error(null). That failure path then logs the
 * throwable's message through Timber at debug level.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ItemResponse;
import timber.log.Timber;

public final class ItemSimpleCallback implements Callback<ItemResponse> {
    public ItemSimpleCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.liveData=mutableLiveData;
    }

    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public final void onFailure(@NotNull Call<ItemResponse> call, @NotNull Throwable th) {
        th.getMessage();
        androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
        ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(null);
        mutableLiveData.setValue(profileUpdateStateError);
        // "%s" takes the message as an argument, so any percent sign in it is logged literally
        // rather than read as a format code.
        Timber.d(new StringBuilder().append("%s").toString(), new Object[]{th.getMessage()});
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
            // Retrofit keeps a non-2xx payload in errorBody(), not body(), so this value is
            // normally null.
            ItemResponse itemResponse=response.body();
            ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(itemResponse);
            mutableLiveData.setValue(profileUpdateStateError);
        }
    }
}
