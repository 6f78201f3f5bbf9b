/*
 * Routes a click to one of seven actions chosen by caseId, and each action reads the three
 * constructor arguments as its own concrete types. Case 0 swaps a dialog's buttons for a message.
 * Cases 1, 2, 4, 5 and 6 pass a link, its media and a Context to a ViewUtils playback or streaming
 * helper, then close the dialog. Case 3 queues background work on an adapter's
 * CompositeDisposable. Every case casts without checking, so the caller must pair caseId with
 * arguments of the matching types.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.DetailsHolder;
import app.ads.DownloadQueue;
import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel;
import app.favourites.FavouriteMovieListAdapter;
import app.ui.list.DownloadListAdapter;
import media.MediaItem2;
import config.AdConfigHolder;
import app.episodes.Episode3;
import app.episode.Episode2;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Untyped payload whose meaning depends on caseId. For example, first is a String link in
     * cases 2 and 5 but a media item in cases 3 and 6.
     */
    public final Object second;
    public final Object first;
    public final KeyEvent.Callback callback;
    /**
     * Selects the branch in onClick. A value outside 0 to 6 makes the click do nothing, because
     * the switch has no default.
     */
    public final int caseId;


    public DialogClickListener(Object second, Object first, KeyEvent.Callback callback, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.first = first;
        this.callback = callback;
    }



    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        KeyEvent.Callback callback = this.callback;
        Object first = this.first;
        Object second = this.second;
        switch (caseId) {
            case 0:{
                TextView message = (TextView) second;
                Button positiveButton = (Button) first;
                ImageButton negativeButton = (ImageButton) callback;
                // Uses GONE rather than INVISIBLE, so the two buttons stop taking layout space
                // while the message appears.
                message.setVisibility(View.VISIBLE);
                positiveButton.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
            }break;
            case 1:{
                DetailsHolder detailsHolder = (DetailsHolder) second;
                Episode3 episode = (Episode3) first;
                Dialog dialog = (Dialog) callback;
                // The queue reached through the holder's handler supplies both the Context and the
                // ad configuration used for playback.
                DownloadQueue.DetailsHandler handler = detailsHolder.details;
                ViewUtils.playEpisode(handler.queue.context, episode.getLink(), episode, handler.queue.adConfigHolder);
                // hide() keeps the dialog object for later display, whereas dismiss() in cases 2
                // and 3 removes it.
                dialog.hide();
            }break;
            case 2:{
                DownloadListAdapter.DownloadViewHolder holder = (DownloadListAdapter.DownloadViewHolder) second;
                String mPlayerUrl = (String) first;
                Dialog dialog = (Dialog) callback;
                DownloadListAdapter listAdapter = holder.adapter;
                // The adapter supplies context, movie and stream listener, and the last two
                // arguments are fixed to null and false.
                ViewUtils.playStream(listAdapter.context, mPlayerUrl, listAdapter.movie, listAdapter.streamListener, null, false);
                dialog.dismiss();
            }break;
            case 3:{
                FavouriteMovieListAdapter.FavouriteMovieViewHolder holder = (FavouriteMovieListAdapter.FavouriteMovieViewHolder) second;
                MediaItem2 media = (MediaItem2) first;
                Dialog dialog = (Dialog) callback;
                io.reactivex.disposables.CompositeDisposable compositeDisposable = holder.adapter.disposables;
                com.applovin.exoplayer2.dispatch.k0_2 action = new com.applovin.exoplayer2.dispatch.k0_2(4, holder, media);
                // subscribeOn(Schedulers.io()) runs the action off the main thread, and the dialog
                // is dismissed without waiting for it. Adding the subscription to the adapter's
                // CompositeDisposable means disposing that container also disposes this work.
                compositeDisposable.add(io.reactivex.Completable.fromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                dialog.dismiss();
            }break;
            case 4:{
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) second;
                Episode3 episode = (Episode3) first;
                Dialog dialog = (Dialog) callback;
                ViewUtils.startEpisodePlayer(activity, episode.getLink(), episode, activity.adConfigHolder);
                dialog.hide();
            }break;
            case 5:{
                StreamingetailsActivity activity = (StreamingetailsActivity) second;
                String s = (String) first;
                Dialog dialog = (Dialog) callback;
                ViewUtils.startStreaming(activity, s, activity.media, null);
                dialog.hide();
            }break;
            case 6:{
                EmbedPlayerCancel cancel = (EmbedPlayerCancel) second;
                MediaItem2 media = (MediaItem2) first;
                Dialog dialog = (Dialog) callback;
                ConfirmHandler handler = cancel.handler;
                Context context = handler.host.context;
                // Reads the first video twice. An empty video list throws
                // IndexOutOfBoundsException, and a non-Episode2 element throws ClassCastException,
                // in both cases before the dialog is hidden.
                String link = ((Episode2) media.getVideos().get(0)).getLink();
                AdConfigHolder adConfigHolder = handler.host.adConfigHolder;
                Episode2 streamLink = (Episode2) media.getVideos().get(0);
                ViewUtils.playMediaLink(context, media, adConfigHolder, link);
                dialog.hide();
            }break;
        }
    }
}
