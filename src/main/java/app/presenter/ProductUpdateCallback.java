/*
 * Retrofit callback that sets a ProfileUpdateState on the given MutableLiveData: success when the
 * response has a body, and error(null) on a network or conversion failure. A response without a
 * body leaves the LiveData untouched.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ProductResponse;

public final class ProductUpdateCallback implements Callback<ProductResponse> {
    public ProductUpdateCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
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
        // Retrofit returns a null body for every non-2xx status and for a 204 or 205, and none of
        // these changes the LiveData.
        if(productResponse!=null) {
            this.liveData.setValue(ProfileUpdateState.success(productResponse));
        }
    }
}
