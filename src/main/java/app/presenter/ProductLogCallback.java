/*
 * Retrofit callback that posts a ProfileUpdateState for a ProductResponse call on the given
 * MutableLiveData. A 2xx status posts success with the body, any other status posts error with the
 * body, and a network or conversion failure posts error(null). The non-2xx branch also writes a
 * Timber debug line after posting.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ProductResponse;
import timber.log.Timber;

public final class ProductLogCallback implements Callback<ProductResponse> {
    public ProductLogCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.liveData=mutableLiveData;
    }

    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public final void onFailure(@NotNull Call<ProductResponse> call, @NotNull Throwable th) {
        th.getMessage();
        androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
        ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(null);
        mutableLiveData.setValue(profileUpdateStateError);
    }

    @Override
    public final void onResponse(@NotNull Call<ProductResponse> call, @NotNull Response<ProductResponse> response) {

        if(response.isSuccessful()) {
            androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
            ProductResponse productResponse=response.body();
            ProfileUpdateState profileUpdateStateSuccess=ProfileUpdateState.success(productResponse);
            mutableLiveData.setValue(profileUpdateStateSuccess);
        } else {
            androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
            ProductResponse productResponse=response.body();
            ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(productResponse);
            mutableLiveData.setValue(profileUpdateStateError);
            // The body is joined into the message text, and Java string concatenation turns a null
            // body into the word null. Retrofit leaves body() null for non-2xx replies, so that is
            // the usual output.
            StringBuilder sbAppend=new StringBuilder().append(new StringBuilder().append("Errror").append(response.body()).toString());
            // With an empty argument array, the built text is logged as the whole message.
            Timber.d(new StringBuilder().append(sbAppend.toString()).toString(), new Object[0]);
        }
    }
}
