/*
 * Runs a two-step password reset in one activity by switching between the e-mail form, the reset
 * form and a loader. sendCode validates the address and asks the backend for a code, and
 * handleResetState then shows the reset form or brings the e-mail form back. resetPassword
 * validates the code and the new password and sends them with the same address. onPasswordReset
 * returns to sign-in on success and shows the reset form again otherwise.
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
import com.google.android.material.textfield.TextInputLayout;
import com.telsavo.R;

import java.util.Objects;

import javax.inject.Inject;

import app.observers.SwitchingObserver;
import app.settings.AuthState;
import app.ui.listeners.LiveDataObserver3;
import config.AdConfigHolder;
import dagger.android.AndroidInjection;
import ua.ProfileUpdateState;
import viewmodel.UserViewModel;

/**
 * Password reset: the backend mails a code to the address, then the code and a new password
 * set it.
 */
public class PasswordForget extends AppCompatActivity {
    @Inject
    public SharedPreferences preferences;
    @Inject
    public AuthState sessionStore;
    @Inject
    public AdConfigHolder sessionManager;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public UserViewModel viewModel;
    public TextInputLayout emailLayout;
    public TextInputLayout codeLayout;
    public TextInputLayout passwordLayout;
    public View emailForm;
    public View resetForm;
    public View loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        emailLayout = findViewById(R.id.email_layout);
        codeLayout = findViewById(R.id.code_layout);
        passwordLayout = findViewById(R.id.password_layout);
        emailForm = findViewById(R.id.email_form);
        resetForm = findViewById(R.id.reset_form);
        loader = findViewById(R.id.loader);
        findViewById(R.id.send_button).setOnClickListener(v -> sendCode());
        findViewById(R.id.reset_button).setOnClickListener(v -> resetPassword());
    }

    /**
     * The field is read fresh on each call; the e-mail form is hidden once a code is sent, so the
     * reset request normally uses the address the code went to.
     */
    public String email() {
        return Objects.requireNonNull(emailLayout.getEditText()).getText().toString();
    }

    public void sendCode() {
        // A new validator on each click holds only this form's field, so the hidden reset fields
        // are not checked here.
        AwesomeValidation validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        validator.addValidation(this, R.id.email_layout, Patterns.EMAIL_ADDRESS, R.string.err_email);
        if (validator.validate()) {
            emailForm.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            viewModel.forgotPassword(email()).observe(this, new LiveDataObserver3(this, 3));
        }
    }

    public void resetPassword() {
        AwesomeValidation validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        validator.addValidation(this, R.id.code_layout, "\\S+", R.string.err_code);
        // Code and password are checked together; if either fails, the form stays and shows its
        // error.
        validator.addValidation(this, R.id.password_layout, "[\\s\\S]{6,}", R.string.err_password);
        if (validator.validate()) {
            // The form is hidden while the request runs so it can't be sent twice; onPasswordReset
            // shows it again on failure.
            resetForm.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            String code = Objects.requireNonNull(codeLayout.getEditText()).getText().toString();
            String password = Objects.requireNonNull(passwordLayout.getEditText()).getText().toString();
            viewModel.updatePassword(email(), code, password).observe(this, new SwitchingObserver(this, 6));
        }
    }

    /** The code was mailed (the reset form shows) or the address was refused. */
    public static void handleResetState(PasswordForget activity, ProfileUpdateState state) {
        // The loader hides whatever the outcome, and exactly one of the two forms is made visible
        // below.
        activity.loader.setVisibility(View.GONE);
        boolean sent = state.status == ProfileUpdateState.Status.SUCCESS;
        activity.emailForm.setVisibility(sent ? View.GONE : View.VISIBLE);
        activity.resetForm.setVisibility(sent ? View.VISIBLE : View.GONE);
        Toast.makeText(activity, sent ? R.string.reset_code_sent : R.string.reset_failed, Toast.LENGTH_SHORT).show();
    }

    /** The new password was set: back to sign-in; else the reset form shows again. */
    public static void onPasswordReset(PasswordForget activity, ProfileUpdateState state) {
        activity.loader.setVisibility(View.GONE);
        if (state.status == ProfileUpdateState.Status.SUCCESS) {
            Toast.makeText(activity, R.string.password_updated, Toast.LENGTH_SHORT).show();
            // Starts a new sign-in screen and closes this one.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else {
            // Only the reset form comes back, still holding the entered code, so the user can
            // retry.
            activity.resetForm.setVisibility(View.VISIBLE);
            Toast.makeText(activity, R.string.reset_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
