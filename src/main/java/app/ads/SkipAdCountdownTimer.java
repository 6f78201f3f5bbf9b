/*
 * Runs a ten-second countdown that ticks every second while a dialog shows a web page in its
 * WebView, then closes the dialog and unlocks the episode. The first tick loads the page and sets
 * a flag on the owner so later ticks skip the load. Finishing clears that flag and cancels and
 * clears the owner's stored timer, so the next countdown starts from a clean state.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsavo.R;

import app.ads3.AppConstants;
import app.episodes.Episode3;

public final class SkipAdCountdownTimer extends CountDownTimer {
    public final Episode3 item;
    public final Dialog dialog;
    public final DownloadQueue.DetailsHandler owner;

    public SkipAdCountdownTimer(DownloadQueue.DetailsHandler owner, Dialog dialog, Episode3 item) {
        // A 10000 ms total with a 1000 ms interval gives about ten ticks before onFinish.
        super(10000, 1000);
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long millisUntilFinished) {
        // Load the ad page only once per countdown
        if (!owner.owner.adWebViewLoaded) {
            WebView mWebView = dialog
                    .findViewById(R.id.webViewVideoBeforeAds);
            // JavaScript is turned on for the page, while extra windows and script-opened windows
            // are refused.
            mWebView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to a browser.
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured URL is used when it is non-null and non-empty; otherwise the "webview"
            // page under the app base URL loads.
            if (owner.owner.settingsManager.getSettings().getAdWebViewUrl() != null
                    && !owner.owner.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                mWebView.loadUrl(owner.owner.settingsManager.getSettings().getAdWebViewUrl());
            } else {
                mWebView.loadUrl(AppConstants.BASE_URL + "webview");
            }
            owner.owner.adWebViewLoaded = true;
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        DownloadQueue.DetailsHandler presenter = owner;
        // The dialog is dismissed before the unlock callback runs, and the flag is reset after it.
        presenter.onEpisodeUnlocked(item);
        owner.owner.adWebViewLoaded = false;
        // The null check keeps onFinish from throwing when the owner holds no stored timer.
        if (owner.owner.adTimer != null) {
            owner.owner.adTimer.cancel();
            owner.owner.adTimer = null;
        }
    }
}
