/*
 * Handles the sign-in action of a snackbar on the serie screen by closing the snackbar and opening
 * the sign-in screen.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

/** Kind 17: the "sign in" action of the serie screen's login snackbar opens the sign-in screen. */
public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Snackbar snackbar;
    public final SerieDetailsActivity activity;

    public LoginClickListener(int kind, Snackbar snackbar, SerieDetailsActivity activity) {
        this.kind = kind;
        this.snackbar = snackbar;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
        // The serie activity is not finished, so it stays on the back stack beneath the sign-in
        // screen and comes back when the user leaves it.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
