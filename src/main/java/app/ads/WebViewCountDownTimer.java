/*
 * Counts down ten seconds while a dialog shows a web page, then dismisses the dialog and starts
 * the download of the media item. The first tick loads the page into the dialog's WebView and sets
 * the controller's webViewLoaded flag, so later ticks skip the load. onFinish clears that flag,
 * then cancels and clears the controller's stored timer.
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
import media.MediaItem2;

public final class WebViewCountDownTimer extends CountDownTimer {
    public final EpisodeLinkSubscriber outer;
    public final Dialog dialog;
    public final MediaItem2 data;

    public WebViewCountDownTimer(EpisodeLinkSubscriber outer, Dialog dialog, MediaItem2 data) {
        // 10000 ms in total with a tick every 1000 ms, so about ten ticks come before onFinish.
        super(10000L, 1000L);
        this.outer = outer;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        EpisodeLinkSubscriber episodeLinkSubscriber = this.outer;
        episodeLinkSubscriber.owner.startDownload(this.data);
        DownloadController downloadController = episodeLinkSubscriber.owner.outer;
        // Resetting the flag lets the next timer load the page again on its first tick.
        downloadController.webViewLoaded = false;
        CountDownTimer countDownTimer = downloadController.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.outer.owner.outer.timer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(long millisUntilFinished) {
        EpisodeLinkSubscriber episodeLinkSubscriber = this.outer;
        if (!episodeLinkSubscriber.owner.outer.webViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured web URL falls back to the base URL followed by "webview".
            if (episodeLinkSubscriber.owner.outer.settings.getConfig().getWebUrl() == null || episodeLinkSubscriber.owner.outer.settings.getConfig().getWebUrl().isEmpty()) {
                webView.loadUrl(AppConstants.baseUrl + "webview");
            } else {
                webView.loadUrl(episodeLinkSubscriber.owner.outer.settings.getConfig().getWebUrl());
            }
            // Setting the flag after loadUrl makes the page load only once per countdown.
            episodeLinkSubscriber.owner.outer.webViewLoaded = true;
        }
    }

}
