/*
 * Signs users in three ways and opens UserProfiles once the backend accepts them. E-mail login
 * validates the form, shows the loader and observes viewModel.login. Google login comes back
 * through onActivityResult, which stores the account's photo under "social_avatar" and calls
 * socialLogin; on success that photo may be uploaded first. On success onProfileUpdate and
 * handleUpdate save the user in authState, and on failure they bring the form back with the login
 * error dialog. Other buttons open registration, password reset or phone sign-in.
 */
package com.telsavo.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.telsavo.R;
import com.telsavo.ui.register.RegisterActivity;
import com.telsavo.ui.users.PhoneAuthActivity;
import com.telsavo.ui.users.UserProfiles;

import java.util.Objects;

import javax.inject.Inject;

import app.ads3.DialogHelper;
import app.genres.ForwardingObserver;
import app.home.MultiActionClickListener;
import app.home.TaggedChangeObserver;
import app.listeners.MultiClickListener;
import app.settings.AuthState;
import app.ui.listeners.ActivityUpdateObserver;
import app.ui.listeners.ClickDispatcher;
import config.AdConfigHolder;
import da.ProductResponse;
import dagger.android.AndroidInjection;
import repository.MediaRepository;
import status.ActionResult;
import ua.ProfileUpdateState;
import viewmodel.UserViewModel;

/**
 * Sign-in screen: e-mail and password against the backend, Google and phone sign-in, links to
 * registration and password reset, or going on without an account.
 */
public class LoginActivity extends AppCompatActivity {
    public static int initMarker;
    public static int CLASS_INIT;
    /** Request code of the Google sign-in result. */
    public static final int RC_GOOGLE = 9002;

    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;
    @Inject
    public AuthState authState;
    @Inject
    public AdConfigHolder settingsManager;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public UserViewModel viewModel;
    public GoogleSignInClient googleSignInClient;
    public AwesomeValidation validator;
    public View formContainer;
    public View loader;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields such as viewModelFactory are
        // set before anything below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        googleSignInClient = new GoogleSignInClient();
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        emailLayout = findViewById(R.id.email_layout);
        passwordLayout = findViewById(R.id.password_layout);
        validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        validator.addValidation(this, R.id.email_layout, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // The password needs at least six characters of any kind, spaces included: "abc12" fails
        // and "abc 12" passes.
        validator.addValidation(this, R.id.password_layout, "[\\s\\S]{6,}", R.string.err_password);
        findViewById(R.id.login_button).setOnClickListener(new app.ads.ClickDispatcher(this, 2));
        findViewById(R.id.google_button).setOnClickListener(new ClickDispatcher(this, 5));
        findViewById(R.id.skip_button).setOnClickListener(new MultiClickListener(this, 3));
        findViewById(R.id.website_button).setOnClickListener(new MultiActionClickListener(this, 2));
        findViewById(R.id.register_button).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.forgot_button).setOnClickListener(v -> startActivity(new Intent(this, PasswordForget.class)));
        findViewById(R.id.phone_button).setOnClickListener(v -> startActivity(new Intent(this, PhoneAuthActivity.class)));
    }

    public void showLoader(boolean loading) {
        formContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The sign-in button: checks the form, then asks the backend. */
    public static void handleClick(LoginActivity activity) {
        String email = Objects.requireNonNull(activity.emailLayout.getEditText()).getText().toString();
        String password = Objects.requireNonNull(activity.passwordLayout.getEditText()).getText().toString();
        // Old field errors are cleared first, so only the messages from this validation show.
        activity.emailLayout.setError(null);
        activity.passwordLayout.setError(null);
        // When validation fails, the loader stays hidden and no request is sent.
        if (activity.validator.validate()) {
            activity.showLoader(true);
            activity.viewModel.login(email, password).observe(activity, new ForwardingObserver(activity, 4));
        }
    }

    /** Result of the e-mail sign-in. */
    public static void onProfileUpdate(LoginActivity activity, ProfileUpdateState state) {
        // Any status other than SUCCESS hides the loader and shows the error dialog, so the form
        // is back for another try. On success openProfiles finishes this activity.
        if (state.status == ProfileUpdateState.Status.SUCCESS) {
            activity.authState.saveUser((ProductResponse) state.data);
            activity.openProfiles();
        } else {
            activity.showLoader(false);
            DialogHelper.showLoginErrorDialog(activity);
        }
    }

    /** Result of the Google sign-in on the backend; the account's photo becomes the avatar. */
    public static void handleUpdate(LoginActivity activity, ProfileUpdateState state) {
        // Failures go to the same handling as the e-mail path, since a non-SUCCESS status takes
        // its else branch.
        if (state.status != ProfileUpdateState.Status.SUCCESS) {
            onProfileUpdate(activity, state);
            return;
        }
        activity.authState.saveUser((ProductResponse) state.data);
        // This value was written in onActivityResult from the Google account's photo. When it is
        // missing, profiles open at once with no upload.
        String avatar = activity.sharedPreferences.getString("social_avatar", null);
        if (avatar == null) {
            activity.openProfiles();
        } else {
            activity.viewModel.updateSocialAvatar(avatar).observe(activity, new TaggedChangeObserver(2, activity, avatar));
        }
    }

    /** The avatar of the social account was stored (or not); sign-in goes on either way. */
    public static void onLoginResult(LoginActivity activity, String url, ActionResult result) {
        // A null result or a status other than 1 counts as not saved. The toast names the URL, but
        // profiles open anyway.
        if (result == null || result.getStatus() != 1) {
            Toast.makeText(activity, activity.getString(R.string.avatar_not_saved, url), Toast.LENGTH_SHORT).show();
        }
        activity.openProfiles();
    }

    /**
     * Same as onLoginResult.
     */
    public static void onSocialLoginResult(LoginActivity activity, String url, ActionResult result) {
        onLoginResult(activity, url, result);
    }

    public void openProfiles() {
        startActivity(new Intent(this, UserProfiles.class));
        // finish takes the sign-in screen off the back stack, so back does not return to it.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in or another request ends here quietly, with no error shown.
        if (requestCode != RC_GOOGLE || resultCode != RESULT_OK) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (!task.isSuccessful()) {
            DialogHelper.showLoginErrorDialog(this);
            return;
        }
        GoogleSignInAccount account = task.getResult();
        // The photo is stored before the backend call so handleUpdate can read it when the result
        // arrives. A null value removes the key, so an older photo is not reused.
        sharedPreferencesEditor.putString("social_avatar", account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString()).apply();
        showLoader(true);
        // The display name, e-mail and ID token go to the backend; the loader stays up until the
        // observer reports.
        viewModel.socialLogin("google", account.getDisplayName(), account.getEmail(), account.getIdToken())
                .observe(this, new ActivityUpdateObserver(this, 4));
    }
}
