/*
 * Handles a click on a row of a stream, server or quality picker dialog. A constructor records an
 * action type together with a target, a links value, an item, a position and the dialog, and
 * onClick casts these back to the types that action expects. Most actions take the URL of
 * links[position] and hand it, with the item or its first episode, to a ViewUtils opener. Actions
 * 0 and 14 launch an external video player by intent, and actions 2 and 4 pass a chosen server on
 * instead. The dialog is hidden after the action, except when the player app is missing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeListAdapter;

import app.ads.AdHost;
import ads.AdItem;
import app.ads.CloseDialogListener;
import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeAdapter;
import app.ads.QualitySelectListener2;
import app.ads.QualitySelectionCallback2;
import app.ads.StreamPickerCallback;
import app.cast.ui.LinkResolveCallback;
import app.cast.ui.SourceSelectCallback;
import resolver.LinkDialogBuilder;
import app.cast.ui.EmbedPlayerHost;
import app.ads.EpisodeListAdapter;
import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import app.model.HomeResponse;
import app.search.FavouritesAdapter;
import seasons.SeasonGroup;
import config.AdConfigHolder;
import app.ads3.ViewUtils;

import java.util.ArrayList;

public final class StreamActionListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. The fixed-action constructors set 2, 4 or 14.
     */
    public final int actionType;
    /**
     * Receiver whose outer objects supply context and settings. A type that does not match the
     * action's cast throws ClassCastException.
     */
    public final Object target;
    /**
     * An ArrayList of StreamLink in most actions, but an Episode3 for action 4.
     */
    public final Object links;
    /**
     * Index into links for most actions. For actions 2 and 4 it selects a server instead.
     */
    public final int position;
    public final Object item;
    public final Dialog dialog;

    // Constructor for the 6-arg variant
    public StreamActionListener(int position, int actionType, Dialog dialog,
            LinkDialogBuilder.ClickHandlerBase target, Object item, ArrayList links) {
        // Stores whatever action type the caller gives, so this constructor can feed any case
        // whose target cast matches.
        this.actionType = actionType;
        this.target = target;
        this.links = links;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    public StreamActionListener(StreamSourceHolder target, Episode item, int position,
            ArrayList links, Dialog dialog) {
        // Fixes action 2. The links list supplies the first URL, and position selects the
        // episode's server.
        this.actionType = 2;
        this.target = target;
        this.item = item;
        this.position = position;
        this.links = links;
        this.dialog = dialog;
    }

    public StreamActionListener(CloseDialogListener target, Episode3 links, HomeResponse item,
            int position, Dialog dialog) {
        // Fixes action 4. The Episode3 goes into links, not item, and the HomeResponse becomes
        // item.
        this.actionType = 4;
        this.target = target;
        this.links = links;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * VLC row of the cast quality sheet (app.cast.ui.QualityPickListener): which picks the link;
     * handled as action 14.
     */
    public StreamActionListener(app.cast.ui.QualitySelectCallback target, ArrayList links, int which, MediaItem2 item,
            int position, Dialog dialog, int kind) {
        this.actionType = 14;
        this.target = target;
        this.links = links;
        this.item = item;
        this.position = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        int position = this.position;
        Dialog dialog = this.dialog;
        Object item = this.item;
        Object links = this.links;
        Object target = this.target;
        
        // Values 0 to 12 and 14 have cases; 13 and any other value run the default branch.
        switch (actionType) {
            case 0:
                AnimeListAdapter animeListAdapter = (AnimeListAdapter) target;
                ArrayList arrayList = (ArrayList) links;
                AnimeModel animeModel = (AnimeModel) item;
                animeListAdapter.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((StreamLink) arrayList.get(position)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", animeModel.getTitle());
                // The returned bundle then receives the User-Agent value from the activity's
                // config and is attached under both header keys below.
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", animeModel.getPoster());
                AnimeDetailsActivity animeDetailsActivity = animeListAdapter.callback.val$e;
                CallbackHelpers.putStringFromConfig(animeDetailsActivity.config, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                // The dialog is hidden only when the player starts. If the package is missing, its
                // store page is opened instead and the dialog stays up.
                try {
                    animeDetailsActivity.startActivity(intent);
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    animeDetailsActivity.startActivity(intent2);
                    return;
                }
            case 1:
                StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback streamingSourceCallback = (StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback) target;
                ArrayList arrayList2 = (ArrayList) links;
                Episode episode = (Episode) item;
                StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder = streamingSourceCallback.this$1;
                // Action 1 plays links[position] for the episode with the outer adapter's context
                // and source.
                ViewUtils.openPlayer(streamingSourceHolder.this$0.context, ((StreamLink) arrayList2.get(position)).url, episode, streamingSourceHolder.this$0.source);
                dialog.hide();
                return;
            case 2:
                StreamSourceHolder streamSourceHolder = (StreamSourceHolder) target;
                Episode episode2 = (Episode) item;
                ArrayList arrayList3 = (ArrayList) links;
                streamSourceHolder.getClass();
                // The URL is always taken from the first link. Position instead picks the server
                // from the episode and is passed on as the server index.
                String url = ((StreamLink) arrayList3.get(0)).url;
                Episode2 episode2_2 = (Episode2) episode2.getServers().get(position);
                streamSourceHolder.holder.onServerSelected(position, episode2, episode2_2, url);
                dialog.hide();
                return;
            case 3:
                StreamPickerCallback streamPickerCallback = (StreamPickerCallback) target;
                ArrayList arrayList4 = (ArrayList) links;
                Episode3 episode3 = (Episode3) item;
                DownloadQueue.DetailsHandler detailsHandler = streamPickerCallback.holder;
                ViewUtils.openLink(detailsHandler.this$0.context, ((StreamLink) arrayList4.get(position)).url, episode3, detailsHandler.this$0.settings);
                dialog.hide();
                return;
            case 4:
                CloseDialogListener closeDialogListener = (CloseDialogListener) target;
                Episode3 episode3_2 = (Episode3) links;
                HomeResponse homeResponse = (HomeResponse) item;
                closeDialogListener.getClass();
                // Position picks a server of the response's first episode, and the Episode3 is
                // enqueued with that server's name. An out-of-range position throws
                // IndexOutOfBoundsException.
                String name = ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getServers().get(position)).getName();
                DownloadQueue.DetailsHandler.enqueue(closeDialogListener.handler, episode3_2, name);
                dialog.hide();
                return;
            case 5:
                QualitySelectListener2 qualitySelectListener2 = (QualitySelectListener2) target;
                ArrayList arrayList5 = (ArrayList) links;
                Episode3 episode3_3 = (Episode3) item;
                EpisodeAdapter.EpisodeViewHolder downloadHandler = qualitySelectListener2.owner;
                // Action 5 opens links[position] for the episode through ViewUtils.openSource.
                ViewUtils.openSource(downloadHandler.outer.context, ((StreamLink) arrayList5.get(position)).url, episode3_3, downloadHandler.outer.settings);
                dialog.hide();
                return;
            case 6:
                QualitySelectionCallback2 qualitySelectionCallback = (QualitySelectionCallback2) target;
                ArrayList arrayList6 = (ArrayList) links;
                MediaItem2 mediaItem2 = (MediaItem2) item;
                DownloadController.DownloadHandler downloadHandler2 = qualitySelectionCallback.handler;
                // Actions 6, 8 and 10 play against the first episode of the item's first season.
                // An empty seasons or episodes list throws IndexOutOfBoundsException.
                ViewUtils.openSourceAt(downloadHandler2.this$0.context, ((StreamLink) arrayList6.get(position)).url, (Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0), downloadHandler2.this$0.settings);
                dialog.hide();
                return;
            case 7:
                DownloadController.DownloadHandler.DownloadCallback downloadCallback = (DownloadController.DownloadHandler.DownloadCallback) target;
                ArrayList arrayList7 = (ArrayList) links;
                MediaItem2 mediaItem2_2 = (MediaItem2) item;
                DownloadController.DownloadHandler downloadHandler3 = downloadCallback.this$1;
                // Action 7 passes the whole MediaItem2, with the URL as the last argument.
                ViewUtils.openSourceOption(downloadHandler3.this$0.context, mediaItem2_2, downloadHandler3.this$0.settings, ((StreamLink) arrayList7.get(position)).url);
                dialog.hide();
                return;
            case 8:
                DownloadController.DownloadHandler.DownloadSourceHandler downloadSourceHandler = (DownloadController.DownloadHandler.DownloadSourceHandler) target;
                ArrayList arrayList8 = (ArrayList) links;
                MediaItem2 mediaItem2_3 = (MediaItem2) item;
                DownloadController.DownloadHandler downloadHandler4 = downloadSourceHandler.this$1;
                Context context = downloadHandler4.this$0.context;
                String url2 = ((StreamLink) arrayList8.get(position)).url;
                ViewUtils.openPlayer(context, url2, (Episode) ((SeasonGroup) mediaItem2_3.getSeasons().get(0)).getEpisodes().get(0), downloadHandler4.this$0.settings);
                dialog.hide();
                return;
            case 9:
                AdItem adItem = (AdItem) target;
                ArrayList arrayList9 = (ArrayList) links;
                Episode3 episode3_4 = (Episode3) item;
                AdHost.AdHolder adHolder = adItem.holder;
                // Action 9 opens links[position] through ViewUtils.openLink with the ad holder's
                // outer context and settings.
                ViewUtils.openLink(adHolder.outer.context, ((StreamLink) arrayList9.get(position)).url, episode3_4, adHolder.outer.settings);
                dialog.hide();
                return;
            case 10:
                FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback seasonDetailCallback = (FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback) target;
                ArrayList arrayList10 = (ArrayList) links;
                MediaItem2 mediaItem2_4 = (MediaItem2) item;
                FavouritesAdapter.FavouritesClickHandler favouritesClickHandler2 = seasonDetailCallback.this$1;
                ViewUtils.openStreams(favouritesClickHandler2.this$0.context, ((StreamLink) arrayList10.get(position)).url, (Episode) ((SeasonGroup) mediaItem2_4.getSeasons().get(0)).getEpisodes().get(0), favouritesClickHandler2.this$0.settings);
                dialog.hide();
                return;
            case 11:
                app.episodes.EpisodeOptionsHolder episodeLinkPicker = (app.episodes.EpisodeOptionsHolder) target;
                ArrayList arrayList11 = (ArrayList) links;
                Episode episode4 = (Episode) item;
                app.episodes.EpisodeAdapter.EpisodeViewHolder episodeViewHolder = episodeLinkPicker.holder;
                // Action 11 plays links[position] for the given episode.
                ViewUtils.openPlayer(episodeViewHolder.outer.context, ((StreamLink) arrayList11.get(position)).url, episode4, episodeViewHolder.outer.settings);
                dialog.hide();
                return;
            case 12:
                SourceSelectCallback streamLinkCallback = (SourceSelectCallback) target;
                ArrayList arrayList12 = (ArrayList) links;
                MediaItem2 mediaItem2_5 = (MediaItem2) item;
                EmbedPlayerHost linkResolver = streamLinkCallback.outer.handler.host;
                Context context2 = linkResolver.context;
                String url3 = ((StreamLink) arrayList12.get(position)).url;
                AdConfigHolder settingsManager = linkResolver.settings;
                // Action 12 opens links[position] with the item and its first stream rather than
                // with an episode.
                ViewUtils.openSourceLink(context2, url3, mediaItem2_5, (Episode2) mediaItem2_5.getStreams().get(0));
                dialog.hide();
                return;
            case 14: {
                app.cast.ui.QualitySelectCallback pickCallback = (app.cast.ui.QualitySelectCallback) target;
                EmbedPlayerHost pickHost = pickCallback.outer.handler.host;
                // Action 14 builds the same player intent as action 0, but with only the title
                // extra: no poster and no headers.
                Intent vlcIntent = new Intent("android.intent.action.VIEW");
                vlcIntent.setDataAndType(Uri.parse(((StreamLink) ((ArrayList) links).get(position)).url), "video/*");
                vlcIntent.setPackage("org.videolan.vlc");
                vlcIntent.putExtra("title", ((MediaItem2) item).getTitle());
                try {
                    pickHost.context.startActivity(vlcIntent);
                    dialog.hide();
                } catch (ActivityNotFoundException notFound) {
                    // With the player missing, the store page for that package is opened and the
                    // dialog is left showing.
                    pickHost.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=org.videolan.vlc")));
                }
                return;
            }
            default:
                LinkResolveCallback linkResolveCallback = (LinkResolveCallback) target;
                ArrayList arrayList13 = (ArrayList) links;
                HomeResponse homeResponse2 = (HomeResponse) item;
                EmbedPlayerHost linkResolver2 = linkResolveCallback.owner.host;
                // The default branch also serves action 13. It expects a LinkResolveCallback
                // target and a HomeResponse item, and plays links[position] on the response's
                // first episode.
                ViewUtils.openStreams(linkResolver2.context, ((StreamLink) arrayList13.get(position)).url, (Episode) homeResponse2.getEpisodes().get(0), linkResolver2.settings);
                dialog.hide();
                return;
        }
    }
}
