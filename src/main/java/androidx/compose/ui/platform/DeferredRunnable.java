package androidx.compose.ui.platform;

import android.content.Intent;

import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.splash.SplashActivity;

/**
 * Work posted for later, chosen by kind: 7 leaves the splash screen for the main screen.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            SplashActivity splash = (SplashActivity) target;
            splash.startActivity(new Intent(splash, BaseActivity.class));
            splash.finish();
        }
    }
}
