/*
 * Shows a web ad in the dialog for a fixed ten-second countdown and then loads the chosen
 * episode's sources. A shared `adLoading` flag on the adapter limits the WebView setup to one pass
 * per countdown. On finish, the timer dismisses the dialog, loads the sources, resets the flag,
 * and cancels and clears the adapter's stored timer.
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

public final class WebViewAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final Episode3 item;
    public final EpisodeStreamAdapter.StreamViewHolder owner;
    public final int position;

    public WebViewAdTimer(EpisodeStreamAdapter.StreamViewHolder streamViewHolder, Dialog dialog, Episode3 episodeItem, int i) {
        // Runs for 10000 ms with 1000 ms ticks, giving about ten `onTick` calls. Only the first
        // one does any work.
        super(10000, 1000);
        this.owner = streamViewHolder;
        this.dialog = dialog;
        this.item = episodeItem;
        this.position = i;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j) {
        // Once the flag is set, later ticks do nothing, so the page is not reloaded every second.
        if (!this.owner.adapter.adLoading) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // Falls back to `AppConstants.baseUrl` plus "webview" when the configured ad URL is
            // null or empty.
            if (this.owner.adapter.settings.getConfig().getAdWebviewUrl() == null || this.owner.adapter.settings.getConfig().getAdWebviewUrl().isEmpty()) {
                webView.loadUrl(AppConstants.baseUrl + "webview");
            } else {
                webView.loadUrl(this.owner.adapter.settings.getConfig().getAdWebviewUrl());
            }
            this.owner.adapter.adLoading = true;
        }
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        EpisodeStreamAdapter.StreamViewHolder streamViewHolder = this.owner;
        // Sources are loaded only after the dialog has been dismissed, using the episode and
        // position captured at construction.
        streamViewHolder.loadSources(this.item, this.position);
        // Resets the flag so the next countdown sets up the WebView again.
        streamViewHolder.adapter.adLoading = false;
        // Cancels and clears the adapter's stored timer, if it has one, so no stored timer
        // reference remains.
        if (streamViewHolder.adapter.countDownTimer != null) {
            streamViewHolder.adapter.countDownTimer.cancel();
            streamViewHolder.adapter.countDownTimer = null;
        }
    }
}
