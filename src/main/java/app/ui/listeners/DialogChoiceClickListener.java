/*
 * One click handler serves many link or quality choice dialogs. The int kind picks one of fourteen
 * branches (kinds 0 to 12 plus a default), and the untyped holder, items and data slots are cast
 * to whatever that branch expects. Each branch takes a URL from a StreamLink list or from the
 * media's own videos. It passes that URL, the episode or media object, and the context and
 * settings reached through the holder to a ViewUtils or callback method, then hides the dialog.
 * The constructors differ only in argument order, and every cast happens in onClick, so a kind
 * paired with the wrong objects fails with ClassCastException on click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.seriedetails.QualityOpenCallback;

import app.ads.DownloadController;
import app.ads.QualitySelectListener;
import app.ads.QualitySelectionCallback;
import app.cast.ui.QualitySelectCallback;
import app.cast.ui.StreamLinkCallback;
import series.Episode;
import app.episodes.Episode3;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDetailsController;
import resolver.LinkDialogBuilder;
import links.StreamLink;
import media.MediaItem2;
import app.model.HomeResponse;
import app.search.CastQualityCallback;
import app.search.FavouritesAdapter;
import app.search.LocalQualityCallback;
import seasons.SeasonGroup;
import app.ads3.ViewUtils;
import app.episode.Episode2;

import java.util.ArrayList;

public final class DialogChoiceClickListener implements View.OnClickListener {

	/**
	 * Selects the branch in onClick; any value outside 0 to 12 takes the default branch.
	 */
	public final int kind;

	/**
	 * Typed as Object because their meaning changes with kind; kind 4, for example, keeps the
	 * MediaItem2 in items and an Episode2 in data, while most kinds keep a StreamLink list in
	 * items.
	 */
	public final Object holder;

	public final Object items;

	public final Object data;

	/**
	 * Position of the chosen entry; most kinds use it to pick from the StreamLink list, while
	 * kinds 4 and 12 use it to pick from the media's video list.
	 */
	public final int index;

	public final Dialog dialog;

	/**
	 * The LinkDialogBuilder.Listener parameter narrows only what callers may pass; the value is
	 * still stored as Object and cast again in onClick.
	 */
	public DialogChoiceClickListener(final int index,
									 final int kind,
									 final Dialog dialog,
									 final LinkDialogBuilder.Listener holder,
									 final Object data,
									 final ArrayList items) {
		this.kind = kind;
		this.holder = holder;
		this.data = data;
		this.items = items;
		this.index = index;
		this.dialog = dialog;
	}

	public DialogChoiceClickListener(final LinkDialogBuilder.Listener holder,
									 final ArrayList items,
									 final MediaItem2 data,
									 final int index,
									 final Dialog dialog,
									 final int kind) {
		this.kind = kind;
		this.holder = holder;
		this.items = items;
		this.data = data;
		this.index = index;
		this.dialog = dialog;
	}

	/**
	 * Most general form: any holder, items and data are accepted, so nothing is checked until
	 * onClick casts them.
	 */
	public DialogChoiceClickListener(final Object holder,
									 final Object items,
									 final int index,
									 final Object data,
									 final Dialog dialog,
									 final int kind) {
		this.kind = kind;
		this.holder = holder;
		this.items = items;
		this.index = index;
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {

		switch (this.kind) {
			// Kind 0 casts the chosen link for an Episode, reaching context and settings through
			// the holder's outer object.
			case 0: {

				final StreamSourceHolder h =
						(StreamSourceHolder) this.holder;
				final ArrayList<StreamLink> links =
						(ArrayList<StreamLink>) this.items;
				final Episode episode =
						(Episode) this.data;

				ViewUtils.castEpisode(
						h.holder.outer.context,
						links.get(this.index).url,
						episode,
						h.holder.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 1 plays the chosen link for an Episode3 through playEpisodeFromList.
			case 1: {

				final QualitySelectionCallback h =
						(QualitySelectionCallback) this.holder;
				final ArrayList<StreamLink> links =
						(ArrayList<StreamLink>) this.items;
				final Episode3 episode3 =
						(Episode3) this.data;

				ViewUtils.playEpisodeFromList(
						h.holder.outer.context,
						links.get(this.index).url,
						episode3,
						h.holder.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 2 downloads the whole MediaItem2 with the URL of the first list entry; index
			// must still be a valid position in getVideos(), because that lookup runs before the
			// download call.
			case 2: {

				final DownloadController.DownloadHandler.DownloadCallback callback =
						(DownloadController.DownloadHandler.DownloadCallback) this.holder;

				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				final MediaItem2 mediaInfo =
						(MediaItem2) this.data;

				final String url = list.get(0).url;
				final Episode2 video = mediaInfo.getVideos().get(this.index);

				ViewUtils.downloadMedia(
						callback.parent.outer.context,
						url,
						mediaInfo,
						callback.parent.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kinds 3, 5 and 6 target the first episode of the first season, so the media needs at
			// least one season, castable to SeasonGroup, with at least one episode.
			case 3: {

				final QualitySelectListener clickHandler =
						(QualitySelectListener) this.holder;

				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				final MediaItem2 mediaInfo =
						(MediaItem2) this.data;

				ViewUtils.playEpisode(
						clickHandler.holder.outer.context,
						list.get(this.index).url,
						((SeasonGroup) mediaInfo.getSeasons().get(0))
								.getEpisodes().get(0),
						clickHandler.holder.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 4 swaps the slot meanings, and its URL comes from the media's video at index
			// rather than from a StreamLink list.
			case 4: {

				final FavouritesAdapter.FavouritesClickHandler h =
						(FavouritesAdapter.FavouritesClickHandler) this.holder;

				final MediaItem2 mediaInfo =
						(MediaItem2) this.items;

				final Episode2 video =
						(Episode2) this.data;

				ViewUtils.playMediaVideo(
						h.outer.context,
						mediaInfo.getVideos().get(this.index).getLink(),
						mediaInfo,
						video
				);

				this.dialog.hide();
			}
			break;
			// Kind 5 casts the same first episode that kind 3 plays.
			case 5: {

				final CastQualityCallback callback =
						(CastQualityCallback) this.holder;

				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				final MediaItem2 mediaInfo =
						(MediaItem2) this.data;

				ViewUtils.castEpisode(
						callback.holder.outer.context,
						list.get(this.index).url,
						((SeasonGroup) mediaInfo.getSeasons().get(0))
								.getEpisodes().get(0),
						callback.holder.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 6 plays that first episode through playEpisodeLocally.
			case 6: {

				final LocalQualityCallback callback =
						(LocalQualityCallback) this.holder;

				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				final MediaItem2 mediaInfo =
						(MediaItem2) this.data;

				ViewUtils.playEpisodeLocally(
						callback.holder.outer.context,
						list.get(this.index).url,
						((SeasonGroup) mediaInfo.getSeasons().get(0))
								.getEpisodes().get(0),
						callback.holder.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 7 skips ViewUtils and hands the media, chosen URL and media title to the
			// parent's openStream.
			case 7: {

				final FavouritesAdapter.FavouritesClickHandler.FavouritesClickCallback h =
						(FavouritesAdapter.FavouritesClickHandler.FavouritesClickCallback) this.holder;

				final MediaItem2 mediaInfo =
						(MediaItem2) this.data;

				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				final String url = list.get(this.index).url;
				final String mediaTitle = mediaInfo.getTitle();

				h.parent.openStream(mediaInfo, url, mediaTitle);

				this.dialog.hide();
			}
			break;
			// Kind 8 follows kind 2 but calls playMedia; the URL again comes from the first list
			// entry.
			case 8: {

				final FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder h =
						(FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder) this.holder;

				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				final MediaItem2 mediaInfo =
						(MediaItem2) this.data;

				final String url = list.get(0).url;
				final Episode2 video = mediaInfo.getVideos().get(this.index);

				ViewUtils.playMedia(
						h.parent.outer.context,
						url,
						mediaInfo,
						h.parent.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 9 plays the chosen link for an Episode through the episode adapter's context
			// and settings.
			case 9: {

				final EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback h =
						(EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback) this.holder;

				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				final Episode episode =
						(Episode) this.data;

				ViewUtils.playEpisode(
						h.parent.outer.context,
						list.get(this.index).url,
						episode,
						h.parent.outer.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 10 takes context and settings straight from the controller's activity.
			case 10: {

				final EpisodeDetailsController h =
						(EpisodeDetailsController) this.holder;
				final ArrayList<StreamLink> links =
						(ArrayList<StreamLink>) this.items;
				final Episode3 episode3 =
						(Episode3) this.data;

				final String url =
						links.get(this.index).url;

				ViewUtils.playEpisodeFromDetails(
						h.activity,
						url,
						episode3,
						h.activity.settings
				);

				this.dialog.hide();
			}
			break;
			// Kind 11 calls castEpisode once for each episode of the HomeResponse, each time with
			// the same chosen link, and hides the dialog after each call; with no episodes nothing
			// is cast and the dialog stays shown.
			case 11: {

				final QualityOpenCallback clickHandler =
						(QualityOpenCallback) this.holder;
				final HomeResponse movieInfo =
						(HomeResponse) this.data;
				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;

				for (final Episode episode : movieInfo.getEpisodes()) {

					ViewUtils.castEpisode(
							clickHandler.host.activity,
							list.get(this.index).url,
							episode,
							clickHandler.host.activity.settings
					);
					this.dialog.hide();
				}
			}
			break;
			// Kind 12 pairs the first link's URL with the Episode2 at index in the media's videos.
			case 12: {

				final QualitySelectCallback clickHandler =
						(QualitySelectCallback) this.holder;
				final ArrayList<StreamLink> list =
						(ArrayList<StreamLink>) this.items;
				final MediaItem2 mediaInfo =
						(MediaItem2) this.data;

				ViewUtils.playMediaVideo(
						clickHandler.outer.parent.outer.context,
						list.get(0).url,
						mediaInfo,
						mediaInfo.getVideos().get(this.index)
				);

				this.dialog.hide();
			}
			break;
			// Any other kind plays the chosen link against the first episode of the HomeResponse,
			// so that list must not be empty.
			default: {

				final StreamLinkCallback h =
						(StreamLinkCallback) this.holder;
				final ArrayList<StreamLink> links =
						(ArrayList<StreamLink>) this.items;
				final HomeResponse movieInfo =
						(HomeResponse) this.data;

				ViewUtils.playEpisode(
						h.owner.parent.outer.context,
						links.get(this.index).url,
						movieInfo.getEpisodes().get(0),
						h.owner.parent.outer.settings
				);

				this.dialog.hide();
				break;
			}
		}
	}
}
