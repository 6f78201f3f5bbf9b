/*
 * RxJava observer that reacts to each emitted product response in three steps. It tells the user
 * the subscription ended, starts the splash screen and finishes the settings activity.
 * Subscription, errors and completion trigger nothing.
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

public final class SubscriptionEndSubscriber implements Observer {

    public final SettingsActivity activity;

    public SubscriptionEndSubscriber(SettingsActivity settingsActivity) {
        super();
        this.activity = settingsActivity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // The cast throws ClassCastException for any other type; the response's contents are never
        // read, so every emission leads to the same exit.
        ProductResponse response = (ProductResponse) obj;

        SettingsActivity settingsActivity = activity;
        Toast.makeText(settingsActivity, "You Subscription has ended !", 0).show();
        settingsActivity.startActivity(new Intent(settingsActivity, SplashActivity.class));
        // Calling finish() after startActivity removes settings from the back stack, so pressing
        // back on the splash screen does not return here.
        settingsActivity.finish();
    }
}
