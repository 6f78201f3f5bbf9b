/*
 * Ten-second countdown that ticks every second, showing a web ad page inside a dialog. When time
 * runs out it dismisses the dialog and either grants the reward for an anime record through the
 * handler or plays the stored episode on the owning row. The first tick loads the ad URL from
 * settings into the dialog's WebView, and later ticks skip that step. The handler path tracks the
 * load in this timer's pageLoaded flag; the row path uses the adapter's shared webViewLoaded flag,
 * which onFinish resets.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsavo.R;

public final class WebViewAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    /** The continue-watching row whose record plays after the ad (app/ui/listeners/ActionClickListener), else null. */
    public EmbedPlayerHost.ConfirmHandler handler;
    public media.AnimeModel record;
    /**
     * Used on the handler path only; it is set on the first tick, so the page loads once per timer
     * instance.
     */
    public boolean pageLoaded;

    @Override
    public void onFinish() {
        this.dialog.dismiss();
        if (this.handler != null) {
            // The host's timer reference is cleared before the reward is granted, so the host no
            // longer points at a finished timer.
            this.handler.host.adTimer = null;
            this.handler.grantReward(this.record);
            return;
        }
        this.owner.playEpisode(this.item);
        // Reset so that the next countdown on this adapter loads the page again on its first tick.
        this.owner.this$0.webViewLoaded = false;
        // The adapter's stored timer is cancelled and its reference dropped; it may be this same
        // timer.
        if (this.owner.this$0.countDownTimer != null) {
            this.owner.this$0.countDownTimer.cancel();
            this.owner.this$0.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long j) {
        // The ad page is loaded only once per countdown
        if (this.handler != null) {
            if (!this.pageLoaded) {
                this.pageLoaded = true;
                WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(this.handler.host.adConfig.getSettings().getAdWebViewUrl());
            }
            return;
        }
        // The flag lives on the adapter, so it is shared by every row's timer rather than held per
        // instance.
        if (!this.owner.this$0.webViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            // Only the row path blocks pop-up windows from the ad page; the handler path leaves
            // these settings unchanged.
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            webView.loadUrl(this.owner.this$0.settingsManager.getSettings().getAdWebViewUrl());
            this.owner.this$0.webViewLoaded = true;
        }
    }

    public WebViewAdTimer(EpisodeAdapter.EpisodeViewHolder holder, Dialog dialog, series.Episode episode) {
        // 10000 ms in total with a 1000 ms interval, so onTick fires about once a second before
        // onFinish runs.
        super(10000L, 1000L);
        this.owner = holder;
        this.dialog = dialog;
        this.item = episode;
    }

    public WebViewAdTimer(EmbedPlayerHost.ConfirmHandler handler, Dialog dialog, media.AnimeModel record) {
        super(10000L, 1000L);
        this.owner = null;
        this.item = null;
        this.dialog = dialog;
        this.handler = handler;
        this.record = record;
    }
}
