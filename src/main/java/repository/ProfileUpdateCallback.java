package repository;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ua.ProfileUpdateState;

/** Posts the answer of a profile, password or avatar update: success with the body, else an error. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProfileUpdateCallback implements Callback {
    public final MutableLiveData liveData;

    public ProfileUpdateCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            liveData.setValue(ProfileUpdateState.success(response.body()));
        } else {
            liveData.setValue(ProfileUpdateState.error(response.message()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        liveData.setValue(ProfileUpdateState.error(t.getMessage()));
    }
}
