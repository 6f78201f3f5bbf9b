package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsavo.R;

import media.MediaItem2;
import app.ads3.AppConstants;

/**
 * Runs a ten-second countdown with one-second ticks while a dialog shows a web page, then closes
 * the dialog and opens the item. The owner is reached through the observer's holder. The first
 * tick loads the page and sets the owner's loaded flag so later ticks skip the load. Finishing
 * resets the flag and cancels and clears the owner's stored timer.
 */
public final class VideoAdCountdownTimer extends CountDownTimer {
    public final MediaItem2 item;
    public final Dialog dialog;
    public final MediaObserver owner;

    public VideoAdCountdownTimer(MediaObserver observer, Dialog dialog, MediaItem2 item) {
        // A 10000 ms total with a 1000 ms interval gives about ten ticks before onFinish.
        super(10000, 1000);
        this.owner = observer;
        this.dialog = dialog;
        this.item = item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        // Load the ad page only once per countdown
        if (!owner.holder.owner.adWebViewLoaded) {
            WebView mWebView = dialog
                    .findViewById(R.id.webViewVideoBeforeAds);
            // A plain WebViewClient keeps navigation inside this WebView. JavaScript is not turned
            // on here, so the page runs with the WebView default.
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A non-null, non-empty configured URL is used first; otherwise the "webview" page
            // under the app base URL loads.
            if (owner.holder.owner.settingsManager.getSettings().getAdWebViewUrl() != null
                    && !owner.holder.owner.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                mWebView.loadUrl(owner.holder.owner.settingsManager.getSettings().getAdWebViewUrl());
            } else {
                mWebView.loadUrl(AppConstants.BASE_URL + "webview");
            }
            owner.holder.owner.adWebViewLoaded = true;
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // The observer's holder acts as the download handler. This timer always opens the item as
        // anime, whatever its type field says.
        DownloadController.DownloadHandler presenter = owner.holder;
        presenter.openAnime(item);
        owner.holder.owner.adWebViewLoaded = false;
        // The null check keeps onFinish from throwing when the owner holds no stored timer.
        if (owner.holder.owner.adTimer != null) {
            owner.holder.owner.adTimer.cancel();
            owner.holder.owner.adTimer = null;
        }
    }
}
