/*
 * One click listener serves many screens: the kind number fixed at construction selects a branch
 * of onClick, and data and extra carry the screen or list holder and the item that branch casts
 * them to. Kinds 1 through 10 each have a case. Kind 0 falls out of the switch to the
 * anime-details code after it, and any other kind takes the default review-dialog branch. Network
 * branches fetch on the io scheduler, observe on the main thread and pass the result to an
 * observer built from the holder. A kind paired with data or extra of the wrong type fails with
 * ClassCastException when clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import dialogs.DialogUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.xw.repo.BubbleSeekBar;


import app.ads.DownloadController;
import app.ads.EpisodeAdapter;
import app.ads.EpisodeListAdapter;
import app.ads.MediaListAdapter;
import app.ads.MediaObserver;
import app.ads.MovieListAdapter2;
import app.ads.SerieDetailsObserver;
import app.ads2.AdsSettingsAdapter;
import app.ads3.ViewUtils;
import credits.Caster;
import app.episodes.Episode3;
import app.episodes.FourBarScoreTextListener;
import moviedetails.listeners.ScoreBarListener;
import app.episodes.ReviewSubmitListener;
import app.favourites.AnimeListAdapter;
import app.favourites.OpenAnimeDetailsObserver;
import app.favourites.OpenMovieObserver;
import app.favourites.ShowListAdapter;
import media.MediaItem2;
import timber.log.Timber;
import models.AnimeItem;
import media.Show;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import moviedetails.listeners.WatchlistAddObserver;
import moviedetails.listeners.WatchlistRemoveObserver;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Branch selector read on every click; because the field is final, one listener always runs
     * the same branch.
     */
    public final int kind;
    /**
     * Screen or view holder the branch acts on, such as SerieDetailsActivity for the default
     * branch, or a list adapter's view holder whose outer field reaches the adapter.
     */
    public final Object data;
    /**
     * Item or dialog paired with data, for example a MediaItem2, Show, AnimeItem, Episode3 or
     * Caster, or the Dialog to dismiss in kinds 2 and 10.
     */
    public final Object extra;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object data = this.data;
        switch (kind) {
            // Reached for every kind outside 0 to 10. It opens the review dialog for a series only
            // when the session has a token; otherwise a short toast asks the user to log in and
            // nothing else happens.
            default: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) data;
                MediaItem2 media = (MediaItem2) extra;
                if (serieDetailsActivity.sessionProvider.current().getToken() == null) {
                    Toast.makeText((Context) serieDetailsActivity, (CharSequence) serieDetailsActivity.getText(R.string.review_require_login), (int) 0).show();
                    return;
                }
                Dialog dialog = new Dialog((Context) serieDetailsActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_review);
                dialog.setCancelable(true);
                WindowManager.LayoutParams layoutParams = DialogUtils.createWindowParams(0, dialog.getWindow());
                DialogUtils.applyWindowAttributes(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window from the bottom; these edits only reach the window when setAttributes
                // runs after show.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView titleView = dialog.findViewById(R.id.movietitle);
                final TextView ratingView = dialog.findViewById(R.id.userRating);
                BubbleSeekBar storySeekBar = dialog.findViewById(R.id.storySeekbar);
                BubbleSeekBar characterSeekBar = dialog.findViewById(R.id.caractersSeekbar);
                BubbleSeekBar motionSeekBar = dialog.findViewById(R.id.mottionsdesginSeekbar);
                BubbleSeekBar musicSeekBar = dialog.findViewById(R.id.musicSeekbar);
                titleView.setText((CharSequence) media.getName());
                // Each bar gets a listener holding all four bars and ratingView, so moving any one
                // of them recomputes the shown rating from all four; only the story bar's listener
                // also receives the activity.
                storySeekBar.setOnProgressChangedListener(new FourBarScoreTextListener(serieDetailsActivity, ratingView, storySeekBar, characterSeekBar, motionSeekBar, musicSeekBar));
                characterSeekBar.setOnProgressChangedListener(new ScoreBarListener(ratingView, storySeekBar, characterSeekBar, motionSeekBar, musicSeekBar));
                motionSeekBar.setOnProgressChangedListener(new ScoreBarListener(ratingView, storySeekBar, characterSeekBar, motionSeekBar, musicSeekBar));
                musicSeekBar.setOnProgressChangedListener(new ScoreBarListener(ratingView, storySeekBar, characterSeekBar, motionSeekBar, musicSeekBar));
                Button button = dialog.findViewById(R.id.view_report);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 14));
                // Submit hands the series item, the four bars and the dialog to
                // ReviewSubmitListener; the rating text view is not passed to it.
                button.setOnClickListener(new ReviewSubmitListener(serieDetailsActivity, media, storySeekBar, characterSeekBar, motionSeekBar, musicSeekBar, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            // Kinds 10 and 2 differ only in the holder type: both open SettingsActivity from the
            // adapter's context and then dismiss the dialog passed as extra.
            case 10: {
                AdsSettingsAdapter.AdsViewHolder adsViewHolder = (AdsSettingsAdapter.AdsViewHolder) data;
                Dialog dialog = (Dialog) extra;
                adsViewHolder.outer.context.startActivity(new Intent(adsViewHolder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            // Subscribes the show by its id with the current session token; OpenMovieObserver gets
            // the response on the main thread together with the holder.
            case 9: {
                ShowListAdapter.ShowViewHolder showViewHolder = (ShowListAdapter.ShowViewHolder) data;
                Show show = (Show) extra;
                showViewHolder.outer.repository.mediaService.subscribeShow(show.getId(), showViewHolder.outer.sessionProvider.current().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OpenMovieObserver(showViewHolder));
                return;
            }
            // Fetches the anime by id on the io scheduler and lets OpenAnimeDetailsObserver handle
            // the result on the main thread.
            case 8: {
                AnimeListAdapter.AnimeViewHolder animeViewHolder = (AnimeListAdapter.AnimeViewHolder) data;
                AnimeItem animeItem = (AnimeItem) extra;
                animeViewHolder.outer.animeRepository.fetchAnime(animeItem.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OpenAnimeDetailsObserver(animeViewHolder));
                return;
            }
            // Toggles the movie's favourite state. For account type 1 with a token, rewardShown
            // serves as the current remote state: true sends removeFavorite and false sends
            // addFavorite. The flag and the button icon flip at once, without waiting for the
            // request.
            case 7: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) data;
                MediaItem2 media = (MediaItem2) extra;
                if (movieDetailsActivity.appConfig.current().getAccountType() == 1 && movieDetailsActivity.linkFetcher.current().getToken() != null) {
                    if (movieDetailsActivity.rewardShown) {
                        movieDetailsActivity.serviceHelper.api.removeFavorite(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver(movieDetailsActivity));
                        movieDetailsActivity.rewardShown = false;
                        movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        return;
                    }
                    movieDetailsActivity.serviceHelper.api.addFavorite(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(movieDetailsActivity, media));
                    movieDetailsActivity.rewardShown = true;
                    movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                }
                // Without that account, the local watchlist decides. getId must parse as an int,
                // or Integer.parseInt throws NumberFormatException before anything changes.
                if (movieDetailsActivity.movieRepository.session.isInWatchlist(Integer.parseInt(media.getId()))) {
                    Timber.d("Removed From Watchlist", new Object[0]);
                    movieDetailsActivity.movieDetailViewModel.removeFromWatchlist(media);
                    movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    // The toast text is the string resource followed directly by the title; no
                    // separator is added here.
                    ViewUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.removed_mylist) + media.getTitle());
                    return;
                }
                Timber.Forest sink = Timber.Forest;
                sink.d("Added To Watchlist", new Object[0]);
                MovieDetailViewModel viewModel = movieDetailsActivity.movieDetailViewModel;
                sink.d("Movie Added To Watchlist");
                // The insert runs on the io scheduler, off the main thread. Adding its Disposable
                // to the view model's composite lets clearing that composite cancel a pending
                // insert. The icon and toast update without waiting for the insert.
                Disposable subscription = Completable.fromAction(() -> viewModel.dataManager.session.insert(media)).subscribeOn(Schedulers.io()).subscribe();
                viewModel.compositeDisposable.add(subscription);
                movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                ViewUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.added_mylist) + media.getTitle());
                return;
            }
            // Fetches details by the episode id converted to a String; SerieDetailsObserver
            // handles the response.
            case 6: {
                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeListAdapter.EpisodeViewHolder) data;
                Episode3 episode = (Episode3) extra;
                episodeViewHolder.outer.repository.fetchDetails(String.valueOf(episode.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(episodeViewHolder));
                return;
            }
            // Kinds 5 and 4 pass the item under the key "movie" to different screens:
            // AnimeDetailsActivity here and MovieDetailsActivity in kind 4. putExtra accepts the
            // item only because MediaItem2 is Parcelable or Serializable.
            case 5: {
                MediaListAdapter.MediaViewHolder mediaViewHolder = (MediaListAdapter.MediaViewHolder) data;
                MediaItem2 media = (MediaItem2) extra;
                mediaViewHolder.outer.context.startActivity(new Intent(mediaViewHolder.outer.context, AnimeDetailsActivity.class).putExtra("movie", media));
                return;
            }
            case 4: {
                MovieListAdapter2.MovieViewHolder movieViewHolder = (MovieListAdapter2.MovieViewHolder) data;
                MediaItem2 media = (MediaItem2) extra;
                movieViewHolder.outer.context.startActivity(new Intent(movieViewHolder.outer.context, MovieDetailsActivity.class).putExtra("movie", media));
                return;
            }
            // Looks the item up by its featured id, converted to a String, and not by its own id.
            case 3: {
                DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) data;
                MediaItem2 featuredItem = (MediaItem2) extra;
                downloadHandler.outer.service.fetch(String.valueOf(featuredItem.getFeaturedId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaObserver(downloadHandler));
                return;
            }
            case 2: {
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) data;
                Dialog dialog = (Dialog) extra;
                episodeViewHolder.outer.context.startActivity(new Intent(episodeViewHolder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            // When getFacebookUrl is non-null, opens the cast member's profile page through an
            // ACTION_VIEW intent, appending getFacebookId to the address. Otherwise it shows a
            // short "No Facebook Found" toast.
            case 1: {
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) data;
                Caster castMember = (Caster) extra;
                if (castMember.getFacebookUrl() != null) {
                    castDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) ("https://www.facebook.com/" + castMember.getFacebookId()))));
                    return;
                }
                Toast.makeText((Context) castDetailsActivity, (CharSequence) "No Facebook Found", (int) 0).show();
                return;
            }
            case 0:
        }
        // Only kind 0 reaches here, since every case above returns. It opens details for the item
        // with the activity's mediaType and the label "anime".
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) data;
        ViewUtils.openDetails((Context) animeDetailsActivity, (MediaItem2) extra, animeDetailsActivity.mediaType, "anime");
    }

    /**
     * Arguments are stored as given. kind should match one of the branches above, and data and
     * extra must have the types that branch casts to.
     */
    public ActionClickListener2(int kind, Object data, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }
}
