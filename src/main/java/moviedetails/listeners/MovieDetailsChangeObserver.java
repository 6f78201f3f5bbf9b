/*
 * Fills the movie details screen from LiveData. With type 0 it receives a MediaItem2 and binds
 * every part of the screen: text and images, cast, ratings, comments, ads, badges and button
 * listeners. It also starts network requests whose results return through LiveData observers. For
 * the favourite-status request the observer is a second instance of this class with type 1. That
 * instance takes the default branch, reads an ActionResult and sets the favourite icon and the
 * activity's rewardShown flag.
 */
package moviedetails.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;

import java.text.ParseException;
import java.util.Iterator;

import app.ui.ObserverDispatcher;
import app.ui.list.CastListAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickHandler2;
import app.ui.listeners.ClickRouter;
import consumers.ErrorConsumer;
import consumers.ResultConsumer;
import consumers.ValueConsumer;
import credits.CreditsResponse;
import databinding.MovieDetailsBinding;
import genres.Genre;
import handlers.ActivityObserver;
import handlers.FavouriteClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.media.DownloadItem;
import media.MediaItem2;
import repository.MediaRepository;
import status.ActionResult;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import tasks.DelayedAction;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

public final class MovieDetailsChangeObserver implements Observer
{
    /**
     * 0 means the value is a MediaItem2 to bind; any other value means it is an ActionResult with
     * the favourite status.
     */
    public final int type;
    public final MovieDetailsActivity activity;
    
    public MovieDetailsChangeObserver(final MovieDetailsActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object value) {
        final int type = this.type;
        final MovieDetailsActivity activity = this.activity;
        switch (type) {
            case 0: {
                final MediaItem2 media = (MediaItem2)value;
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                // The download item keeps the media's id, TMDB id, poster path and title, with an
                // empty string as its last argument.
                activity.downloadItem = new DownloadItem(media.getId(), media.getTmdbId(), media.getPosterPath(), media.getTitle(), "");
                // Each genre overwrites mediaGenre, so after the loop it holds the last genre's
                // name; for genres [Action, Drama] it ends as "Drama".
                final Iterator<Genre> iterator = media.getGenres().iterator();
                while (iterator.hasNext()) {
                    activity.mediaGenre = iterator.next().getName();
                }
                final String backdropPath = media.getBackdropPath();
                // Glide loads the backdrop as a bitmap, centre-cropped, shows a fixed colour while
                // loading and cross-fades into the backdrop view.
                Glide.with(activity.getApplicationContext()).asBitmap().load(backdropPath).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).into(activity.binding.backdropImage);
                final String title = media.getTitle();
                activity.binding.titleText.setText(title);
                // A ParseException from the release date is caught and printed, so a bad date does
                // not stop the rest of the screen from binding.
                try {
                    activity.setReleaseDate(media.getReleaseDate());
                }
                catch (final ParseException e) {
                    e.printStackTrace();
                }
                final String overview = media.getOverview();
                activity.binding.overviewText.setText(overview);
                // Like the loop above, each genre replaces the text, so the label ends up showing
                // only the last genre.
                for (final Genre genre : media.getGenres()) {
                    activity.binding.genreText.setText(genre.getName());
                }
                // finishAffinity closes this activity and those below it in the task, but this
                // call still runs to its end and binds the rest.
                if (!activity.isValidated) {
                    activity.finishAffinity();
                }
                activity.binding.backButton.setOnClickListener(new ClickHandler(activity, 0));
                activity.movieDetailViewModel.relatedMovies.observe(activity, new ActivityObserver(activity, 4));
                // The IMDB cast option loads credits over the network, and only when the media has
                // a TMDB id; any other option, or no option at all, takes the cast list straight
                // from the media.
                if (activity.settingsManager.getSettings().getDefaultCastOption() != null && activity.settingsManager.getSettings().getDefaultCastOption().equals("IMDB")) {
                    if (media.getTmdbId() != null) {
                        activity.castAdapter = new CastListAdapter(activity.settingsManager, activity, false);
                        final MovieDetailViewModel viewModel = activity.movieDetailViewModel;
                        // parseInt throws NumberFormatException if the TMDB id is not a plain
                        // integer.
                        final int tmdbId = Integer.parseInt(media.getTmdbId());
                        final MediaRepository repository = viewModel.mediaRepository;
                        // The credits request is subscribed on the IO scheduler so it runs off the
                        // main thread.
                        final Observable observable = androidx.fragment.app.a_2.c(repository.tmdbApi.getMovieCredits(tmdbId, repository.settingsManager.getSettings().getTmdbApiKey()).subscribeOn(Schedulers.io()));
                        final MutableLiveData<CreditsResponse> movieCredits = viewModel.movieCredits;
                        final ValueConsumer valueConsumer = new ValueConsumer(movieCredits, 3);
                        final ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 1);
                        // Results go into the movieCredits LiveData and errors to the view model's
                        // handler; the disposable is added to the view model's composite so it is
                        // tracked with the view model's other subscriptions.
                        final Disposable subscriber = observable.subscribe(valueConsumer, errorConsumer);
                        viewModel.compositeDisposable.add(subscriber);
                        // Observing movieCredits makes the credits result reach the screen when it
                        // arrives.
                        activity.movieDetailViewModel.movieCredits.observe(activity, new ObserverDispatcher(activity, 1));
                    }
                }
                else {
                    (activity.castAdapter = new CastListAdapter(activity.settingsManager, activity, true)).setCasts(media.getCast());
                    activity.binding.castRecyclerView.setAdapter(activity.castAdapter);
                    activity.binding.castRecyclerView.setHasFixedSize(true);
                    activity.binding.castRecyclerView.setNestedScrollingEnabled(false);
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the cast scrolls
                    // sideways; nested scrolling is off so the list does not fight the outer
                    // scroll view.
                    activity.binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                    activity.binding.castRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity, 0)));
                }
                final float voteAverage = media.getVoteAverage();
                // The average is halved for the rating bar, so a 7.4 shows as 3.7.
                activity.binding.ratingBar.setRating(voteAverage / 2.0f);
                final String views = media.getViews();
                // The views string must be a plain integer, or parseInt throws
                // NumberFormatException before the related list loads.
                activity.binding.viewsText.setText(activity.getString(R.string.views) + ViewUtils.formatCount(Integer.valueOf(Integer.parseInt(views))));
                activity.loadRelated(media.getId());
                activity.binding.reportButton.setOnClickListener(new ActionClickListener(6, activity, media));
                final float rating = media.getVoteAverage();
                // The text keeps the unhalved average, so 7.4 appears as "7.4" beside the bar's
                // 3.7.
                activity.binding.ratingText.setText(String.valueOf(rating));
                activity.binding.rateButton.setOnClickListener(new ActionClickListener4(7, activity, media));
                // Comments are requested only when the setting equals 1; any other value hides the
                // comments section.
                if (activity.settingsManager.getSettings().getEnableComments() == 1) {
                    final MediaRepository repository = activity.mediaRepository;
                    final int mediaId = Integer.parseInt(media.getId());
                    final String accessToken = activity.settingsManager.getSettings().accessToken;
                    // Results are moved to the main thread before CommentsObserver runs, because
                    // it changes views.
                    repository.apiService.getMovieComments(mediaId, accessToken).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentsObserver(activity));
                }
                else {
                    activity.binding.commentsLayout.setVisibility(8);
                }
                // When the value computed from authManager equals 1, the banner, native and
                // general ad containers are all hidden; any other value loads ads and shows
                // banners.
                if (androidx.appcompat.app.z_2.c(activity.authManager) != 1) {
                    ViewUtils.loadAds(activity.settingsManager, activity, activity.adsManager);
                    ViewUtils.showBannerAds(activity.settingsManager, activity, activity.binding, null, null, null);
                }
                else {
                    activity.binding.adsLayout.setVisibility(8);
                    activity.binding.bannerLayout.setVisibility(8);
                    activity.binding.nativeAdLayout.setVisibility(8);
                }
                // 0 is View.VISIBLE and 8 is View.GONE: the badge shows only when premium equals
                // 1.
                if (media.getPremium() == 1) {
                    activity.binding.premiumBadge.setVisibility(0);
                }
                else {
                    activity.binding.premiumBadge.setVisibility(8);
                }
                activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(activity, media));
                final MovieDetailsBinding binding = activity.binding;
                ViewUtils.setupToolbar(activity, binding.toolbar, binding.appBar);
                // With downloads disabled only the icon changes; the download button still gets
                // its click listener below.
                if (activity.settingsManager.getSettings().getEnableDownload() == 0) {
                    activity.binding.downloadIcon.setImageResource(R.drawable.ic_notavailable);
                }
                activity.binding.downloadButton.setOnClickListener(new ClickRouter(5, activity, media));
                activity.binding.trailerButton.setOnClickListener(new app.ui.listeners.ClickHandler(9, activity, media));
                activity.binding.favoriteButton.setOnClickListener(new ActionClickListener2(7, activity, media));
                activity.binding.shareButton.setOnClickListener(new app.ui.ActionClickListener(5, activity, media));
                activity.binding.playButton.setOnClickListener(new ClickHandler2(11, activity, media));
                // Online favourite status is used only when the setting is 1 and an access token
                // exists; otherwise the local favourites table decides the icon at once.
                if (activity.settingsManager.getSettings().getFavoriteOnline() == 1 && activity.tokenManager.getToken().getAccessToken() != null) {
                    final MovieDetailViewModel viewModel = activity.movieDetailViewModel;
                    final String id = media.getId();
                    // The status request runs on the IO scheduler; its result goes into the
                    // favoriteStatus LiveData, and errors go to the view model's onError.
                    final Observable observable = androidx.fragment.app.a_2.c(viewModel.dataManager.repository.getMovieFavoriteStatus(id).subscribeOn(Schedulers.io()));
                    final MutableLiveData<ActionResult> favoriteStatus = viewModel.favoriteStatus;
                    final ResultConsumer resultConsumer = new ResultConsumer(favoriteStatus, 1);
                    final Disposable subscriber = observable.subscribe(resultConsumer, e -> viewModel.onError((Throwable) e));
                    viewModel.compositeDisposable.add(subscriber);
                    // This observer uses type 1, so the status is handled by the default branch of
                    // this same method.
                    activity.movieDetailViewModel.favoriteStatus.observe(activity, new MovieDetailsChangeObserver(activity, 1));
                }
                else {
                    final MediaRepository repository = activity.mediaRepository;
                    final int mediaId = Integer.parseInt(media.getId());
                    // The id must parse as an integer, as in the other lookups.
                    if (repository.favoriteDao.isFavorite(mediaId)) {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                    else {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }
                final MediaRepository historyRepository = activity.mediaRepository;
                final int historyId = Integer.parseInt(media.getId());
                // The history button shows only when there is a history entry for this media id;
                // otherwise it is hidden.
                if (historyRepository.historyDao.hasHistory(historyId)) {
                    activity.binding.historyButton.setVisibility(0);
                    activity.binding.historyButton.setOnClickListener(new FavouriteClickListener(activity, 2));
                }
                else {
                    activity.binding.historyButton.setVisibility(8);
                }
                activity.binding.commentsButton.setOnClickListener(new ClickActionListener(7, activity, media));
                if (activity.binding != null) {
                    // DelayedAction runs 200 ms later on the main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 7), 200L);
                }
                return;
            }
            default: {
                final ActionResult result = (ActionResult)value;
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                // Status 1 means the media is a favourite: the flag is set and the icon shows the
                // in-favourites state; any other status clears both.
                if (result.getStatus() == 1) {
                    activity.rewardShown = true;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                }
                else {
                    activity.rewardShown = false;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                return;
            }
        }
    }
}
