/*
 * Carries out one of three dialog button actions, chosen by kind, using objects passed untyped to
 * the constructor and cast back at click time. Each of the three branches ends by closing the
 * dialog it received.
 */
package app.ads;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.r1_2;
import androidx.fragment.app.a_2;


import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.episodes.Episode3;
import app.favourites.MovieListAdapter;
import app.favourites.SerieWatchlistRemovedObserver;
import media.MediaItem2;
import app.model.HomeResponse;
import io.reactivex.schedulers.Schedulers;

// One click listener shared by several screens; kind selects which handler runs.
public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Their types depend on kind: 0 takes (EpisodeAdapter.EpisodeViewHolder, Episode3, Dialog), 1
     * takes (MovieListAdapter.MovieListViewHolder, MediaItem2, Dialog), 2 takes
     * (EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect, HomeResponse, Dialog); any other
     * combination fails with ClassCastException on click.
     */
    public final Object first, second, third;
    public final int kind;

    public DelegatingClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        // Kinds other than 0, 1 and 2 match no case, so the click does nothing.
        switch (kind) {
            case 0: {
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) first;
                Episode3 episodeItem = (Episode3) second;
                Dialog dialog = (Dialog) third;
                EpisodeAdapter episodeAdapter = episodeViewHolder.outer;
                ViewUtils.openEpisode(episodeAdapter.context, episodeItem.getUrl(), episodeItem, episodeAdapter.settings);
                dialog.hide();
                return;
            }
            case 1: {
                MovieListAdapter.MovieListViewHolder movieViewHolder = (MovieListAdapter.MovieListViewHolder) first;
                MediaItem2 mediaItem = (MediaItem2) second;
                Dialog dialog = (Dialog) third;
                // Removes the series from favourites by its id; subscribeOn(Schedulers.io()) keeps
                // the request off the UI thread, and SerieWatchlistRemovedObserver receives the
                // outcome.
                a_2.c(movieViewHolder.outer.preferences.api.deleteFavoriteSerie(mediaItem.getId()).subscribeOn(Schedulers.io())).subscribe(new SerieWatchlistRemovedObserver(movieViewHolder));
                dialog.dismiss();
                // This follow-up runs on the main looper 300 ms after the dialog is dismissed, not
                // when the delete completes.
                new Handler(Looper.getMainLooper()).postDelayed(new r1_2(movieViewHolder, 5), 300L);
                return;
            }
            case 2: {
                EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect embedPlayer = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect) first;
                HomeResponse homeResponse = (HomeResponse) second;
                Dialog dialog = (Dialog) third;
                EmbedPlayerHost.ConfirmHandler confirmHandler = embedPlayer.outer;
                // Plays the first link of the first episode, so the response needs at least one
                // episode with at least one link or get(0) throws.
                ViewUtils.playLink(confirmHandler.outer.context, homeResponse.getEpisodes().get(0).getLinks().get(0).getUrl(), homeResponse.getEpisodes().get(0), confirmHandler.outer.repository);
                dialog.hide();
                return;
            }
        }
    }
}
