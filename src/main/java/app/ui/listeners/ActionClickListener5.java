package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.StreamLinksCallback;

import java.util.ArrayList;

import app.cast.ui.EmbedPlayerHost;
import media.AnimeModel;
import media.MediaItem2;
import app.ads.DownloadController;
import app.episodes.EpisodeAdapter;
import series.Episode;
import app.episode.Episode2;
import app.model.HomeResponse;
import seasons.SeasonGroup;
import links.StreamLink;
import app.ads3.ViewUtils;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Player package names that launch accepts as playerPackage; onClick spells two of the same
     * names out as literals instead.
     */
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";

    /**
     * Selects the branch in onClick: 0, 1, 2 and 3 have their own cases, and every other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object source;
    /**
     * Position in the chosen list of videos or stream links; get(index) throws
     * IndexOutOfBoundsException when it is past the end.
     */
    public final int index;
    /**
     * Holds a Dialog in kinds 0, 2, 3 and the default branch, but an AnimeModel in kind 1, which
     * hides no dialog.
     */
    public final Object dialog;

    /**
     * The index comes first and the kind second, and both are int, so swapped arguments still
     * compile and pick the wrong branch.
     */
    public ActionClickListener5(int index, int kind, Object owner, Object source, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.kind;
        int position = this.index;
        final Object extra = this.dialog;
        final Object payload = this.source;
        Object owner = this.owner;
        switch (action) {
            case 0:
                final AnimeDetailsActivity.EpisodeCallback episodeCallback = (AnimeDetailsActivity.EpisodeCallback) owner;
                final HomeResponse homeResponse = (HomeResponse) payload;
                final Dialog dialog = (Dialog) extra;
                // Called only for its effect: it throws NullPointerException at once when owner is
                // null, before any intent is built.
                episodeCallback.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                // Plays video number position of the first episode only; an empty episode list
                // throws before any player starts.
                intent.setDataAndType(Uri.parse(((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getVideos().get(position)).getLink()), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", ((Episode) homeResponse.getEpisodes().get(0)).getTitle());
                intent.putExtra("poster", ((Episode) homeResponse.getEpisodes().get(0)).getPoster());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = episodeCallback.activity;
                // The header bundle goes to CallbackHelpers together with the activity's settings
                // repository and the key User-Agent, before it is attached to the intent.
                CallbackHelpers.putStringFromConfig(animeDetailsActivity.settingsRepo, bundle, "User-Agent");
                // The same bundle is attached under two extra keys, the platform's HTTP headers
                // key and a plain headers key, so a player reading either one receives it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                    // The dialog is hidden only after the player starts; on the store-page
                    // fallback it stays open.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException notFound) {
                    // player missing: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    animeDetailsActivity.startActivity(intent2);
                    return;
                }
            case 1:
                final StreamLinksCallback streamLinksCallback = (StreamLinksCallback) owner;
                final ArrayList arrayList = (ArrayList) payload;
                final AnimeModel animeModel = (AnimeModel) extra;
                // As in kind 0, this throws at once for a null owner.
                streamLinksCallback.getClass();
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setDataAndType(Uri.parse(((StreamLink) arrayList.get(position)).url), "video/*");
                intent3.setPackage("com.instantbits.cast.webvideo");
                intent3.putExtra("title", animeModel.getTitle());
                // The bundle that AppHelpers returns for the poster extra is reused as the header
                // bundle. It then gets the Referer key through CallbackHelpers and User-Agent
                // directly from the settings.
                Bundle bundle2 = AppHelpers.putExtraAsBundle(intent3, "poster", animeModel.getPoster());
                AnimeDetailsActivity.EpisodeCallback callback = streamLinksCallback.callback;
                CallbackHelpers.putStringFromConfig(callback.activity.settingsRepo, bundle2, "Referer");
                AnimeDetailsActivity animeDetailsActivity2 = callback.activity;
                bundle2.putString("User-Agent", animeDetailsActivity2.settingsRepo.getSettings().getUserAgent());
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity2.startActivity(intent3);
                    // No dialog is hidden in this branch, whether the player starts or the store
                    // page opens.
                    return;
                } catch (ActivityNotFoundException notFound) {
                    // player missing: open its store page instead
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    animeDetailsActivity2.startActivity(intent4);
                    return;
                }
            case 2:
                DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) owner;
                MediaItem2 mediaDetail = (MediaItem2) payload;
                Dialog dialog2 = (Dialog) extra;
                DownloadController downloadController = downloadHandler.outer;
                // Opens video position of the first episode of the first season through
                // ViewUtils.openWebcast, passing that episode and the controller's settings
                // repository. Empty seasons or episodes throw IndexOutOfBoundsException.
                ViewUtils.openWebcast(downloadController.context, ((Episode2) ((Episode) ((SeasonGroup) mediaDetail.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(position)).getLink(), (Episode) ((SeasonGroup) mediaDetail.getSeasons().get(0)).getEpisodes().get(0), downloadController.settingsRepo);
                dialog2.hide();
                return;
            case 3:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) owner;
                Episode episode = (Episode) payload;
                Dialog dialog3 = (Dialog) extra;
                EpisodeAdapter episodeAdapter = episodeViewHolder.outer;
                // Unlike kind 2, the episode comes in directly as source, so no season lookup is
                // made.
                ViewUtils.openWebcast(episodeAdapter.context, ((Episode2) episode.getVideos().get(position)).getLink(), episode, episodeAdapter.settingsRepo);
                dialog3.hide();
                return;
            // Reached for kind 4 and for every other value outside 0 to 3.
            default:
                EmbedPlayerHost.ConfirmHandler.StreamControllerState streamControllerState = (EmbedPlayerHost.ConfirmHandler.StreamControllerState) owner;
                HomeResponse homeResponse2 = (HomeResponse) payload;
                Dialog dialog4 = (Dialog) extra;
                EmbedPlayerHost.ConfirmHandler confirmHandler = streamControllerState.outer;
                // Uses the same first-episode lookup as kind 0, but plays through
                // ViewUtils.launchEpisode with the context and settings of the confirm handler's
                // outer host.
                ViewUtils.launchEpisode(confirmHandler.outer.context, ((Episode2) ((Episode) homeResponse2.getEpisodes().get(0)).getVideos().get(position)).getLink(), (Episode) homeResponse2.getEpisodes().get(0), confirmHandler.outer.settingsRepo);
                dialog4.hide();
                return;
        }
    }

    /** Opens the url in the player app of the package, or its store page when it is missing. */
    public static void launch(Context context, String url, String title, String playerPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(playerPackage);
        intent.putExtra("title", title);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notInstalled) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + playerPackage)));
        }
    }
}
