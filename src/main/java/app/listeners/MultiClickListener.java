/*
 * Shared click listener whose type, fixed at construction, selects one of ten actions and the
 * class that target is cast to. Several types start another activity and finish the current one.
 * Others forward a click, open a dialog, request permissions, or start an RxJava call whose result
 * reaches an observer on the main thread.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.payment.PaymentPaypal;
import com.telsavo.ui.register.RegisterActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.telsavo.ui.users.UserProfiles;

import app.dialog.BaseDialogFragment;
import app.genres.GenreViewHolder;
import androidx.core.app.ActivityCompat;
import observers.ProfileUpdateObserver;
import registration.RegisterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import tracks.TrackSelectionManager;
import streaming.StreamingFragment2;
import viewmodel.UserViewModel;

import java.util.Objects;

// Shared click listener; the type selects which action runs on the target.
public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type not listed does nothing.
        switch (this.type) {
            // Type 0 is the positive button of the download dialog, as wired in
            // DialogShowListener.
            case 0:
                ((CloseDialogListener) this.target).handlePositiveButton();
                return;
            case 1:
                FileManagerDialog fileManagerDialog = (FileManagerDialog) this.target;
                // The tag check keeps a second new-folder dialog from opening on repeated taps;
                // the created dialog is also stored in the activity's inputNameDialog field.
                if (fileManagerDialog.getSupportFragmentManager().findFragmentByTag("input_name_dialog") == null) {
                    fileManagerDialog.inputNameDialog = BaseDialogFragment.newInstance(fileManagerDialog.getString(R.string.dialog_new_folder_title), null, R.layout.dialog_text_input, fileManagerDialog.getString(R.string.ok), fileManagerDialog.getString(R.string.cancel), false);
                    fileManagerDialog.inputNameDialog.show(fileManagerDialog.getSupportFragmentManager(), "input_name_dialog");
                    return;
                }
                return;
            case 2:
                ((GenreViewHolder) this.target).binding.actionButton.performClick();
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) this.target;
                loginActivity.startActivity(new Intent(loginActivity, BaseActivity.class));
                loginActivity.finish();
                return;
            case 4:
                PaymentPaypal paymentPaypal = (PaymentPaypal) this.target;
                paymentPaypal.startActivity(new Intent(paymentPaypal, SplashActivity.class));
                paymentPaypal.finish();
                return;
            case 5:
                TrackSelectionManager trackSelectionManager = (TrackSelectionManager) this.target;
                // Reports a positive-button press (-1, the platform code) to the stored listener,
                // then dismisses the dialog.
                trackSelectionManager.listener.onClick(trackSelectionManager.getDialog(), -1);
                trackSelectionManager.dismiss();
                return;
            case 6:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                // requireNonNull fails at once if a layout has no EditText; all three values are
                // read before any errors are cleared.
                String name = Objects.requireNonNull(registerActivity.binding.nameLayout.getEditText()).getText().toString();
                String email = Objects.requireNonNull(registerActivity.binding.emailLayout.getEditText()).getText().toString();
                String password = Objects.requireNonNull(registerActivity.binding.passwordLayout.getEditText()).getText().toString();
                // Old errors are cleared first, so only problems found by this validation remain.
                registerActivity.binding.nameLayout.setError((CharSequence) null);
                registerActivity.binding.emailLayout.setError((CharSequence) null);
                registerActivity.binding.passwordLayout.setError((CharSequence) null);
                if (registerActivity.validator.validate()) {
                    // On valid input the form is hidden (8 is GONE) and the loader shown (0 is
                    // VISIBLE); registration subscribes on the io scheduler, and RegisterObserver
                    // handles its result on the main thread.
                    registerActivity.binding.formContainer.setVisibility(8);
                    registerActivity.binding.loader.setVisibility(0);
                    registerActivity.viewModel.repository.register(name, email, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterObserver(registerActivity));
                    return;
                }
                return;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Asks for storage read and write permissions; 199 is the request code the
                // activity's result callback receives.
                ActivityCompat.requestPermissions(settingsActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 199);
                return;
            case 8:
                StreamingFragment2 streamingFragment2 = (StreamingFragment2) this.target;
                streamingFragment2.setupObservers();
                streamingFragment2.binding.refreshButton.performClick();
                return;
            case 9:
                UserProfiles userProfiles = (UserProfiles) this.target;
                UserViewModel userViewModel = userProfiles.viewModel;
                String profileName = Objects.requireNonNull(userProfiles.binding.profileNameLayout.getEditText()).getText().toString();
                // Type 9 sends the profile name text as it stands, without validation, on the
                // computation scheduler; ProfileUpdateObserver receives the result on the main
                // thread.
                userViewModel.repository.updateProfile(profileName).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileUpdateObserver(userProfiles));
                return;
        }
    }
}
