/*
 * Retrofit callback that reports a ProductResponse call through a ProfileUpdateState on the given
 * MutableLiveData. A 2xx status posts success with the body, and any other status posts error with
 * the body. A failure before any response, such as no network, posts error(null).
 */
package app.presenter;

import org.jetbrains.annotations.NotNull;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ProductResponse;

public final class ProductUnwrapCallback implements Callback<ProductResponse> {
    public ProductUnwrapCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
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

        // Decides by status code, not by body, so a 2xx reply with an empty body still posts
        // success holding null.
        if(response.isSuccessful()) {
            androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
            ProductResponse productResponse=response.body();
            ProfileUpdateState profileUpdateStateSuccess=ProfileUpdateState.success(productResponse);
            mutableLiveData.setValue(profileUpdateStateSuccess);
        } else {
            androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
            ProductResponse productResponse=response.body();
            // An error response may have no body; its error state, holding null, is
            // posted then.
            if(productResponse!=null) {
                productResponse.getClass();
            }
            ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(productResponse);
            mutableLiveData.setValue(profileUpdateStateError);
        }
    }
}
