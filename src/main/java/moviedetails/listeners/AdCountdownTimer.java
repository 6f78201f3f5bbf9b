/*
 * Runs a ten-second countdown while a pre-roll dialog shows a web page, then closes the dialog and
 * starts playback. The activity's webViewLaunched flag is shared with the timer: ticks load the
 * page only while the flag is false. The finish step sets the flag back to false and releases the
 * activity's adsCountDownTimer reference.
 */
package moviedetails.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import media.MediaItem2;
import app.ads3.AppConstants;

public final class AdCountdownTimer extends CountDownTimer
{
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem2 media;
    
    public AdCountdownTimer(final MovieDetailsActivity activity, final Dialog dialog, final MediaItem2 media) {
        // 10000 ms in total with a tick every 1000 ms, so onTick runs about once a second for ten
        // seconds before onFinish.
        super(10000L, 1000L);
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }
    
    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        // Playback starts only after the dialog is dismissed, so the video is not hidden behind
        // the ad page.
        this.activity.play(this.media);
        // Resetting the flag lets the next countdown load its page again.
        this.activity.webViewLaunched = false;
        final CountDownTimer timer = this.activity.adsCountDownTimer;
        // Cancels and clears whichever timer the activity currently holds, so the activity does
        // not keep a reference to a finished countdown.
        if (timer != null) {
            timer.cancel();
            this.activity.adsCountDownTimer = null;
        }
    }
    
    @Override
    @SuppressLint({ "SetTextI18n", "SetJavaScriptEnabled" })
    public final void onTick(final long n) {
        // The flag makes the page load happen on the first tick only; later ticks pass through
        // without reloading the WebView.
        if (!this.activity.webViewLaunched) {
            final WebView webView = (WebView)this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            final WebSettings settings = webView.getSettings();
            // With JavaScript on, pop-up windows stay off, so scripts on the page cannot open new
            // windows.
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // Uses the link from settings when it is non-null and non-empty; otherwise it falls
            // back to the app's base URL followed by "webview".
            if (this.activity.settingsManager.getSettings().getWebviewLink() != null && !this.activity.settingsManager.getSettings().getWebviewLink().isEmpty()) {
                webView.loadUrl(this.activity.settingsManager.getSettings().getWebviewLink());
            }
            else {
                webView.loadUrl(AppConstants.BASE_URL + "webview");
            }
            this.activity.webViewLaunched = true;
        }
    }
}
