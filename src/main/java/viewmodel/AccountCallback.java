package viewmodel;

import androidx.lifecycle.MutableLiveData;

import da.ProductResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ua.ProfileUpdateState;

/**
 * Posts the answer of an account call: success with the returned user, else an error with the
 * HTTP message, so a refused sign-in does not leave the screen loading.
 */
public final class AccountCallback implements Callback<ProductResponse> {
    public final MutableLiveData<ProfileUpdateState> liveData;

    public AccountCallback(MutableLiveData<ProfileUpdateState> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            liveData.setValue(ProfileUpdateState.success(response.body()));
        } else {
            liveData.setValue(ProfileUpdateState.error(response.message()));
        }
    }

    @Override
    public void onFailure(Call<ProductResponse> call, Throwable t) {
        liveData.setValue(ProfileUpdateState.error(t.getMessage()));
    }
}
