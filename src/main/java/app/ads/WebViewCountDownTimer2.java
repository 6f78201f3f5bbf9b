/*
 * Shows a web-view ad in a dialog for a fixed countdown and then starts playback of the item. The
 * controller reached through observer.owner holds shared state. adShown makes the ad load once per
 * countdown, and countDownTimer holds the active timer, which onFinish cancels and clears.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads3.AppConstants;
import media.MediaItem2;

import com.telsavo.R;

public final class WebViewCountDownTimer2 extends CountDownTimer {

    private final Dialog dialog;
    private final StreamLinkObserver observer;
    private final MediaItem2 item;

    public WebViewCountDownTimer2(StreamLinkObserver observer, Dialog dialog, MediaItem2 item) {
        // Runs for 10000 ms with a tick each 1000 ms, so onFinish comes about ten seconds after
        // start.
        super(10000, 1000);
        this.observer = observer;
        this.dialog = dialog;
        this.item = item;
    }

    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // The shared adShown flag lets the web view load only once. Later ticks skip this block.
        if (!observer.owner.controller.adShown) {
            WebView webViewAds = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webViewAds.getSettings().setJavaScriptEnabled(true);
            webViewAds.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webViewAds.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty URL from the settings falls back to BASE_URL with webview appended.
            if (observer.owner.controller.settingsManager.getSettings().getAdWebViewUrl() != null && !observer.owner.controller.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                webViewAds.loadUrl(observer.owner.controller.settingsManager.getSettings().getAdWebViewUrl());
            } else webViewAds.loadUrl(AppConstants.BASE_URL + "webview");
            observer.owner.controller.adShown = true;
        }
    }

    public void onFinish() {
        dialog.dismiss();
        observer.owner.playMedia(item);
        // adShown is cleared only after playMedia is called, so the next countdown can load the ad
        // again.
        observer.owner.controller.adShown = false;
        // The timer stored on the controller is cancelled and set to null.
        if (observer.owner.controller.countDownTimer != null) {
            observer.owner.controller.countDownTimer.cancel();
            observer.owner.controller.countDownTimer = null;
        }
    }
}
