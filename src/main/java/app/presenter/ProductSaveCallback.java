/*
 * Retrofit callback that reports a ProductResponse call on the given MutableLiveData: success
 * whenever the response carries a body, and error(null) when the call fails before any response. A
 * bodiless response posts nothing, and observers keep their previous value.
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ProductResponse;

public final class ProductSaveCallback implements Callback<ProductResponse> {
    public ProductSaveCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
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
        // Tests the body rather than the status code, and Retrofit leaves it null for every
        // non-2xx reply and for a 204 or 205.
        if(productResponse!=null) {
            this.liveData.setValue(ProfileUpdateState.success(productResponse));
        }
    }
}
