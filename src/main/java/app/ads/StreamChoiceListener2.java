/*
 * Handles a click on a row of a server-list dialog and plays the chosen video source for an
 * episode. The constructor sets the mode, which picks the owner and the data path. Mode 0 serves
 * DownloadQueue's DetailsHandler, mode 1 serves EpisodeAdapter's holder, and mode 2 serves
 * EpisodeListAdapter's holder. Modes 0 and 1 read the clicked index i as a position in getVideos()
 * of the first episode of the HomeResponse, and mode 2 reads it in getServers() of the first
 * group. In modes 0 and 1, embed equal to 1 opens EmbedActivity, supportedHosts equal to 1
 * resolves the link further, and any other source plays or casts the link directly.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.Session;

import app.ads3.AppConstants;
import dialogs.DialogUtils;
import app.ui.listeners.DialogCloseListener;
import app.ui.listeners.ServerOptionListener;
import app.ui.listeners.StreamActionListener;
import app.model.HomeResponse;
import series.Episode;
import app.episodes.Episode3;
import app.episode.Episode2;
import io.reactivex.Observer;
import resolver.LinkDialogBuilder;

public final class StreamChoiceListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Typed as Observer so one field can hold any of the three owners, and onClick casts it back
     * according to mode.
     */
    public final Observer owner;
    public final HomeResponse sources;
    public final Episode3 item;

    /**
     * Mode 0: the owner is a CloseDialogListener whose handler field is a
     * DownloadQueue.DetailsHandler.
     */
    public StreamChoiceListener2(CloseDialogListener closeDialogListener, HomeResponse itemSources, Episode3 episodeItem) {
        mode = 0;
        this.owner = closeDialogListener;
        this.sources = itemSources;
        this.item = episodeItem;
    }

    /**
     * Mode 1: the owner is an EpisodeLinksObserver, and this case runs in the default branch of
     * onClick.
     */
    public StreamChoiceListener2(EpisodeLinksObserver episodeLinksObserver, Episode3 episodeItem, HomeResponse itemSources) {
        mode = 1;
        this.owner = episodeLinksObserver;
        this.item = episodeItem;
        this.sources = itemSources;
    }

    /** Mode 2: the server picker of the episode list (SourceListObserver); the chosen server plays. */
    public StreamChoiceListener2(SourceListObserver sourceListObserver, Episode3 episodeItem, HomeResponse itemSources) {
        mode = 2;
        this.owner = sourceListObserver;
        this.item = episodeItem;
        this.sources = itemSources;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Episode3 episodeItem = this.item;
        HomeResponse sources = this.sources;
        Observer owner = this.owner;
        switch (mode) {
            case 0: {
                CloseDialogListener closeDialogListener = (CloseDialogListener) owner;
                // i must be a valid index into the first episode's videos. For example, with three
                // videos, dialog rows 0 to 2 map to getVideos().get(0) to get(2). Headers and user
                // agent are copied into the static AppConstants fields only when non-empty, so an
                // empty value keeps whatever an earlier selection stored there.
                if (((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getHeaders() != null
                        && !((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getHeaders().isEmpty()) {
                    AppConstants.headers = ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getHeaders();
                }
                if (((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getUserAgent() != null
                        && !((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getUserAgent().isEmpty()) {
                    AppConstants.userAgent = ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getUserAgent();
                }
                DownloadQueue.DetailsHandler detailsHandler = closeDialogListener.handler;
                // The episode slug is recorded on the DownloadQueue before any playback branch
                // starts.
                detailsHandler.this$0.lastSlug = episodeItem.getSlug();
                int embed = ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getEmbed();
                DownloadQueue downloadsFragment = detailsHandler.this$0;
                // embed is checked before supportedHosts, so a source with both set to 1 opens
                // EmbedActivity and is never resolved.
                if (embed == 1) {
                    Intent intent = new Intent(downloadsFragment.context, EmbedActivity.class);
                    intent.putExtra("link", ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    downloadsFragment.context.startActivity(intent);
                } else if (((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getSupportedHosts() == 1) {
                    String link = ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getLink();
                    // Resolution hands its links to StreamPickerCallback, which finishes playback
                    // for this handler and episode.
                    LinkDialogBuilder linkDialogBuilder = new LinkDialogBuilder(downloadsFragment.context);
                    linkDialogBuilder.callback = new StreamPickerCallback(detailsHandler, episodeItem);
                    linkDialogBuilder.resolve(link);
                } else {
                    Session castSession = androidx.appcompat.app.z_2.d(downloadsFragment.context);
                    // A connected cast session wins over the external-player setting.
                    if (castSession != null && castSession.isConnected()) {
                        DownloadQueue.DetailsHandler.castStream(detailsHandler, episodeItem, ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    } else if (downloadsFragment.settings.getSettings().getExternalPlayer() == 1) {
                        Dialog bottomSheetDialog = new Dialog(downloadsFragment.context);
                        WindowManager.LayoutParams layoutParams = DialogUtils.build(0, androidx.activity.result.e_2.f(bottomSheetDialog, 1, R.layout.dialog_bottom_stream, false));
                        android.support.v4.media.b_2.i(bottomSheetDialog, layoutParams);
                        // This uses the same bottom-anchored, full-size sheet layout:
                        // Gravity.BOTTOM and MATCH_PARENT.
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlc = (LinearLayout) bottomSheetDialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = (LinearLayout) bottomSheetDialog.findViewById(R.id.mxPlayer);
                        LinearLayout kodiPlayer = (LinearLayout) bottomSheetDialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = (LinearLayout) bottomSheetDialog.findViewById(R.id.webCast);
                        // These listeners receive the HomeResponse and index i instead of resolved
                        // links, so each reads the same video entry again.
                        vlc.setOnClickListener(new ServerOptionListener(closeDialogListener, sources, i, episodeItem, bottomSheetDialog, 1));
                        mxPlayer.setOnClickListener(new AdDialogClickListener(closeDialogListener, sources, i, episodeItem, bottomSheetDialog, 0));
                        webCast.setOnClickListener(new EasyPlexClickListener2(closeDialogListener, sources, i, episodeItem, bottomSheetDialog, 0));
                        kodiPlayer.setOnClickListener(new StreamActionListener(closeDialogListener, episodeItem, sources, i, bottomSheetDialog));
                        bottomSheetDialog.show();
                        bottomSheetDialog.getWindow().setAttributes(layoutParams);
                        bottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(bottomSheetDialog, 7));
                        bottomSheetDialog.show();
                        bottomSheetDialog.getWindow().setAttributes(layoutParams);
                    } else {
                        DownloadQueue.DetailsHandler.playStream(detailsHandler, episodeItem, ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    }
                }
                return;
            }
            case 2: {
                // Mode 2 skips the embed and host checks and plays the server link directly. For
                // example, clicking row 2 plays getGroups().get(0).getServers().get(2).
                EpisodeListAdapter.EpisodeViewHolder.startPlayer(((SourceListObserver) owner).owner, episodeItem,
                        ((Episode2) ((Episode) sources.getGroups().get(0)).getServers().get(i)).getLink());
                return;
            }
            default: {
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = ((EpisodeLinksObserver) owner).holder;
                // The slug is stored on the EpisodeAdapter, then the same embed-before-hosts order
                // as mode 0 applies.
                episodeViewHolder.outer.lastSlug = episodeItem.getSlug();
                if (((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getEmbed() == 1) {
                    EpisodeAdapter episodeAdapter = episodeViewHolder.outer;
                    Intent intent = new Intent(episodeAdapter.context, EmbedActivity.class);
                    intent.putExtra("link", ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    episodeAdapter.context.startActivity(intent);
                } else if (((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getSupportedHosts() == 1) {
                    // Here supported-host links go through showInterstitialAd instead of the
                    // LinkDialogBuilder used in mode 0.
                    EpisodeAdapter.EpisodeViewHolder.showInterstitialAd(episodeViewHolder, episodeItem,
                            ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getLink());
                } else {
                    EpisodeAdapter.EpisodeViewHolder.startPlayer(episodeViewHolder, episodeItem, ((Episode2) ((Episode) sources.getEpisodes().get(0)).getVideos().get(i)).getLink());
                }
                return;
            }
        }
    }
}
