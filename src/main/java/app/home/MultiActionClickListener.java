/*
 * Routes a click to one of eight actions, chosen by the integer kind set at construction. Each
 * action works on its own kind of screen passed as target. The actions are a full sign-out,
 * opening a sort dropdown, opening the website, hiding a player overlay, closing the profile
 * editor, showing an About dialog, leaving a streaming screen with a custom animation, and
 * starting phone number verification. A kind outside 0 to 7 makes the click do nothing. The
 * listener keeps no state beyond its two final fields.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads3.ViewUtils;
import app.genres.GenresFragment;
import app.player.callbacks.PlayerBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.listeners.CallbackHelpers;
import app.ui.listeners.DialogDismissListener2;
import settings.ColorDialogClickListener;
import settings.LinkClickListener;

import com.telsavo.R;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.users.PhoneAuthActivity;
import com.telsavo.ui.users.PhoneVerificationCallbacks;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

/**
 * One click listener type shared by many screens. kind selects the action and target must be the
 * type that branch casts to.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Matched against 0 to 7 in onClick; any other value turns every click into a no-op.
     */
    public final int kind;
    /**
     * If this does not match the type expected by kind, the click throws ClassCastException rather
     * than failing quietly.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                // Signs out and clears all stored session data before restarting at the splash screen
                SubscriptionStatusSubscriber statusSubscriber = (SubscriptionStatusSubscriber) target;
                DetailsFragment fragment = statusSubscriber.fragment;
                // The sign-in client's sign-out runs asynchronously. Its completion listener is
                // registered against the activity, so it is dropped once that activity stops.
                Task<Void> task = fragment.signInClient.signOut();
                OnCompleteListener<Void> listener = new CallbackHelpers();
                task.addOnCompleteListener(fragment.requireActivity(), listener);
                // The server logout runs on a new thread and its result goes to EmptySubscriber.
                // The local clearing below does not wait for it, so session data is wiped even if
                // the request is still pending or fails.
                fragment.userRepository.api.logout()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EmptySubscriber());
                LoginManager.getInstance().logOut();
                fragment.tokenManager.clear();
                fragment.authManager.clear();
                fragment.settingsManager.clear();
                fragment.subscriptionManager.clear();
                fragment.deviceManager.reset();
                fragment.deviceManager.clear();
                // The splash activity is started in a cleared task, so the current screen does not
                // stay beneath it.
                Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
                return;
            case 1:
                ((GenresFragment) target).binding.sortSpinner.performClick();
                return;
            case 2:
                LoginActivity loginActivity = (LoginActivity) target;
                int i = LoginActivity.CLASS_INIT;
                loginActivity.getClass();
                // Builds a VIEW intent from the website URL in the settings manager. If no
                // installed app can handle it, startActivity throws ActivityNotFoundException.
                loginActivity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(loginActivity.settingsManager.getSettings().getWebsiteUrl())));
                return;
            case 3:
                PlayerBinding mainPlayer = (EasyPlexMainPlayer) target;
                int j = EasyPlexMainPlayer.CLASS_INIT;
                // GONE hides the overlay and also removes the space it took in the layout.
                mainPlayer.binding.overlayLayout.setVisibility(view.GONE);
                return;
            case 4:
                Activity activity = (EditProfileActivity) target;
                int k = EditProfileActivity.DEFAULT_VALUE;
                // Finishing the profile editor returns the user to whatever is below it in the
                // task.
                activity.finish();
                return;
            case 5:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int m = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                Dialog dialog = new Dialog(settingsActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView is called.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                // A fully transparent background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ImageView imageView = dialog.findViewById(R.id.logo_aboutus);
                TextView textView = dialog.findViewById(R.id.app_version);
                // The version prefix and the latest version are joined with nothing in between.
                // For a prefix P and a version V, the label reads PV.
                textView.setText(String.format("%s%s", settingsActivity.getString(R.string.version),
                        settingsActivity.cacheInfo.getSettings().getLatestVersion()));
                ViewUtils.loadLogo(settingsActivity, imageView);
                WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                android.support.v4.media.b_2.i(dialog, attributes);
                // -2 is WRAP_CONTENT, so the dialog window sizes itself to its content in both
                // directions.
                attributes.width = -2;
                attributes.height = -2;
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new LinkClickListener(settingsActivity, 1));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 12));
                dialog.findViewById(R.id.app_url).setOnClickListener(new ColorDialogClickListener(settingsActivity, 2));
                dialog.show();
                // The wrap-content size prepared above only reaches the window here, after the
                // dialog has been shown.
                dialog.getWindow().setAttributes(attributes);
                return;
            case 6:
                StreamingetailsActivity detailsActivity = (StreamingetailsActivity) target;
                int n = StreamingetailsActivity.CLASS_INIT;
                detailsActivity.onBackPressed();
                // overridePendingTransition has to follow the call that closes the activity, or
                // the custom split animations are not applied to that transition.
                detailsActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
            case 7:
                PhoneAuthActivity authActivity = (PhoneAuthActivity) target;
                int o = PhoneAuthActivity.CLASS_INIT;
                // The full number is the country code text followed directly by the local number.
                // For example, "+1" and "123456789" give "+1123456789".
                String phoneNumber = authActivity.binding.countryCode.getText().toString() + 
                        authActivity.binding.phoneNumber.getText().toString();
                // Only the local part is checked, and it must be at least 9 characters long. With
                // 8 characters the toast is shown and the click stops; with 9 or more,
                // verification proceeds. The country code is not checked.
                if (!(!authActivity.binding.phoneNumber.getText().toString().isEmpty() &&
                        authActivity.binding.phoneNumber.getText().toString().length() >= 9)) {
                    Toast.makeText(authActivity, "Please complete the 9 digits numbers", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(authActivity, phoneNumber, Toast.LENGTH_SHORT).show();
                // Each valid press replaces any earlier callbacks object on the activity, and this
                // new instance is the one handed to the verification request.
                authActivity.verificationCallbacks = new PhoneVerificationCallbacks(authActivity);
                // The request expires after 60 seconds and is bound to this activity.
                PhoneAuthOptions authOptions = new PhoneAuthOptions.Builder(authActivity.firebaseAuth)
                        .setPhoneNumber(phoneNumber)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(authActivity)
                        .setCallbacks(authActivity.verificationCallbacks)
                        .build();
                // This returns immediately; codes and errors arrive later through
                // PhoneVerificationCallbacks.
                PhoneAuthProvider.verifyPhoneNumber(authOptions);
                return;
        }
    }
}
