/*
 * Ends the session when a product emission arrives, without reading the product's contents. It
 * shows a subscription-ended toast through the owner's fragment, opens SplashActivity and finishes
 * the current activity. The subscribe, error and completion callbacks are empty, so a failed
 * source causes no toast and no navigation.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads3.ViewUtils;
import com.telsavo.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import da.ProductResponse;

public final class SubscriptionEndSubscriber implements io.reactivex.Observer {
    public final app.home.SubscriptionStatusSubscriber owner;

    public SubscriptionEndSubscriber(app.home.SubscriptionStatusSubscriber fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onNext(@NotNull Object value) {
        ProductResponse product = (ProductResponse) value;

        app.home.SubscriptionStatusSubscriber owner = this.owner;
        ViewUtils.showToast(owner.fragment.requireActivity(), "You Subscription has ended !");
        Fragment frag = owner.fragment;

        // requireActivity() throws IllegalStateException once the fragment is detached, so the
        // emission must arrive while the owner's fragment is still attached.
        FragmentActivity activity = frag.requireActivity();
        Intent intent = new Intent(activity, SplashActivity.class);
        frag.startActivity(intent);
        // finish() runs after startActivity, so the splash screen replaces the current activity.
        frag.requireActivity().finish();
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
