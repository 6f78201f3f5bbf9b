/*
 * Exposes account calls to screens in two ways. Each sign-in, reset and password method makes a
 * fresh LiveData, enqueues the repository call with an AccountCallback that fills it, and returns
 * it, so every call gets its own result stream. The avatar and profile loads instead run as Rx
 * streams on the io scheduler and deliver on the main thread. Their subscriptions are held in one
 * CompositeDisposable that onCleared clears, which drops any pending deliveries once the owner is
 * gone.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import profiles.Profile;
import status.ActionResult;
import ua.ApiClient;
import ua.ProfileUpdateState;

/**
 * Account view model: e-mail and social sign-in, password reset, and the viewer profiles with the
 * picker's edit mode and title.
 */
public class UserViewModel extends ViewModel {
    public final ApiClient repository;
    /**
     * Starts false, so the profile picker opens outside edit mode until a screen sets it.
     */
    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> toolbarTitle = new MutableLiveData<>();
    public final MutableLiveData<List<Profile>> profiles = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public UserViewModel(ApiClient repository) {
        this.repository = repository;
    }

    /**
     * The returned LiveData has no value until the call answers. Callers must observe it, and each
     * call to login makes a new one rather than reusing an earlier one.
     */
    public MutableLiveData<ProfileUpdateState> login(String email, String password) {
        MutableLiveData<ProfileUpdateState> result = new MutableLiveData<>();
        repository.login(email, password).enqueue(new AccountCallback(result));
        return result;
    }

    public MutableLiveData<ProfileUpdateState> socialLogin(String provider, String name, String email, String token) {
        MutableLiveData<ProfileUpdateState> result = new MutableLiveData<>();
        repository.socialLogin(provider, name, email, token).enqueue(new AccountCallback(result));
        return result;
    }

    public MutableLiveData<ProfileUpdateState> forgotPassword(String email) {
        MutableLiveData<ProfileUpdateState> result = new MutableLiveData<>();
        repository.forgotPassword(email).enqueue(new AccountCallback(result));
        return result;
    }

    public MutableLiveData<ProfileUpdateState> updatePassword(String email, String code, String password) {
        MutableLiveData<ProfileUpdateState> result = new MutableLiveData<>();
        repository.updatePassword(email, code, password).enqueue(new AccountCallback(result));
        return result;
    }

    /** Stores the avatar of the social account on the server; a failure posts null. */
    public MutableLiveData<ActionResult> updateSocialAvatar(String avatarUrl) {
        MutableLiveData<ActionResult> result = new MutableLiveData<>();
        disposables.add(repository.updateSocialAvatar(avatarUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> result.setValue(null)));
        return result;
    }

    public void loadProfiles() {
        disposables.add(repository.getProfiles().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profiles::setValue, error -> profiles.setValue(null)));
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription but leaves the container usable. It only runs
        // when the owner clears this model.
        disposables.clear();
    }
}
