/*
 * RxJava observer whose only active callback is onNext: each emitted product response shows a
 * short toast, opens the splash screen and closes the settings activity. onSubscribe, onError and
 * onComplete are empty, so errors leave the screen as it is.
 */
package settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;

import da.ProductResponse;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SubscriptionExpiredSubscriber implements Observer {

    public final SettingsActivity activity;

    public SubscriptionExpiredSubscriber(SettingsActivity settingsActivity) {
        super();
        this.activity = settingsActivity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable error) {
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // The cast only checks the type; no field is read, so the outcome never depends on what
        // the response holds.
        ProductResponse response = (ProductResponse) obj;

        SettingsActivity settingsActivity = activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(settingsActivity, "You Subscription has ended !", 0).show();
        settingsActivity.startActivity(new Intent(settingsActivity, SplashActivity.class));
        // Finishing after starting the splash screen leaves no settings screen behind it on the
        // back stack.
        settingsActivity.finish();
    }
}
