/*
 * Retrofit callback that maps an ItemResponse call onto a ProfileUpdateState in the given
 * MutableLiveData. A 2xx status gives success with the body, any other status gives error with the
 * body, and a network or conversion failure gives error(null). On failure it also writes the
 * throwable's message to Timber at debug level, after the error state is posted.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ItemResponse;
import timber.log.Timber;

public final class ItemLogCallback implements Callback<ItemResponse> {
    public ItemLogCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.liveData=mutableLiveData;
    }

    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public final void onFailure(@NotNull Call<ItemResponse> call, @NotNull Throwable th) {
        th.getMessage();
        androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
        ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(null);
        mutableLiveData.setValue(profileUpdateStateError);
        // The message is the argument to a bare "%s" format, so percent signs inside it are
        // printed as text, not parsed as format codes.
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
            // For a non-2xx status Retrofit returns a null body(), so the error state usually
            // holds null here.
            ItemResponse itemResponse=response.body();
            ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(itemResponse);
            mutableLiveData.setValue(profileUpdateStateError);
        }
    }
}
