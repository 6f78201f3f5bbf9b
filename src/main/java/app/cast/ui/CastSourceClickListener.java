/*
 * Click handler for a source-picking dialog: the tapped index selects one video of the series, and
 * that video is sent down one of five playback paths. The video's header and user agent are first
 * copied into the shared AppConstants fields, so later players read them. In order of precedence,
 * an embed link opens EmbedActivity; a supported-host link is resolved by HostsExtractor, whose
 * result goes to VideoQualityListener; a connected cast session casts the link; a settings flag
 * opens a bottom sheet of player choices; otherwise the link plays directly.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import dialogs.DialogUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.e_2;

import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.IntentClickListener;
import app.ui.listeners.PlayerActionListener;
import app.ui.listeners.ComponentHelper;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import app.ads.DialogActionListener;

import app.search.DialogVlcListener;

import i9.HostsExtractor;

import app.ads3.AppConstants;

public final class CastSourceClickListener implements DialogInterface.OnClickListener {
    /**
     * Row observer whose this$1.this$0 chain reaches the adapter with its context, settings and
     * extractor field.
     */
    public final EpisodeAdapter.EpisodeViewHolder.MediaObserver observer;
    /**
     * May be null; casting is tried only when it is non-null and connected.
     */
    public final CastSession castContext;
    public final series.Episode item;
    public final media.MediaItem2 series;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The tapped position is used as-is as an index into series.getVideos(), so the dialog's
        // items must be in the same order as that list.
        int i2 = i;
        // Only non-empty values overwrite the shared header. A null or empty header leaves
        // whatever an earlier pick stored, and the user agent below follows the same rule.
        if (((app.episode.Episode2) this.series.getVideos().get(i2)).getHeader() != null && !((app.episode.Episode2) this.series.getVideos().get(i2)).getHeader().isEmpty()) {
            AppConstants.playerHeader = ((app.episode.Episode2) this.series.getVideos().get(i2)).getHeader();
        }
        if (((app.episode.Episode2) this.series.getVideos().get(i2)).getUserAgent() != null && !((app.episode.Episode2) this.series.getVideos().get(i2)).getUserAgent().isEmpty()) {
            AppConstants.playerUserAgent = ((app.episode.Episode2) this.series.getVideos().get(i2)).getUserAgent();
        }
        // Embed takes precedence over every other flag: a video with embed 1 and supported hosts 1
        // still opens EmbedActivity.
        if (((app.episode.Episode2) this.series.getVideos().get(i2)).getEmbed() == 1) {
            Intent intent = new Intent(this.observer.this$1.this$0.context, EmbedActivity.class);
            intent.putExtra("link", ((app.episode.Episode2) this.series.getVideos().get(i2)).getLink());
            this.observer.this$1.this$0.context.startActivity(intent);
        } else if (((app.episode.Episode2) this.series.getVideos().get(i2)).getSupportedHosts() == 1) {
            // The link points to a hosting page; extract the playable qualities first
            EpisodeAdapter adapter = this.observer.this$1.this$0;
            // A new extractor is stored on the adapter for each pick and replaces any earlier one.
            adapter.hostsExtractor = new HostsExtractor(adapter.context);
            config.AdConfigHolder settingsManager = adapter.settingsManager;
            // The API key is resolved only when the settings carry a non-empty one. Otherwise the
            // static HostsExtractor.apiKey keeps its previous value.
            if (!(settingsManager.getSettings().getHostsApiKey() == null || ComponentHelper.isHostsApiKeyEmpty(settingsManager))) {
                String str = DialogUtils.resolveApiKey(settingsManager, adapter.hostsExtractor);
                HostsExtractor.apiKey = str;
            }
            String str2 = AppConstants.appKey;
            HostsExtractor.appKey = str2;
            // The callback is set before find(), so the found qualities reach VideoQualityListener
            // with the same index and episode.
            adapter.hostsExtractor.callback = new VideoQualityListener(this.observer, this.castContext, this.series, i2, this.item);
            adapter.hostsExtractor.find(((app.episode.Episode2) this.series.getVideos().get(i2)).getLink());
        } else if (this.castContext != null && this.castContext.isConnected()) {
            EpisodeAdapter.EpisodeViewHolder.startCasting(this.observer.this$1, this.castContext, ((app.episode.Episode2) this.series.getVideos().get(i2)).getLink(), this.series);
        } else if (this.observer.this$1.this$0.settingsManager.getSettings().getPlayerChoiceDialog() == 1) {
            // Bottom sheet that lets the user pick the player
            Dialog dialog = new Dialog(this.observer.this$1.this$0.context);
            WindowManager.LayoutParams layoutParams = DialogUtils.copyWindowAttributes(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(dialog, layoutParams);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
            // and is anchored at the bottom.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Each option listener gets the same observer, series and index, so whichever player
            // is tapped plays the video picked here. Each listener also gets its own trailing kind
            // argument.
            DialogVlcListener dialogVlcListener = new DialogVlcListener(this.observer, this.series, i2, dialog, 1);
            linearLayout.setOnClickListener(dialogVlcListener);
            linearLayout2.setOnClickListener(new IntentClickListener(i2, 2, this.observer, this.series, dialog));
            linearLayout4.setOnClickListener(new DialogActionListener(this.observer, this.series, i2, dialog, 3));
            linearLayout3.setOnClickListener(new PlayerActionListener(this.observer, this.series, i2, this.item, dialog, 8));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 17));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            // Fallback when no flag matched: the link plays in-app through the row's holder with
            // the same index and episode.
            EpisodeAdapter.EpisodeViewHolder.playVideoLink(this.observer.this$1, this.series, i2, this.item, ((app.episode.Episode2) this.series.getVideos().get(i2)).getLink());
        }
        // Runs after every branch, so the source list closes even when a bottom sheet has just
        // been shown.
        dialogInterface.dismiss();
    }

    public CastSourceClickListener(EpisodeAdapter.EpisodeViewHolder.MediaObserver mediaObserver, media.MediaItem2 media, CastSession castSession, series.Episode episode) {
        this.observer = mediaObserver;
        this.series = media;
        this.castContext = castSession;
        this.item = episode;
    }
}
