/*
 * Rx observer of the add-profile request: a result clears the name field and asks the view model
 * to reload the profiles, while an error only shows a toast.
 */
package observers;

import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.users.UserProfiles;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import status.ActionResult;

/** Answer of adding a profile: the list reloads and the name field clears. */
public final class ProfileUpdateObserver implements Observer<ActionResult> {
    public final UserProfiles activity;

    public ProfileUpdateObserver(UserProfiles activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ActionResult result) {
        // The field is cleared before the reload is requested.
        activity.binding.profileNameLayout.getEditText().setText(null);
        activity.viewModel.loadProfiles();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, R.string.profile_not_added, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
