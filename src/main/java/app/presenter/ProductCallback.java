/*
 * Retrofit callback that posts a ProfileUpdateState on the given MutableLiveData: success when the
 * response has a body, and error(null) on a network or conversion failure. A response with no body
 * posts nothing, so observers keep the last value they saw.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ProductResponse;

public final class ProductCallback implements Callback<ProductResponse> {
    public ProductCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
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

        ProductResponse productResponse=response.body();
        // Checks the body, not the status, and Retrofit gives every non-2xx reply and a 204 or 205
        // a null body.
        if(productResponse!=null) {
            this.liveData.setValue(ProfileUpdateState.success(productResponse));
        }
    }
}
