/*
 * LiveData observer for the avatar upload result that shows a short toast on each emitted state,
 * picking the success or failure string.
 */
package callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.telsavo.R;
import com.telsavo.ui.profile.EditProfileActivity;

import ua.ProfileUpdateState;

/** Result of the avatar upload (kind 4): a short message either way. */
public final class ResultObserver implements Observer<ProfileUpdateState> {
    public final EditProfileActivity activity;
    public final int kind;

    public ResultObserver(EditProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(ProfileUpdateState state) {
        // Only Status.SUCCESS counts as done; any other status shows avatar_not_updated.
        boolean done = state.status == ProfileUpdateState.Status.SUCCESS;
        Toast.makeText(activity, done ? R.string.avatar_updated : R.string.avatar_not_updated, Toast.LENGTH_SHORT).show();
    }
}
