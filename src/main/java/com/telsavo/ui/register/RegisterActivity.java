/*
 * Collects a name, e-mail and password and checks them with AwesomeValidation rules that mark
 * errors on the matching TextInputLayouts. The register click is handed to MultiClickListener,
 * tagged 6, together with this screen. The injected repository, settings and UserViewModel are
 * kept in public fields for that listener to use.
 */
package com.telsavo.ui.register;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.textfield.TextInputLayout;
import com.telsavo.R;

import javax.inject.Inject;

import app.listeners.MultiClickListener;
import app.settings.AuthState;
import config.AdConfigHolder;
import dagger.android.AndroidInjection;
import repository.MediaRepository;
import viewmodel.UserViewModel;

/** Registration form (name, e-mail, password); the backend answers with the new signed-in user. */
public class RegisterActivity extends AppCompatActivity {
    @Inject
    public AuthState authState;
    @Inject
    public AdConfigHolder settingsManager;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public UserViewModel viewModel;
    public AwesomeValidation validator;
    public Binding binding;

    /** The form's views. */
    public static final class Binding {
        public final TextInputLayout nameLayout;
        public final TextInputLayout emailLayout;
        public final TextInputLayout passwordLayout;
        public final LinearLayout formContainer;
        public final ProgressBar loader;

        Binding(AppCompatActivity activity) {
            nameLayout = activity.findViewById(R.id.name_layout);
            emailLayout = activity.findViewById(R.id.email_layout);
            passwordLayout = activity.findViewById(R.id.password_layout);
            formContainer = activity.findViewById(R.id.form_container);
            loader = activity.findViewById(R.id.loader);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory and the other injected fields
        // are set before anything below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding looks its views up with findViewById, so it must be built after setContentView;
        // built earlier, it would hold nulls.
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        // The name passes when some line holds a non-space character: "  Ann" passes, while a
        // field of only spaces fails.
        validator.addValidation(this, R.id.name_layout, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name);
        validator.addValidation(this, R.id.email_layout, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // Any characters count, but there must be at least six: "abc12" fails and "abc123" passes.
        validator.addValidation(this, R.id.password_layout, "[\\s\\S]{6,}", R.string.err_password);
        findViewById(R.id.register_button).setOnClickListener(new MultiClickListener(this, 6));
        // Going to sign-in only closes this screen and returns to whatever started it.
        findViewById(R.id.login_button).setOnClickListener(v -> finish());
    }

    /** Shows the form again after a refused registration. */
    public void showForm() {
        binding.formContainer.setVisibility(View.VISIBLE);
        // Hides the loader that replaced the form while the request ran.
        binding.loader.setVisibility(View.GONE);
    }
}
