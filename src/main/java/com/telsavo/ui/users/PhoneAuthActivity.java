/*
 * Runs phone sign-in in two steps. The send-code click goes to MultiActionClickListener tag 7, and
 * Firebase's answers come back through the PhoneVerificationCallbacks built with this screen. The
 * verify click passes the typed code to ClickActionListener tag 20. Once verified, the country
 * code and number go to the backend's socialLogin with the stored verification id. On success the
 * user is saved and the main screen opens.
 */
package com.telsavo.ui.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;

import javax.inject.Inject;

import app.home.MultiActionClickListener;
import app.presenter.ProductFetcher;
import app.settings.AuthState;
import app.ui.listeners.ClickActionListener;
import config.CommentConfig;
import da.ProductResponse;
import dagger.android.AndroidInjection;
import ua.ProfileUpdateState;
import viewmodel.AccountCallback;

/**
 * Phone sign-in: Firebase sends a code to the number; once the code is confirmed the backend signs
 * the number in.
 */
public class PhoneAuthActivity extends AppCompatActivity {
    public static int CLASS_INIT;

    @Inject
    public ProductFetcher productFetcher;
    @Inject
    public CommentConfig tokenManager;
    @Inject
    public AuthState authState;

    public Binding binding;
    public FirebaseAuth firebaseAuth;
    public FirebaseAuth auth;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;

    /** The screen's views; phoneNumber and phoneInput are the same number field. */
    public static final class Binding {
        public final EditText countryCode;
        public final EditText phoneNumber;
        public final EditText phoneInput;
        public final EditText codeInput;
        public final View codeForm;
        public final View loader;

        Binding(AppCompatActivity activity) {
            countryCode = activity.findViewById(R.id.country_code);
            phoneNumber = activity.findViewById(R.id.phone_number);
            phoneInput = phoneNumber;
            codeInput = activity.findViewById(R.id.code_input);
            codeForm = activity.findViewById(R.id.code_form);
            loader = activity.findViewById(R.id.loader);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        binding = new Binding(this);
        firebaseAuth = FirebaseAuth.getInstance();
        // auth, callbacks and verificationCallbacks are aliases of the objects created just before
        // them.
        auth = firebaseAuth;
        callbacks = new PhoneVerificationCallbacks(this);
        verificationCallbacks = callbacks;
        findViewById(R.id.send_code_button).setOnClickListener(new MultiActionClickListener(this, 7));
        findViewById(R.id.verify_button).setOnClickListener(v ->
                new ClickActionListener(20, this, binding.codeInput.getText().toString()).onClick(v));
    }

    /** Firebase sent the code: the code field shows. */
    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
        // The verification id is kept for the socialLogin call in onPhoneVerified; until
        // onCodeSent runs, it is null.
        verificationId = id;
        resendToken = token;
        binding.codeForm.setVisibility(View.VISIBLE);
    }

    /** Firebase confirmed the number: the backend signs it in. */
    public void onPhoneVerified() {
        binding.loader.setVisibility(View.VISIBLE);
        // No separator is added: "+1" and "5550100" become "+15550100".
        String phone = binding.countryCode.getText().toString() + binding.phoneNumber.getText().toString();
        // A fresh LiveData is made for each attempt, and AccountCallback delivers the request's
        // result into it.
        MutableLiveData<ProfileUpdateState> result = new MutableLiveData<>();
        productFetcher.api.socialLogin("phone", phone, "", verificationId).enqueue(new AccountCallback(result));
        // Observed with this activity's lifecycle, so no result is delivered after the screen is
        // destroyed.
        result.observe(this, state -> {
            binding.loader.setVisibility(View.GONE);
            // Only SUCCESS signs the user in; every other status shows the failure toast.
            if (state.status == ProfileUpdateState.Status.SUCCESS) {
                // The success payload is cast to ProductResponse before it is saved.
                authState.saveUser((ProductResponse) state.data);
                startActivity(new Intent(this, BaseActivity.class));
                // Finishing keeps the back button from returning to the sign-in screen.
                finish();
            } else {
                Toast.makeText(this, R.string.phone_sign_in_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
