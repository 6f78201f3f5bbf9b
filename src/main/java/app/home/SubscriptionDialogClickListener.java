/*
 * When clicked, sends a password reset request, watches its result, and shows the prepared dialog.
 * The request's outcome goes into a fresh MutableLiveData filled by ProductUnwrapCallback. A
 * ConfirmationChangeObserver registered on the fragment's view lifecycle then switches the
 * dialog's buttons and shows a toast. Before the dialog appears, its close button is wired to
 * reset the title and buttons. The stored window parameters are applied only after show.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.ProductFetcher;
import app.presenter.ProductUnwrapCallback;

import com.telsavo.R;

public final class SubscriptionDialogClickListener implements View.OnClickListener {
    public final SubscriptionStatusSubscriber host;
    /**
     * Passed to the observer as its confirm button, and to the close listener as well.
     */
    public final Button loginButton;
    /**
     * Passed to the observer as its cancel button, which a successful reset hides.
     */
    public final Button signupButton;
    public final ImageButton closeButton;
    public final Dialog dialog;
    public final TextView titleView;
    public final WindowManager.LayoutParams windowParams;

    public SubscriptionDialogClickListener(SubscriptionStatusSubscriber subscriptionStatusSubscriber, 
                                          Button button, 
                                          Button button2, 
                                          ImageButton imageButton, 
                                          Dialog dialog,
                                          TextView textView, 
                                          WindowManager.LayoutParams layoutParams) {
        this.host = subscriptionStatusSubscriber;
        this.loginButton = button;
        this.signupButton = button2;
        this.closeButton = imageButton;
        this.dialog = dialog;
        this.titleView = textView;
        this.windowParams = layoutParams;
    }

    @Override
    public final void onClick(View view) {
        final SubscriptionStatusSubscriber subscriber = this.host;
        DetailsFragment detailsFragment = subscriber.fragment;
        ProductFetcher productFetcher = detailsFragment.productFetcher;
        
        // Requests the password reset mail; the observer updates the dialog with the result
        final androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        // enqueue runs asynchronously, so the result usually arrives after the observer below is
        // registered. LiveData would still deliver an earlier value once the observer becomes
        // active.
        productFetcher.api.resetPassword().enqueue(new ProductUnwrapCallback(liveData));
        
        // Each click builds its own LiveData and observer, so two clicks send two requests and
        // register two observers.
        final ConfirmationChangeObserver observer = new ConfirmationChangeObserver(
            subscriber, this.loginButton, this.signupButton, this.closeButton
        );
        // getViewLifecycleOwner throws if the fragment has no view, and the observer is removed
        // automatically when that view is destroyed.
        LifecycleOwner lifecycleOwner = detailsFragment.getViewLifecycleOwner();
        liveData.observe(lifecycleOwner, observer);
        
        Dialog dialog = this.dialog;
        View closeBtn = dialog.findViewById(R.id.bt_close);
        // Each click installs a new close listener on the dialog, replacing the previous one.
        closeBtn.setOnClickListener(new ResetViewsClickListener(this.titleView, this.loginButton, this.closeButton, 0));
        dialog.show();
        dialog.getWindow().setAttributes(this.windowParams);
    }
}
