/*
 * Routes one click to an action chosen by the integer kind fixed at construction: kinds 0 through
 * 15 each have their own case, and any other value takes the default branch. The target and
 * payload are cast to whatever types the chosen case expects, so a kind paired with the wrong
 * objects fails with ClassCastException only when the view is clicked. Most cases open a details
 * activity with the item under the "movie" extra. Others build bottom-sheet dialogs, start link
 * extraction or downloads, or toggle the watchlist locally or on the server. Some start Rx
 * requests that run on the io scheduler and report to separate observers on the main thread.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.xw.repo.BubbleSeekBar;

import app.ads.MovieListAdapter2;
import app.ads.DownloadController;
import app.ads.DownloadRequestObserver;
import app.ads.GenreMoviesAdapter;
import app.ads.SeriesAdapter;
import app.ads.RecommendationAdapter;
import app.favourites.SerieDetailsErrorObserver;
import app.ads2.PlayerMoviesAdapter;
import app.favourites.MovieListAdapter;
import app.ads3.AppConstants;
import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.ui.list.DownloadSelectCallback;
import downloads.DownloadAdapter;
import app.ui.list.StreamSelectCallback;
import app.episodes.RelatedSeriesAdapter;
import app.episodes.WatchlistAddObserver;
import app.episodes.WatchlistRemoveObserver;
import resolver.LinkDialogBuilder;
import dialogs.DialogUtils;
import app.ads.DialogChoiceListener;
import app.home.GenreMoviesObserver;
import media.CastModel;
import credits.Caster;
import app.model.DownloadEntry;
import app.episodes.Episode3;
import genres.Genre;
import media.MediaItem2;
import app.episode.Episode2;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.ui.PopularCastersAdapter;
import app.ui.list.DownloadListAdapter;
import app.ui.list.DownloadOption;
import streaming.StreamingTwoLinesAdapter;
import timber.log.Timber;
import category.CategoryAdapter;
import category.GenreMoviesMapper;
import moviedetails.listeners.RatingSummaryListener;
import moviedetails.listeners.ReviewSubmitListener;
import moviedetails.listeners.ScoreBarListener;
import moviedetails.listeners.ScoreBarSummaryListener;

/**
 * Click listener whose action is chosen by {@code kind}; the meaning of
 * {@code target} and {@code payload} depends on that kind.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it never changes after construction, so one instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * Object the action runs against, such as an activity, adapter, view holder or callback; its
     * runtime type must match the cast in the case for kind.
     */
    public final Object target;
    /**
     * Data for the action, usually the clicked item (MediaItem2, Caster, Episode2, Genre,
     * DownloadEntry and so on); for kinds 11 and 15 it is the Dialog to dismiss afterwards.
     */
    public final Object payload;

    /**
     * General constructor; nothing checks that target and payload suit the kind until the click
     * arrives.
     */
    public ActionClickListener4(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Copies the fields into locals and switches on kind; every case ends in return, so no branch
     * falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int action = this.kind;

        Object payload = this.payload;

        Object target = this.target;

switch (action) {
    case 0: {
        AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
        MediaItem2 movie = (MediaItem2) payload;
        int flag = AnimeDetailsActivity.FLAG;
        String trailerUrl = movie.getTrailerUrl();
        String title = movie.getTitle();
        String backdrop = movie.getBackdropPath();
        String previewPath = movie.getPreviewPath();

        // Kind 0 plays the trailer unless the wifi_check preference is on and the device is on
        // mobile data; in that case only a warning dialog appears. The preference defaults to
        // false, so without it the trailer starts on any network.
        if (activity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileNetwork(activity)) {
            DialogHelper.showWifiWarning(activity);
        } else {
            ViewUtils.startTrailer(activity, trailerUrl, title, backdrop, activity.config, previewPath);
        }
        return;
    }
    case 1: {
        PopularCastersAdapter adapter = (PopularCastersAdapter) target;
        Caster caster = (Caster) payload;
        Context context = adapter.context;

        // Kind 1 opens the cast screen with the Caster under the "cast" extra, started from the
        // adapter's context.
        Intent intent = new Intent(context, CastDetailsActivity.class);
        intent.putExtra("cast", caster);

        context.startActivity(intent);
        return;
    }
    case 2: {
        DownloadListAdapter.SelectCallback callback = (DownloadListAdapter.SelectCallback) target;
        DownloadOption option = (DownloadOption) payload;
        int viewType = DownloadListAdapter.ItemHolder.VIEW_TYPE;

        // Kind 2 forwards the chosen DownloadOption; a null callback makes the click do nothing.
        if (callback != null) {
            callback.onSelected(option);
        }
        return;
    }
    case 3: {
        DownloadController.DownloadHandler handler = (DownloadController.DownloadHandler) target;
        DownloadEntry entry = (DownloadEntry) payload;
        DownloadController controller = handler.outer;

        // Kind 3 looks up the entry by its id converted to a string, together with the session
        // token. DownloadRequestObserver receives the result on the main thread.
        controller.dataManager.repository.fetchById(String.valueOf(entry.getId()), controller.sessionProvider.getConfig().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DownloadRequestObserver(handler));
        return;
    }
    case 4: {
        RecommendationAdapter.ItemViewHolder holder = (RecommendationAdapter.ItemViewHolder) target;
        MediaItem2 movie = (MediaItem2) payload;
        int viewType = RecommendationAdapter.ItemViewHolder.VIEW_TYPE;
        RecommendationAdapter adapter = holder.outer;
        Context context = adapter.context;

        // Kind 4 opens the serie details screen for the recommended item.
        Intent intent = new Intent(context, SerieDetailsActivity.class);
        intent.putExtra("movie", movie);

        adapter.context.startActivity(intent);
        return;
    }
    case 5: {
        MovieListAdapter2.MovieViewHolder holder = (MovieListAdapter2.MovieViewHolder) target;
        MediaItem2 movie = (MediaItem2) payload;
        int viewType = MovieListAdapter2.MovieViewHolder.VIEW_TYPE;
        MovieListAdapter2 adapter = holder.outer;
        Context context = adapter.context;

        // Kind 5 opens the anime details screen instead.
        Intent intent = new Intent(context, AnimeDetailsActivity.class);
        intent.putExtra("movie", movie);

        adapter.context.startActivity(intent);
        return;
    }
    case 6: {
        SeriesAdapter.SeriesViewHolder holder = (SeriesAdapter.SeriesViewHolder) target;
        MediaItem2 movie = (MediaItem2) payload;
        int viewType = SeriesAdapter.SeriesViewHolder.viewType;
        SeriesAdapter adapter = holder.outer;
        Context context = adapter.context;

        // Kind 6 opens the serie details screen, like kind 4.
        Intent intent = new Intent(context, SerieDetailsActivity.class);
        intent.putExtra("movie", movie);

        adapter.context.startActivity(intent);
        return;
    }
    case 7: {
        MovieDetailsActivity activity = (MovieDetailsActivity) target;
        MediaItem2 movie = (MediaItem2) payload;

        // Kind 7 needs a logged-in user: with no token, only a short toast (duration 0 is
        // Toast.LENGTH_SHORT) is shown and no dialog is built.
        if (activity.authManager.getUserInfo().getToken() == null) {
            Toast.makeText(activity, activity.getText(R.string.review_require_login), 0).show();
        } else {
            Dialog dialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
            // which is why these two calls come in this order.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_review);
            dialog.setCancelable(true);

            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, dialog.getWindow());
            android.support.v4.media.b_2.i(dialog, params);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the review sheet is anchored
            // at the bottom and fills the screen once the params are applied after show().
            params.gravity = 80;
            params.width = -1;
            params.height = -1;

            TextView movieTitle = (TextView) dialog.findViewById(R.id.movietitle);
            TextView userRating = (TextView) dialog.findViewById(R.id.userRating);
            BubbleSeekBar storyBar = (BubbleSeekBar) dialog.findViewById(R.id.storySeekbar);
            BubbleSeekBar charactersBar = (BubbleSeekBar) dialog.findViewById(R.id.caractersSeekbar);
            BubbleSeekBar motionDesignBar = (BubbleSeekBar) dialog.findViewById(R.id.mottionsdesginSeekbar);
            BubbleSeekBar musicBar = (BubbleSeekBar) dialog.findViewById(R.id.musicSeekbar);

            // Visibility 8 is View.GONE. The motion design bar is hidden, but it is still passed
            // to every score listener and to ReviewSubmitListener.
            motionDesignBar.setVisibility(8);
            movieTitle.setText(movie.getTitle());

            // Each bar's listener holds all four bars and the userRating label, so a change on any
            // one bar can read every score when it updates the label.
            storyBar.setOnProgressChangedListener(new ScoreBarListener(userRating, storyBar, charactersBar, motionDesignBar, musicBar));
            charactersBar.setOnProgressChangedListener(new ScoreBarSummaryListener(userRating, storyBar, charactersBar, motionDesignBar, musicBar));
            motionDesignBar.setOnProgressChangedListener(new RatingSummaryListener(activity, userRating, storyBar, charactersBar, motionDesignBar, musicBar));
            musicBar.setOnProgressChangedListener(new ScoreBarSummaryListener(userRating, storyBar, charactersBar, motionDesignBar, musicBar));

            Button reportButton = (Button) dialog.findViewById(R.id.view_report);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 7));
            // Submitting hands the item, all four bars and the dialog to ReviewSubmitListener.
            reportButton.setOnClickListener(new ReviewSubmitListener(activity, movie, storyBar, charactersBar, motionDesignBar, musicBar, dialog));

            dialog.show();
            dialog.getWindow().setAttributes(params);
            DialogUtils.bindCloseButton(dialog, 9, dialog.findViewById(R.id.bt_close), params);
        }
        return;
    }
    case 8: {
        DownloadListAdapter.DownloadViewHolder holder = (DownloadListAdapter.DownloadViewHolder) target;
        Episode2 link = (Episode2) payload;
        DownloadListAdapter adapter = holder.outer;

        // Kind 8 decides how to handle a link. In download-options mode 1, an external link opens
        // through ACTION_VIEW and a supported host goes through LinkDialogBuilder with
        // StreamSelectCallback. Any other link gets a sheet offering three download choices.
        if (adapter.settingsManager.getSettings().getDownloadOptionsMode() == 1) {
            if (link.getExternal() == 1) {
                Context context = adapter.context;
                Uri uri = Uri.parse(link.getUrl());
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } else if (link.getSupportedHosts() == 1) {
                // Each click replaces the adapter's extractor. userAgent and token are static, so
                // every LinkDialogBuilder shares them. When the configured user agent is null or
                // empty, the value left by an earlier assignment stays in place.
                adapter.extractor = new LinkDialogBuilder(adapter.context);
                if (adapter.settingsManager.getSettings().getUserAgent() != null && !ComponentHelper.isUserAgentEmpty(adapter.settingsManager)) {
                    LinkDialogBuilder.userAgent = adapter.settingsManager.getSettings().getUserAgent();
                }
                LinkDialogBuilder.token = AppConstants.EXTRACTOR_TOKEN;
                LinkDialogBuilder extractor = adapter.extractor;
                extractor.callback = new StreamSelectCallback(holder, link);
                extractor.extract(link.getUrl());
            } else {
                Context context = adapter.context;
                Dialog dialog = new Dialog(context);

                // Builds the download-choices sheet at the bottom, full width and height, in the
                // same way as the other sheets here.
                WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0,
                        androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_download_options, false));
                android.support.v4.media.b_2.i(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;

                LinearLayout withAdm = (LinearLayout) dialog.findViewById(R.id.withAdm);
                LinearLayout withApp = (LinearLayout) dialog.findViewById(R.id.withApp);
                LinearLayout with1Dm = (LinearLayout) dialog.findViewById(R.id.with1DM);

                // The ADM and 1DM rows route back through ItemActionListener with kinds 9 and 6.
                // The in-app row uses DialogChoiceListener with the link's URL and this dialog.
                withAdm.setOnClickListener(new ItemActionListener(9, holder, link));
                with1Dm.setOnClickListener(new ItemActionListener(6, holder, link));
                withApp.setOnClickListener(new DialogChoiceListener(holder, link, link.getUrl(), dialog, 7));

                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
        } else if (link.getExternal() == 1) {
            // With any other download-options mode, external links still open through ACTION_VIEW.
            Context context = adapter.context;
            Uri uri = Uri.parse(link.getUrl());
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else if (link.getSupportedHosts() == 1) {
            adapter.extractor = new LinkDialogBuilder(adapter.context);
            if (adapter.settingsManager.getSettings().getUserAgent() != null && !ComponentHelper.isUserAgentEmpty(adapter.settingsManager)) {
                LinkDialogBuilder.userAgent = adapter.settingsManager.getSettings().getUserAgent();
            }
            LinkDialogBuilder.token = AppConstants.EXTRACTOR_TOKEN;
            LinkDialogBuilder extractor = adapter.extractor;
            // In this mode extraction results go to DownloadSelectCallback rather than
            // StreamSelectCallback.
            extractor.callback = new DownloadSelectCallback(holder, link);
            extractor.extract(link.getUrl());
        } else {
            // A plain link starts downloading at once from its URL, with no choices sheet.
            holder.startDownload(link, link.getUrl());
        }
        return;
    }
    case 9: {
        MovieListAdapter.MovieListViewHolder holder = (MovieListAdapter.MovieListViewHolder) target;
        MediaItem2 movie = (MediaItem2) payload;

        // Loads full details on the io scheduler and delivers them on the main thread, where
        // SerieDetailsErrorObserver opens the serie screen.
        holder.outer.repository.getMovieDetails(movie.getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SerieDetailsErrorObserver(holder));
        return;
    }
    case 10: {
        CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) target;
        Genre genre = (Genre) payload;
        CategoryAdapter adapter = holder.outer;
        Context context = adapter.context;
        // Kind 10 creates a new GenreMoviesAdapter for the adapter's itemType on each click,
        // replacing any earlier one.
        int itemType = adapter.itemType;
        adapter.moviesAdapter = new GenreMoviesAdapter(context, itemType);

        Context dialogContext = adapter.context;
        Dialog dialog = new Dialog(dialogContext);

        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0,
                androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false));
        android.support.v4.media.b_2.i(dialog, params);
        params.gravity = 80;
        params.width = -1;
        params.height = -1;

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(genre.getName());

        androidx.lifecycle.MutableLiveData<String> genreQuery = adapter.genreQuery;
        // The genre id is written to genreQuery before switchMap is set up. switchMap re-runs
        // GenreMoviesMapper whenever the query changes, and the result reaches
        // GenreMoviesObserver, which holds the dialog's RecyclerView.
        genreQuery.setValue(String.valueOf(genre.getId()));
        final androidx.lifecycle.LiveData genreMovies = androidx.lifecycle.Transformations.switchMap(genreQuery, new GenreMoviesMapper(adapter));
        final GenreMoviesObserver genreObserver = new GenreMoviesObserver(1, holder, recyclerView);
        // The adapter's context must be a BaseActivity, which acts as the lifecycle owner. The
        // observer is removed when the dialog is dismissed, so repeated genre taps do not leave
        // observers registered on that activity.
        genreMovies.observe((BaseActivity) adapter.context, genreObserver);
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dismissed) {
                genreMovies.removeObserver(genreObserver);
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 10));
        dialog.show();
        dialog.getWindow().setAttributes(params);
        return;
    }
    case 11: {
        PlayerMoviesAdapter.MovieViewHolder holder = (PlayerMoviesAdapter.MovieViewHolder) target;
        Dialog dialog = (Dialog) payload;
        PlayerMoviesAdapter adapter = holder.outer;
        Context context = adapter.context;

        // Kind 11 opens settings and then dismisses the Dialog passed as payload.
        context.startActivity(new Intent(adapter.context, SettingsActivity.class));

        dialog.dismiss();
        return;
    }
    case 12: {
        EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
        Episode3 episode = (Episode3) payload;
        int flag = EpisodeDetailsActivity.FLAG;

        // Kind 12 picks how to play an episode; with no streams, a no-stream dialog appears. For
        // example: premium 1 with z_2.c(authManager) equal to 1 releases the ad manager and plays.
        // watchAdsToUnlock 1, premium 0 and z_2.c 0 shows the unlock dialog. Premium 1 with z_2.c
        // 0 fails every later test and ends at the premium dialog.
        if (episode.getStreams() == null || episode.getStreams().isEmpty()) {
            DialogHelper.showNoStreamDialog(activity);
        } else if (episode.getPremium().intValue() == 1 && androidx.appcompat.app.z_2.c(activity.authManager) == 1) {
            activity.adManager.release();
            activity.playEpisode(episode);
        } else if (activity.appConfig.getSettings().getWatchAdsToUnlock() == 1 && episode.getPremium().intValue() != 1
                && androidx.appcompat.app.z_2.c(activity.authManager) == 0) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.watch_to_unlock);
            // The unlock dialog ignores back presses and outside taps, so it can only be left
            // through its three button listeners.
            dialog.setCancelable(false);

            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, dialog.getWindow());
            android.support.v4.media.b_2.i(dialog, params);
            // -2 is WRAP_CONTENT, so unlike the other sheets this dialog sizes to its content and
            // keeps the default gravity.
            params.width = -2;
            params.height = -2;

            dialog.findViewById(R.id.view_watch_ads_to_play)
                .setOnClickListener(new DialogActionListener(activity, episode, "serie", dialog, 7));
            dialog.findViewById(R.id.text_view_go_pro)
                .setOnClickListener(new ClickHandler2(19, activity, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 14));

            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (activity.appConfig.getSettings().getWatchAdsToUnlock() == 0 && episode.getPremium().intValue() == 0) {
            // Free episodes play directly when ad unlocking is off. They also play when z_2.c
            // returns 1, whatever that setting is.
            activity.playEpisode(episode);
        } else if (androidx.appcompat.app.z_2.c(activity.authManager) == 1 && episode.getPremium().intValue() == 0) {
            activity.playEpisode(episode);
        } else {
            DialogHelper.showPremiumDialog(activity);
        }
        return;
    }
    case 13: {
        MediaItem2 movie = (MediaItem2) payload;
        Context context = (Context) target;
        int viewType = RelatedSeriesAdapter.RelatedViewHolder.VIEW_TYPE;

        // Kind 13 reopens details for a related item: type "1" or "anime" leads to the anime
        // screen, and anything else, including a null type, leads to the serie screen. The current
        // activity is finished first so the new screen replaces it; the context must be an
        // Activity for that cast.
        if ("1".equals(movie.getType()) || "anime".equals(movie.getType())) {
            ((Activity) context).finish();

            Intent intent = new Intent(context, AnimeDetailsActivity.class);
            intent.putExtra("movie", movie);

            context.startActivity(intent);

        } else {
            ((Activity) context).finish();

            Intent intent2 = new Intent(context, SerieDetailsActivity.class);
            intent2.putExtra("movie", movie);

            context.startActivity(intent2);

        }
        return;
    }
    case 14: {
        SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) target;
        MediaItem2 item = (MediaItem2) payload;

        // Kind 14 toggles the watchlist. When watchlistMode is not 1 or there is no token, the
        // local record decides: an existing record is removed, otherwise one is saved. In server
        // mode, isFavorite chooses between removeFavorite and addFavorite.
        if (serieDetailsActivity.appConfig.getSettings().getWatchlistMode() != 1 || serieDetailsActivity.userSession.getUserInfo().getToken() == null) {
            CastModel castModel = serieDetailsActivity.castModel;
            DataManager dataManager = serieDetailsActivity.dataManager;
            // The id string is parsed to an int for the lookup, so a non-numeric id throws
            // NumberFormatException here.
            int castId = Integer.parseInt(castModel.getId());

            if (dataManager.recordDao.exists(castId)) {
                Object[] noArgs = new Object[0];

                Timber.d("Removed From Watchlist", noArgs);

                serieDetailsActivity.viewModel.removeFromWatchlist(castModel);
                serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                ViewUtils.showToast(serieDetailsActivity.getApplicationContext(), "Removed: " + castModel.getName());
                serieDetailsActivity.viewModel.removeFromWatchlist(castModel);
            } else {
                Object[] noArgs2 = new Object[0];

                Timber.d("Added To Watchlist", noArgs2);
                SerieDetailViewModel viewModel = serieDetailsActivity.viewModel;

                Timber.d("Serie Added To Watchlist");

                // saves the serie to the local watchlist off the main thread
                com.applovin.exoplayer2.a.v_2 saveAction = new com.applovin.exoplayer2.a.v_2(7, viewModel, castModel);
                // The insert runs on the io scheduler, and its Disposable goes into the view
                // model's disposables rather than being held by the activity.
                Disposable subscription = Completable.fromAction(saveAction)
                        .subscribeOn(Schedulers.io())
                        .subscribe();

                viewModel.disposables.add(subscription);

                serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                ViewUtils.showToast(serieDetailsActivity.getApplicationContext(), "Added: " + castModel.getName());
            }
        } else if (serieDetailsActivity.isFavorite) {
            ProductFetcher productFetcher = serieDetailsActivity.productFetcher;
            String itemId = item.getId();

            productFetcher.api.removeFavorite(itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchlistRemoveObserver(serieDetailsActivity));

            // isFavorite and the icon change at once, before the server answers;
            // WatchlistRemoveObserver handles the response.
            serieDetailsActivity.isFavorite = false;
            serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
        } else {
            ProductFetcher productFetcher2 = serieDetailsActivity.productFetcher;
            String itemId = item.getId();

            productFetcher2.api.addFavorite(itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchlistAddObserver(serieDetailsActivity));

            // Same immediate update for adding; WatchlistAddObserver handles the response.
            serieDetailsActivity.isFavorite = true;
            serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        }
        return;
    }
    case 15: {
        SettingsActivity settingsActivity = (SettingsActivity) target;
        Dialog dialog = (Dialog) payload;

        // Kind 15 clears the history, shows a short toast and dismisses the Dialog passed as
        // payload.
        settingsActivity.moviesViewModel.clearHistory();
        Toast.makeText(settingsActivity, R.string.history_cleared, 0).show();

        dialog.dismiss();
        return;
    }
    default: {
        // Any kind outside 0 to 15 opens the streaming details screen for the item.
        StreamingTwoLinesAdapter.TwoLinesViewHolder holder = (StreamingTwoLinesAdapter.TwoLinesViewHolder) target;
        MediaItem2 movie = (MediaItem2) payload;
        int viewType = StreamingTwoLinesAdapter.TwoLinesViewHolder.VIEW_TYPE;
        StreamingTwoLinesAdapter adapter = holder.outer;
        Context context = adapter.context;

        Intent intent = new Intent(context, StreamingetailsActivity.class);
        intent.putExtra("movie", movie);

        adapter.context.startActivity(intent);
        return;
    }
}
    }

    /**
     * Shortcut constructor for kind 13; it takes the item first and the context second, the
     * reverse of the general constructor's target-then-payload order.
     */
    public ActionClickListener4(MediaItem2 payload, Context target) {
        this.kind = 13;
        this.payload = payload;
        this.target = target;
    }
}
