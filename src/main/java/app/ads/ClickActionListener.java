/*
 * Routes a tap on one entry of a stream picker dialog to the handler that built the dialog, then
 * hides that dialog. The three constructors only store the same six values in a different
 * parameter order. At click time, src picks a switch branch. That branch casts handler, item and
 * episodeItem to the types it expects, reads the chosen stream URL, and passes it with the media
 * object to a launch, download, cast or playback call. The pairing of src with argument types is a
 * contract with whoever creates the listener. A mismatch surfaces only as a ClassCastException
 * when the entry is tapped.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.QualityOpenCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.search.CastQualityCallback;
import app.search.FavouritesAdapter.FavouritesClickHandler;
import app.search.FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder;
import app.search.LocalQualityCallback;

import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback;
import app.episodes.EpisodeDetailsController;

import media.AnimeModel;
import media.MediaItem2;
import app.episodes.Episode3;
import series.Episode;
import app.episode.Episode2;
import links.StreamLink;
import seasons.SeasonGroup;
import app.ads3.ViewUtils;

import app.cast.ui.EmbedPlayerHost.ConfirmHandler;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect;
import app.cast.ui.QualitySelectCallback;
import app.cast.ui.StreamLinkCallback;

import app.model.HomeResponse;
import app.ui.listeners.AppHelpers;
import app.ui.listeners.CallbackHelpers;

import config.AdConfigHolder;
import resolver.LinkDialogBuilder;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Dialog that holds the tapped entry; every branch except the failure path of case 8 hides it
     * after acting.
     */
    public final     Dialog action;
    public final     int    src;
    public final     Object  handler;
    /**
     * In most branches a list of StreamLink; in case 10 a HomeResponse.
     */
    public final     Object  item;
    /**
     * Index chosen in the dialog. In most branches it selects the StreamLink whose URL is used. In
     * cases 5 and 9 the URL always comes from entry 0, and position indexes media.getVideos(). In
     * case 10 it indexes the server links of the response's first episode.
     */
    public final     int    position;
    /**
     * Media the click refers to; depending on src this is an Episode3, MediaItem2, Episode,
     * AnimeModel or HomeResponse.
     */
    public final     Object  episodeItem;

    /**
     * Overload for handlers typed as LinkDialogBuilder.ClickHandlerBase; the Parcelable becomes
     * episodeItem.
     */
    public ClickActionListener(
            LinkDialogBuilder.ClickHandlerBase handler,
            Parcelable parcelable,
            ArrayList item,
            int position,
            Dialog action,
            int src
    ) {
        this.src = src;
        this.handler = handler;
        this.episodeItem = parcelable;
        this.item = item;
        this.position = position;
        this.action = action;
    }

    /**
     * Untyped overload; any handler object is accepted, and nothing is checked until onClick casts
     * it.
     */
    public ClickActionListener(
            Object handler,
            Object item,
            Object media,
            int position,
            Dialog action,
            int src
    ) {
        this.src = src;
        this.handler = handler;
        this.item = item;
        this.episodeItem = media;
        this.position = position;
        this.action = action;
    }

    public ClickActionListener(int position,
                               int src,
                               Dialog action,
                               LinkDialogBuilder.ClickHandlerBase handler,
                               Object episodeItem,
                               ArrayList item) {
        this.src = src;
        this.handler = handler;
        this.item = item;
        this.position = position;
        this.episodeItem = episodeItem;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // src tells which kind of handler built this listener and how item and episodeItem are typed
        switch (src) {
            case 0: {
                // Case 0: the handler is a QualitySelectionCallback, and its parent view holder
                // supplies context and settings. Example: position 2 launches the URL of the third
                // StreamLink for the Episode3.
                QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) handler;
                ArrayList list = (ArrayList) item;
                Episode3 episode = (Episode3) episodeItem;
                EpisodeStreamAdapter.EpisodeViewHolder holder = qualitySelectionCallback.parent;
                ViewUtils.launchEpisodeLink(holder.outer.context, ((StreamLink) list.get(this.position)).url, episode, holder.outer.settings);
                action.hide();
                break;
            }
            case 1: {
                QualitySelectListener qualitySelectListener = (QualitySelectListener) handler;
                ArrayList list = (ArrayList) item;
                MediaItem2 mediaItem2 = (MediaItem2) episodeItem;
                DownloadController.DownloadHandler holder = qualitySelectListener.holder;
                String url = ((StreamLink) list.get(this.position)).url;
                // Cases 1, 2 and 4 pass the first server group of the first season group as the
                // episode; if either list is empty, get(0) throws IndexOutOfBoundsException.
                Episode serverGroup = (Episode) ((SeasonGroup) mediaItem2.getSeasonGroups().get(0)).getServerGroups().get(0);
                ViewUtils.launchLink(holder.outer.context, url, serverGroup, holder.outer.repository);
                action.hide();
                break;
            }
            case 2: {
                DownloadController.DownloadHandler.DownloadSourceHandler linkClick = (DownloadController.DownloadHandler.DownloadSourceHandler) handler;
                ArrayList list = (ArrayList) this.item;
                MediaItem2 mediaItem2 = (MediaItem2) this.episodeItem;
                DownloadController.DownloadHandler holder = linkClick.outer;
                String url = ((StreamLink) list.get(this.position)).url;
                Episode serverGroup = (Episode) ((SeasonGroup) mediaItem2.getSeasonGroups().get(0)).getServerGroups().get(0);
                // Same lookup as case 1, but it goes to the download launcher with the handler
                // reached through the source handler's outer reference.
                ViewUtils.launchDownloadLink(holder.outer.context, url, serverGroup, holder.outer.repository);
                action.hide();
                break;
            }
            case 3: {
                CastQualityCallback castQualityCallback = (CastQualityCallback) handler;
                MediaItem2 movie = (MediaItem2) episodeItem;
                ArrayList linkList = (ArrayList) item;
                // getClass() is called only for its side effect: it throws NullPointerException
                // when the handler is null, before any other work.
                castQualityCallback.getClass();
                String url = ((StreamLink) linkList.get(position)).url;
                String title = movie.getTitle();
                // Case 3 casts the chosen link, using the movie's own title as the stream title.
                castQualityCallback.holder.openStream(movie, url,  title);
                action.hide();
                break;
            }
            case 4: {
                LocalQualityCallback qualityPickListener = (LocalQualityCallback) handler;
                ArrayList list = (ArrayList) item;
                MediaItem2 mediaItem2 = (MediaItem2) episodeItem;
                FavouritesClickHandler holder = qualityPickListener.holder;
                String url = ((StreamLink) list.get(position)).url;
                Episode serverGroup = (Episode) ((SeasonGroup) mediaItem2.getSeasonGroups().get(0)).getServerGroups().get(0);
                ViewUtils.launchFavouriteLink(holder.outer.context, url, serverGroup, holder.outer.repository);
                action.hide();
                break;
            }
            case 5: {
                PlaybackCallbackHolder playbackCallbackHolder = (PlaybackCallbackHolder) handler;
                MediaItem2 media = (MediaItem2) episodeItem;
                ArrayList list = (ArrayList) item;
                playbackCallbackHolder.getClass();
                // Case 5 always plays the first link's URL, while the label comes from the video
                // at position; for example, position 1 plays list entry 0 labelled with the second
                // video's label.
                String url = ((StreamLink) list.get(0)).url;
                String label = ((Episode2) media.getVideos().get(position)).getLabel();
                FavouritesClickHandler.startPlayback(playbackCallbackHolder.outer, media, url, label);
                action.hide();
                break;
            }
            case 6: {
                EpisodeDetailsCallback episodeDetailsCallback = (EpisodeDetailsCallback) handler;
                ArrayList list = (ArrayList) item;
                Episode serverGroup = (Episode) episodeItem;
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = episodeDetailsCallback.viewHolder;
                String url = ((StreamLink) list.get(position)).url;
                // Case 6 uses the Episode stored directly in episodeItem instead of digging it out
                // of season groups.
                ViewUtils.launchLink(episodeViewHolder.outer.context, url, serverGroup, episodeViewHolder.outer.settingsRepo);
                action.hide();
                break;
            }
            case 7: {
                EpisodeDetailsController episodeDetailsController = (EpisodeDetailsController) handler;
                Episode3 episode = (Episode3) episodeItem;
                ArrayList linkList = (ArrayList) item;
                episodeDetailsController.getClass();
                String url = ((StreamLink) linkList.get(position)).url;
                int i = EpisodeDetailsActivity.DEFAULT_VALUE;
                // Case 7 downloads rather than plays, using the controller's activity and its
                // remoteConfig.
                ViewUtils.downloadEpisode(episodeDetailsController.activity, url, episode, episodeDetailsController.activity.remoteConfig);
                action.hide();
                break;
            }
            case 8: {
                QualityOpenCallback qualityOpenCallback = (QualityOpenCallback) handler;
                ArrayList<StreamLink> streamSources = (ArrayList<StreamLink>) item;
                AnimeModel anime = (AnimeModel) episodeItem;
                qualityOpenCallback.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                String url = streamSources.get(position).url;
                intent.setDataAndType(Uri.parse(url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", anime.getTitle());
                Bundle extras = AppHelpers.putExtraAsBundle(intent, "poster", anime.getPosterPath());
                SerieDetailsActivity serieDetailsActivity = qualityOpenCallback.host.activity;
                // The User-Agent from the activity is put into the same bundle as the poster. That
                // bundle is then attached under two different header extra keys, so a player
                // reading either key receives it.
                CallbackHelpers.putStringFromConfig(serieDetailsActivity.userAgent, extras, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", extras);
                intent.putExtra("headers", extras);
                intent.putExtra("secure_uri", true);
                // If the pinned package is not installed, startActivity throws
                // ActivityNotFoundException. The fallback opens that package's store page, and the
                // picker dialog stays open.
                try {
                    serieDetailsActivity.startActivity(intent);
                    action.hide();
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    serieDetailsActivity.startActivity(intent2);
                }
                break;
            }
            case 9: {
                QualitySelectCallback qualitySelectCallback = (QualitySelectCallback) handler;
                ArrayList<StreamLink> streamSources = (ArrayList<StreamLink>) item;
                MediaItem2 mediaItem2 = (MediaItem2) episodeItem;
                EmbedPlayerSelect embedPlayerSelect = qualitySelectCallback.outer;
                Context context = embedPlayerSelect.outer.outer.context;
                // Case 9 launches the first link with the media and the ad config of the host
                // three outer levels up; position is only used to read a video entry.
                String url = streamSources.get(0).url;
                AdConfigHolder adConfig = embedPlayerSelect.outer.outer.adConfig;
                Episode2 streamLink = (Episode2) mediaItem2.getVideos().get(position);
                ViewUtils.launchMediaLink(context, mediaItem2, adConfig, url);
                action.hide();
                break;
            }
            case 10: {
                EmbedPlayerSelect embedPlayerSelect = (EmbedPlayerSelect) handler;
                HomeResponse response = (HomeResponse) item;
                AnimeModel anime = (AnimeModel) episodeItem;
                embedPlayerSelect.getClass();
                // Case 10 takes the link at position from the first episode of the response;
                // openEmbed also receives position and the response.
                String link = ((Episode2) ((Episode) response.getEpisodes().get(0)).getServerLinks().get(position)).getLink();
                ConfirmHandler.openEmbed(embedPlayerSelect.outer, response, anime, position, link);
                action.hide();
                break;
            }
            // Any src outside 0 to 10 lands here, so it must come with a StreamLinkCallback
            // handler and a HomeResponse in episodeItem.
            default: {
                StreamLinkCallback streamLinkCallback = (StreamLinkCallback) handler;
                ArrayList list = (ArrayList) this.item;
                HomeResponse response = (HomeResponse) this.episodeItem;
                EmbedPlayerSelect owner = streamLinkCallback.owner;
                ViewUtils.launchLink(owner.outer.outer.context, ((StreamLink) list.get(this.position)).url, (Episode) response.getEpisodes().get(0), owner.outer.outer.adConfig);
                action.hide();
            }
        }
    }

}
