/*
 * Runs one of twelve dialog-click actions picked by kind, casting the stored holder, input and
 * item from Object in each case. Most cases take a URL string or the first StreamLink of an input
 * list, start playback or casting with the owning adapter's or controller's context and settings,
 * and hide the dialog. Kind 6 posts a comment from an EditText through an RxJava request and hands
 * the dialog to an observer of the view model's state. Kind 7 starts a download and dismisses the
 * dialog. Passed types must match the kind.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;

import java.util.ArrayList;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel;
import app.cast.ui.QualitySelectCallback;
import app.cast.ui.SourceSelectCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeOptionsHolder;
import app.ui.list.DownloadListAdapter;
import app.ui.listeners.SwitchObserver;
import links.StreamLink;
import series.Episode;
import app.episodes.Episode3;
import media.AnimeModel;
import media.MediaItem2;
import observers.LiveDataObserver;
import observers.MovieDetailObserver;
import config.AdConfigHolder;
import reports.MovieDetailState;
import app.episode.Episode2;
import app.ads.DownloadController.DownloadHandler;
import app.ads.DownloadController.DownloadHandler.DownloadSourceHandler;

public final class DialogChoiceListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Kinds 0 to 10 are matched explicitly; any other value runs the default case, which
        // expects a SourceSelectCallback holder and a MediaItem2 item.
        switch (this.kind) {
            case 0: {
                StreamPickerCallback streamPickerCallback = (StreamPickerCallback) this.holder;
                ArrayList arrayList = (ArrayList) this.input;
                Episode3 episode = (Episode3) this.item;
                Dialog dialog = this.dialog;


                DownloadQueue.DetailsHandler detailsHandler = streamPickerCallback.holder;

                DownloadQueue outer = detailsHandler.outer;
                Context context = outer.context;
                // Only the first link in the list is played; an empty list throws
                // IndexOutOfBoundsException.
                String urlVod = ((StreamLink) arrayList.get(0)).url;
                ViewUtils.startMoviePlayback(context, urlVod, episode, outer.settings);

                dialog.hide();
                return;
            }
            case 1: {
                DownloadHandler downloadHandler = (DownloadHandler) this.holder;
                String urlVod2 = (String) this.input;
                MediaItem2 mediaItem = (MediaItem2) this.item;
                Dialog dialog2 = this.dialog;


                DownloadController downloadRequestHandler = downloadHandler.outer;


                // Here the input is already the URL string, and the episode passed is the first
                // episode of the first season of the item.
                ViewUtils.startEpisodePlayback(downloadRequestHandler.context, urlVod2, mediaItem.getSeasons().get(0).getEpisodes().get(0), downloadRequestHandler.settings);

                dialog2.hide();
                return;
            }
            case 2: {
                QualitySelectionCallback2 qualitySelectionCallback2 = (QualitySelectionCallback2) this.holder;
                ArrayList arrayList2 = (ArrayList) this.input;
                MediaItem2 mediaItem3 = (MediaItem2) this.item;
                Dialog dialog3 = this.dialog;


                // The quality callback's owner is a DownloadHandler whose outer controller
                // supplies the context and settings below.
                DownloadHandler downloadHandler2 = qualitySelectionCallback2.owner;


                ViewUtils.startCastPlayback(downloadHandler2.outer.context, ((StreamLink) arrayList2.get(0)).url, mediaItem3.getSeasons().get(0).getEpisodes().get(0), downloadHandler2.outer.settings);

                dialog3.hide();
                return;
            }
            case 3: {
                DownloadSourceHandler downloadSourceHandler = (DownloadSourceHandler) this.holder;
                ArrayList arrayList3 = (ArrayList) this.input;
                MediaItem2 mediaItem4 = (MediaItem2) this.item;
                Dialog dialog4 = this.dialog;


                // Two outer hops, from the source handler to its download handler and then to the
                // controller, reach the context and settings.
                DownloadHandler downloadHandler3 = downloadSourceHandler.outer;

                DownloadController downloadRequestHandler2 = downloadHandler3.outer;
                ViewUtils.startEpisodePlayback(downloadRequestHandler2.context, ((StreamLink) arrayList3.get(0)).url, mediaItem4.getSeasons().get(0).getEpisodes().get(0), downloadRequestHandler2.settings);

                dialog4.hide();
                return;
            }
            case 4: {
                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeListAdapter.EpisodeViewHolder) this.holder;
                String urlVod3 = (String) this.input;
                Episode3 episode5 = (Episode3) this.item;
                Dialog dialog5 = this.dialog;


                // The URL arrives as the input string, so no list lookup happens here; context and
                // settings come from the holder's outer adapter.
                EpisodeListAdapter episodeListAdapter = episodeViewHolder.outer;
                ViewUtils.startMoviePlayback(episodeListAdapter.context, urlVod3, episode5, episodeListAdapter.settings);

                dialog5.hide();

                return;
            }
            case 5: {
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) this.holder;
                ArrayList arrayList4 = (ArrayList) this.input;
                Episode3 episode6 = (Episode3) this.item;
                Dialog dialog6 = this.dialog;


                // The picker's holder reaches the same adapter context and settings as kind 4, but
                // the URL is the first StreamLink of the list.
                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder2 = qualityPickerCallback.holder;
                ViewUtils.startQualityPlayback(episodeViewHolder2.outer.context, ((StreamLink) arrayList4.get(0)).url, episode6, episodeViewHolder2.outer.settings);


                dialog6.hide();
                return;
            }
            case 6: {
                MovieDetailsActivity movieDetailActivity = (MovieDetailsActivity) this.holder;
                EditText editText = (EditText) this.input;
                String key = (String) this.item;
                Dialog dialog7 = this.dialog;


                int noFlag = MovieDetailsActivity.NO_FLAG;

                editText.getText();
                // The comment is only posted when the text is non-null; otherwise the click does
                // nothing and the dialog stays open.
                if (editText.getText() != null) {
                    MovieDetailViewModel movieViewModel = movieDetailActivity.movieDetailViewModel;

                    String comment = editText.getText().toString();
                    // The user id is read from the user repository's current session and sent with
                    // the item key and the comment text.
                    String userId = movieViewModel.userRepository.getSession().userId;

                    // subscribeOn moves the postComment call onto the io scheduler, so the network
                    // request runs off the calling thread.
                    io.reactivex.Observable request = androidx.fragment.app.a_2.c(movieViewModel.movieRepository.api.postComment(userId, key, comment).subscribeOn(io.reactivex.schedulers.Schedulers.io()));

                    androidx.lifecycle.MutableLiveData<MovieDetailState> movieDetail = movieViewModel.movieDetail;
                    // Success values go to a LiveDataObserver over movieDetail and errors to a
                    // MovieDetailObserver holding the view model.
                    LiveDataObserver dataObserver = new LiveDataObserver(movieDetail, 5);

                    MovieDetailObserver movieDetailObserver = new MovieDetailObserver(movieViewModel, 1);
                    io.reactivex.disposables.Disposable consumerSubscriber = request.subscribe(dataObserver, movieDetailObserver);
                    // The subscription is added to the view model's disposables instead of being
                    // dropped.
                    movieViewModel.disposables.add(consumerSubscriber);

                    // Rather than being hidden here, the dialog is handed to a SwitchObserver that
                    // observes movieDetail with the activity as lifecycle owner.
                    movieDetailActivity.movieDetailViewModel.movieDetail.observe(movieDetailActivity, new SwitchObserver(4, movieDetailActivity, dialog7));


                }

                return;

            }
            case 7: {
                DownloadListAdapter.DownloadViewHolder holder = (DownloadListAdapter.DownloadViewHolder) this.holder;
                Episode2 mediaStream = (Episode2) this.input;
                String key2 = (String) this.item;
                Dialog dialog8 = this.dialog;


                int viewType = DownloadListAdapter.DownloadViewHolder.VIEW_TYPE;
                // The input is the Episode2 stream and the item a string key; this case dismisses
                // the dialog rather than hiding it.
                holder.startDownload(mediaStream, key2);


                dialog8.dismiss();
                return;
            }
            case 8: {
                EpisodeOptionsHolder episodeOptionsHolder = (EpisodeOptionsHolder) this.holder;
                ArrayList arrayList5 = (ArrayList) this.input;
                Episode episode7 = (Episode) this.item;
                Dialog dialog9 = this.dialog;


                EpisodeAdapter.EpisodeViewHolder episodeViewHolder3 = episodeOptionsHolder.holder;

                // The first StreamLink's URL is played with the episode adapter's context and
                // settingsRepo.
                ViewUtils.openEpisodePlayer(episodeViewHolder3.outer.context, ((StreamLink) arrayList5.get(0)).url, episode7, episodeViewHolder3.outer.settingsRepo);


                dialog9.hide();
                return;
            }
            case 9: {
                EmbedPlayerCancel embedPlayerCancel = (EmbedPlayerCancel) this.holder;
                MediaItem2 mediaItem2 = (MediaItem2) this.input;
                AnimeModel animeModel = (AnimeModel) this.item;
                Dialog dialog10 = this.dialog;


                // The first stream link of the media item is used, and 0 is passed to castMovie
                // alongside it and the anime model.
                String url = mediaItem2.getStreamLinks().get(0).getUrl();

                EmbedPlayerHost.ConfirmHandler.castMovie(embedPlayerCancel.outer, mediaItem2, 0, animeModel, url);

                dialog10.hide();
                return;
            }
            case 10: {
                QualitySelectCallback qualitySelectCallback = (QualitySelectCallback) this.holder;
                ArrayList arrayList6 = (ArrayList) this.input;
                MediaItem2 mediaItem22 = (MediaItem2) this.item;
                Dialog dialog11 = this.dialog;


                EmbedPlayerCancel embedPlayerCancel2 = qualitySelectCallback.outer;
                Context context2 = embedPlayerCancel2.outer.outer.context;
                // Casts like the default case of DialogActionListener, except the URL is the first
                // StreamLink of the input list rather than a stream link picked by position.
                String url2 = ((StreamLink) arrayList6.get(0)).url;

                ViewUtils.sendToCast(context2, mediaItem22, embedPlayerCancel2.outer.outer.adConfig, url2);


                dialog11.hide();
                return;
            }
            default: {
                SourceSelectCallback sourceSelectCallback = (SourceSelectCallback) this.holder;
                ArrayList arrayList7 = (ArrayList) this.input;
                MediaItem2 mediaItem23 = (MediaItem2) this.item;
                Dialog dialog12 = this.dialog;


                EmbedPlayerCancel embedPlayerCancel3 = sourceSelectCallback.outer;

                Context context3 = embedPlayerCancel3.outer.outer.context;
                String url3 = ((StreamLink) arrayList7.get(0)).url;
                AdConfigHolder adConfig = embedPlayerCancel3.outer.outer.adConfig;
                Episode2 firstStream = mediaItem23.getStreamLinks().get(0);
                // The first StreamLink's URL opens in the movie player with the item and the
                // host's ad config.
                ViewUtils.openMoviePlayer(context3, url3, mediaItem23, adConfig);

                dialog12.hide();
                return;
            }
        }
    }

    public final Object holder;
    public final Object input;
    public final int kind;
    public final Object item;
    public final Dialog dialog;

    /**
     * Arguments come as holder, input, item, dialog, kind.
     */
    public DialogChoiceListener(Object obj, Object obj2, Object obj3, Dialog dialog, int i) {
        this.kind = i;
        this.holder = obj;
        this.input = obj2;
        this.item = obj3;
        this.dialog = dialog;
    }
}
