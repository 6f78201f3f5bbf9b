/*
 * Takes the result of a Firebase phone-credential sign-in task. It either tells the waiting
 * activity that the number is verified or shows a short failure toast, and nothing is retried
 * here.
 */
package auth;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.telsavo.R;
import com.telsavo.ui.users.PhoneAuthActivity;

/** End of the Firebase phone sign-in: on success the backend signs the number in. */
public final class PhoneAuthCompleteListener implements OnCompleteListener<AuthResult> {
    public final PhoneAuthActivity activity;

    public PhoneAuthCompleteListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // Only a successful task reaches the activity; a failed or cancelled task ends at the
        // toast.
        if (task.isSuccessful()) {
            activity.onPhoneVerified();
        } else {
            Toast.makeText(activity, R.string.phone_sign_in_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
