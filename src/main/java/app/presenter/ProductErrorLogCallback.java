/*
 * Retrofit callback that maps a ProductResponse call onto a ProfileUpdateState in the given
 * MutableLiveData. A 2xx status gives success with the body, any other status gives error with the
 * body, and a network or conversion failure gives error(null). Only the non-2xx branch logs,
 * through Timber at debug level, after the error state is posted.
 */
package app.presenter;

import ua.ProfileUpdateState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import da.ProductResponse;
import timber.log.Timber;

public final class ProductErrorLogCallback implements Callback<ProductResponse> {
    public ProductErrorLogCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.liveData=mutableLiveData;
    }

    public final androidx.lifecycle.MutableLiveData liveData;

    @Override
    public final void onFailure(Call<ProductResponse> call, Throwable th) {
        th.getMessage();
        androidx.lifecycle.MutableLiveData mutableLiveData=this.liveData;
        ProfileUpdateState profileUpdateStateError=ProfileUpdateState.error(null);
        mutableLiveData.setValue(profileUpdateStateError);
    }

    @Override
    public final void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

        // isSuccessful is true for status codes 200 to 299, so a 2xx reply with an empty body
        // posts success holding null.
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
            // The "%s" placeholder takes response.body(), which may be null on an error response.
            Timber.d(new StringBuilder().append("Errror%s").toString(), new Object[]{response.body()});
        }
    }
}
