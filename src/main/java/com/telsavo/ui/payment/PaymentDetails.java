/*
 * Reads four card fields when the pay button is tapped and passes them to the view model's
 * payWithPaypal call, watching the returned LiveData with an observer tied to this activity's
 * lifecycle.
 */
package com.telsavo.ui.payment;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telsavo.R;
import com.telsavo.ui.viewmodels.LoginViewModel;

import javax.inject.Inject;

import app.ui.listeners.ActivityUpdateObserver;
import dagger.android.AndroidInjection;

/** Card form (holder, number, expiry, CVV) paid through the backend's PayPal card processing. */
public class PaymentDetails extends AppCompatActivity {
    public static final int FLAG = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected factory is set before anything in
        // the activity uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The fields are read at tap time, not at creation, so each tap sends the current text and
        // starts a new call with its own observer.
        findViewById(R.id.pay_button).setOnClickListener(v -> viewModel.payWithPaypal(text(R.id.card_name),
                text(R.id.card_number), text(R.id.card_expiry), text(R.id.card_cvv))
                .observe(this, new ActivityUpdateObserver(this, 8)));
    }

    /**
     * Returns the raw text; it is not trimmed, and an empty field gives an empty string.
     */
    public String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
