/*
 * Handles a click on one entry of a stream-source list, where position picks the link to open, and
 * routes it to one of twelve actions chosen by caseId. Most branches pass the link URL at that
 * position, an episode or media item, and the screen's context and config to a ViewUtils launcher,
 * then hide the dialog. One branch sends the URL to an external video player with header extras,
 * one plays through the owner directly, and one reads its stream from the media item instead of
 * the link list. Owner, list and data are untyped and cast per case, so caseId, the stored objects
 * and position must all match or the click throws.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeListAdapter;

import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.LinkResolveCallback;
import app.cast.ui.QualitySelectCallback;
import app.cast.ui.SourceSelectCallback;
import ads.AdItem;
import app.ads.DownloadController;
import app.ads.QualitySelectListener2;
import app.ads.StreamPickerCallback;
import app.episodes.EpisodeOptionsHolder;
import app.search.FavouritesAdapter;
import app.model.HomeResponse;
import links.StreamLink;
import series.Episode;
import app.episodes.Episode3;
import media.AnimeModel;
import media.MediaItem2;
import seasons.SeasonGroup;
import app.episode.Episode2;
import app.ads3.ViewUtils;

import java.util.ArrayList;

public final class PlayerActionListener implements View.OnClickListener {
    public final Object owner;
    public final Object list;
    public final Object data;
    public final Dialog dialog;
    /**
     * Index into list, or into the media item's streams in case 8; it is not range-checked, so an
     * index past the end throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Values 0 to 10 pick explicit branches; any other value runs the default branch.
     */
    public final int caseId;

    public PlayerActionListener(Object owner, Object list, int position, Object data, Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.list = list;
        this.position = position;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Fixes caseId at 3 and takes the episode before the list, unlike the general constructor's
     * order.
     */
    public PlayerActionListener(QualitySelectListener2 selectListener, Episode3 episode, ArrayList arrayList, int position, Dialog dialog) {
        this.caseId = 3;
        this.owner = selectListener;
        this.data = episode;
        this.list = arrayList;
        this.position = position;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                AnimeListAdapter adapter = (AnimeListAdapter) this.owner;
                ArrayList sourceList = (ArrayList) this.list;
                AnimeModel anime = (AnimeModel) this.data;
                Dialog builder = this.dialog;
                int position = this.position;
                Intent intent = (new Intent("android.intent.action.VIEW")).setDataAndType(Uri.parse(((StreamLink) sourceList.get(position)).url), "video/*").setPackage("com.mxtech.videoplayer.ad").putExtra("title", anime.getTitle());
                String headerKey = "User-Agent";
                String posterPath = anime.getPosterPath();
                // The Bundle from AppHelpers holds the poster path, then gets the User-Agent from
                // the activity's config, and is attached under both the standard HTTP headers key
                // and a plain headers key.
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", posterPath);
                AnimeDetailsActivity animeDetailsActivity = adapter.owner.activity;
                CallbackHelpers.putStringFromConfig(animeDetailsActivity.configHolder, bundle, headerKey);

                Intent putExtra = intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                putExtra.putExtra("headers", bundle);
                putExtra.putExtra("secure_uri", true);

                // On success the dialog hides; with no handler, the catch starts a market-details
                // intent for the same package and leaves the dialog shown.
                try {
                    animeDetailsActivity.startActivity(putExtra);
                    builder.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    animeDetailsActivity.startActivity(intent2);
                    return;
                }
            }
            case 1: {
                StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback sourceCallback = (StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback) this.owner;
                ArrayList<StreamLink> sourceList2 = (ArrayList<StreamLink>) this.list;
                Episode episode = (Episode) this.data;
                Dialog builder2 = this.dialog;
                int position2 = this.position;
                // Unlike the matching branches in DialogActionListener, this opens the link at the
                // chosen position instead of the first one.
                ViewUtils.openEpisodeLink(sourceCallback.parent.outer.context, sourceList2.get(position2).url, episode, sourceCallback.parent.outer.configHolder);
                builder2.hide();
                return;
            }
            case 2: {
                StreamPickerCallback pickerCallback = (StreamPickerCallback) this.owner;
                ArrayList<StreamLink> sourceList3 = (ArrayList<StreamLink>) this.list;
                Episode3 episode2 = (Episode3) this.data;
                Dialog builder3 = this.dialog;
                int position3 = this.position;
                // Context and config are reached through the picker's holder, and the
                // series-episode launcher receives the chosen URL.
                ViewUtils.openSeriesEpisodeLink(pickerCallback.holder.outer.context, sourceList3.get(position3).url, episode2, pickerCallback.holder.outer.configHolder);
                builder3.hide();
                return;
            }
            case 3: {
                QualitySelectListener2 selectListener = (QualitySelectListener2) this.owner;
                Episode3 episode3 = (Episode3) this.data;
                ArrayList<StreamLink> sourceList4 = (ArrayList<StreamLink>) this.list;
                Dialog builder4 = this.dialog;
                int position4 = this.position;
                StreamLink streamLink = sourceList4.get(position4);
                // Skips ViewUtils: the select listener's owner plays the chosen URL for this
                // episode through playDirectly.
                selectListener.owner.playDirectly(0, episode3, streamLink.url);
                builder4.hide();
                return;
            }
            case 4: {
                DownloadController.DownloadHandler.DownloadSourceHandler sourceHandler = (DownloadController.DownloadHandler.DownloadSourceHandler) this.owner;
                ArrayList<StreamLink> sourceList5 = (ArrayList<StreamLink>) this.list;
                MediaItem2 movie = (MediaItem2) this.data;
                Dialog builder5 = this.dialog;
                int position5 = this.position;
                // The first episode of the first season is used for the movie, so a movie without
                // seasons or episodes throws IndexOutOfBoundsException.
                ViewUtils.openEpisodeLink(sourceHandler.parent.outer.context, sourceList5.get(position5).url, (Episode) ((SeasonGroup) movie.getSeasons().get(0)).getEpisodes().get(0), sourceHandler.parent.outer.configHolder);
                builder5.hide();
                return;
            }
            case 5: {
                AdItem adItem = (AdItem) this.owner;
                ArrayList<StreamLink> sourceList6 = (ArrayList<StreamLink>) this.list;
                Episode3 episode4 = (Episode3) this.data;
                Dialog builder6 = this.dialog;
                int position6 = this.position;
                // Uses the same launcher as case 2, with context and config reached through the ad
                // item's holder.
                ViewUtils.openSeriesEpisodeLink(adItem.holder.outer.context, sourceList6.get(position6).url, episode4, adItem.holder.outer.configHolder);
                builder6.hide();
                return;
            }
            case 6: {
                FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback seasonCallback = (FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback) this.owner;
                ArrayList<StreamLink> sourceList7 = (ArrayList<StreamLink>) this.list;
                MediaItem2 movie2 = (MediaItem2) this.data;
                Dialog builder7 = this.dialog;
                int position7 = this.position;
                // Context and config are reached through the season callback's parent, and the
                // movie's first season and first episode are launched with the chosen link.
                ViewUtils.launchEpisodeLink(seasonCallback.parent.outer.context, sourceList7.get(position7).url, (Episode) ((SeasonGroup) movie2.getSeasons().get(0)).getEpisodes().get(0), seasonCallback.parent.outer.configHolder);
                builder7.hide();
                return;
            }
            case 7: {
                EpisodeOptionsHolder optionsHolder = (EpisodeOptionsHolder) this.owner;
                ArrayList<StreamLink> sourceList8 = (ArrayList<StreamLink>) this.list;
                Episode episode5 = (Episode) this.data;
                Dialog builder8 = this.dialog;
                int position8 = this.position;
                // Context and config come from the options holder's outer object, with the episode
                // passed in data.
                ViewUtils.openEpisodeLink(optionsHolder.holder.outer.context, sourceList8.get(position8).url, episode5, optionsHolder.holder.outer.configHolder);
                builder8.hide();
                return;
            }
            case 8: {
                EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel cancelCallback = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel) this.owner;
                MediaItem2 movie3 = (MediaItem2) this.list;
                AnimeModel anime2 = (AnimeModel) this.data;
                Dialog builder9 = this.dialog;
                int position9 = this.position;
                // Here list holds a MediaItem2, and position indexes its streams rather than a
                // StreamLink list; the chosen stream's link goes to playVideo along with the
                // movie, position and anime.
                Episode2 stream = (Episode2) movie3.getStreams().get(position9);
                String streamUrl = stream.getLink();
                EmbedPlayerHost.ConfirmHandler.playVideo(cancelCallback.parent, movie3, position9, anime2, streamUrl);
                builder9.hide();
                return;
            }
            case 9: {
                QualitySelectCallback qualityCallback = (QualitySelectCallback) this.owner;
                ArrayList<StreamLink> sourceList9 = (ArrayList<StreamLink>) this.list;
                MediaItem2 movie4 = (MediaItem2) this.data;
                Dialog builder10 = this.dialog;
                int position10 = this.position;
                // The whole movie, not a single episode, is passed to launchMediaLink with the
                // chosen URL.
                ViewUtils.launchMediaLink(qualityCallback.outer.handler.outer.context, movie4, qualityCallback.outer.handler.outer.configHolder, sourceList9.get(position10).url);
                builder10.hide();
                return;
            }
            case 10: {
                SourceSelectCallback sourceSelectCallback = (SourceSelectCallback) this.owner;
                ArrayList<StreamLink> sourceList10 = (ArrayList<StreamLink>) this.list;
                MediaItem2 movie5 = (MediaItem2) this.data;
                Dialog builder11 = this.dialog;
                int position11 = this.position;
                Episode2 firstStream = (Episode2) movie5.getStreams().get(0);
                // Opens the movie through openMediaLink with the URL at the chosen position of the
                // source list.
                ViewUtils.openMediaLink(sourceSelectCallback.outer.handler.outer.context, movie5, sourceSelectCallback.outer.handler.outer.configHolder, sourceList10.get(position11).url);
                builder11.hide();
                return;
            }
            default: {
                LinkResolveCallback resolveCallback = (LinkResolveCallback) this.owner;
                ArrayList<StreamLink> sourceList11 = (ArrayList<StreamLink>) this.list;
                HomeResponse homeResponse = (HomeResponse) this.data;
                Dialog builder12 = this.dialog;
                int position12 = this.position;
                // Context and config are reached through resolveCallback.owner.parent.outer; the
                // first episode of the HomeResponse is launched with the chosen link.
                ViewUtils.launchEpisodeLink(resolveCallback.owner.parent.outer.context, sourceList11.get(position12).url, (Episode) homeResponse.getEpisodes().get(0), resolveCallback.owner.parent.outer.configHolder);
                builder12.hide();
                return;
            }
        }
    }
}
