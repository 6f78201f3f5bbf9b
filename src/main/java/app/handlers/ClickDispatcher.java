package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.telsavo.ui.payment.PaymentDetails;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;

/** Click dispatcher: kind 4 restarts the app after a card payment, 7 asks for storage access in the settings. */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            PaymentDetails paymentDetails = (PaymentDetails) target;
            paymentDetails.startActivity(new Intent(paymentDetails, SplashActivity.class));
            paymentDetails.finish();
        } else {
            // 199 is the request code the permission result comes back with.
            ActivityCompat.requestPermissions((SettingsActivity) target, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 199);
        }
    }
}
