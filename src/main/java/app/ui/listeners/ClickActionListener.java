/*
 * Routes every click to one of 22 behaviours picked by an integer code fixed at construction. Each
 * case casts `target` and `extra` to the types it expects, so the code and the objects passed must
 * match or the click throws. The cases open a detail screen with the clicked item, or open
 * settings and close a dialog. Others build bottom confirmation dialogs for removing an item from
 * a list, or fetch details on an IO thread and hand the result to a main-thread observer. The rest
 * show a comments dialog, clear the cache, sign in with a phone code or toggle an anime's
 * watchlist entry.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.users.PhoneAuthActivity;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import dialogs.DialogUtils;
import models.AnimeItem;
import media.AnimeModel;
import media.MediaItem2;
import app.ads.ChosenItemsAdapter;
import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeLinkSubscriber;
import app.ads.TopTenAdapter;
import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;
import app.ads3.DialogHelper;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.cast.ui.AnimeDetailsOpener;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.MovieDetailsObserver;
import app.cast.ui.SerieDetailsOpener;
import app.comments.CommentAdapter;
import app.favourites.FavouriteAnimeListAdapter;
import app.favourites.FavouriteMovieListAdapter;
import app.favourites.MovieGridAdapter;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import app.search.FavouritesAdapter;
import app.ui.list.DownloadListAdapter;
import app.home.DialogClickListener;
import app.home.RewardAdClickListener;
import moviedetails.listeners.CommentsObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import io.reactivex.disposables.Disposable;
import downloads.DownloadAdapter;
import app.media.DownloadItem;
import io.reactivex.Completable;
import app.episode.Episode2;
import streaming.HomeStreamingAdapter;
import auth.PhoneAuthCompleteListener;

/**
 * Shared click listener; {@code action} selects what a click does with {@code target} and {@code extra}.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * Selects the case in `onClick`; cases exist for 0 through 21.
     */
    public final   int   action;
    /**
     * The object a case acts on: an activity, a view holder, a handler or a plain context,
     * depending on `action`. It is only cast when a click arrives, so a wrong type fails at click
     * time, not here.
     */
    public final Object target;
    /**
     * The second argument a case needs: usually the clicked media item or the dialog to dismiss,
     * an `AnimeModel` in case 21 and the entered verification code as a `String` in case 20.
     */
    public final Object extra;

    /**
     * Stores the three values unchecked; nothing is validated until a click reaches `onClick`.
     */
    public ClickActionListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra  = extra;
    }

    /**
     * The clicked view `v` is read only by case 2, which anchors its popup menu on it.
     */
    @Override
    public void onClick(View v) {
        // Any action value without its own case does nothing.
        switch (action) {
            // Delegates to the watchlist toggle, which picks online or local storage.
            case 0:
                onAnimeDetailsWatchlistClick((AnimeDetailsActivity) target,
                        (MediaItem2) extra);
                break;
            // Opens settings, then dismisses the dialog passed as `extra`. Cases 3, 8, 13, 14, 15
            // and 16 do the same and differ only in where the context comes from.
            case 1:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                Dialog dialog = (Dialog) extra;
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            case 2:
                // The popup is anchored to the clicked row. Its menu selections go to a listener
                // built with code 4, the holder and the download item.
                androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(v.getContext(), v);
                popupMenu.getMenuInflater().inflate(R.menu.download_item_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.p_2(4, (DownloadAdapter.DownloadItemHolder) target, (DownloadItem) extra));
                popupMenu.show();
                break;
            case 3:
                DownloadQueue.DetailsHandler handler = (DownloadQueue.DetailsHandler) target;
                Dialog detailsDialog = (Dialog) extra;
                // The fragment reached through the handler's `outer` supplies the context used to
                // start settings.
                DownloadQueue downloadQueueFrag = handler.outer;
                downloadQueueFrag.context.startActivity(new Intent(downloadQueueFrag.context, SettingsActivity.class));
                detailsDialog.dismiss();
                break;
            // Opens the anime details screen with the item under the "movie" key. Cases 6 and 19
            // do the same for series and streaming details.
            case 4:
                ChosenItemsAdapter.ChosenItemViewHolder holder = (ChosenItemsAdapter.ChosenItemViewHolder) target;
                MediaItem2 chosenItem = (MediaItem2) extra;
                Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", chosenItem);
                holder.outer.context.startActivity(intent);
                break;
            // Requests details by the item's featured id, turned into a string, plus the token
            // held by the settings manager. The request runs on the IO scheduler and delivers to
            // `EpisodeLinkSubscriber` on the main thread.
            case 5:
            	DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) target;
                MediaItem2 item = (MediaItem2) extra;
                DownloadController downloadController = downloadHandler.outer;
                downloadController.mediaRepository.getDetails(String.valueOf(item.getFeaturedId()), downloadController.settingsManager.get().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeLinkSubscriber(downloadHandler));
                break;
            case 6:
                TopTenAdapter.TopTenViewHolder viewHolder = (TopTenAdapter.TopTenViewHolder) target;
                MediaItem2 mitem = (MediaItem2) extra;
                Intent intent2 = new Intent(viewHolder.outer.context, SerieDetailsActivity.class);
                intent2.putExtra("movie", mitem);
                viewHolder.outer.context.startActivity(intent2);
                break;
            case 7:
                MovieDetailsActivity movie = (MovieDetailsActivity) target;
                MediaItem2 movieItem = (MediaItem2) extra;
                // Without a signed-in user, a login snackbar is shown instead of the comments.
                if (movie.authManager.get().getUser() == null) {
                    Snackbar snackbar = Snackbar.make(movie.binding.rootLayout, "", 0);
                    View inflate = movie.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                    View view2 = snackbar.getView();
                    // The snackbar's own background is made transparent and its padding removed,
                    // so only the inflated login layout is visible. That layout is inserted at
                    // index 0.
                    view2.setBackgroundColor(0);
                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) view2;
                    snackbarLayout.setPadding(0, 0, 0, 0);
                    // The login layout's action view gets an `ActionClickListener` with code 7,
                    // the activity and the snackbar.
                    inflate.findViewById(R.id.tv_undo).setOnClickListener(new ActionClickListener(7, movie, snackbar));
                    snackbarLayout.addView(inflate, 0);
                    snackbar.show();
                } else {
                    String mcId = movieItem.getId();
                    // A fresh adapter is stored on the activity before the observer is built, so
                    // the delete callback and the comments observer work on this adapter.
                    movie.adHelper = new CommentAdapter();
                    Dialog dialog2 = new Dialog(movie);
                    // The title-less window feature (1) must be requested before `setContentView`
                    // sets the layout.
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_comments);
                    dialog2.setCancelable(false);
                    // Window parameters are copied so they can be changed and applied later. Width
                    // and height -1 mean match-parent, and gravity 80 places the dialog at the
                    // bottom.
                    WindowManager.LayoutParams commentsParams = DialogUtils.copyLayoutParams(0, dialog2.getWindow());
                    android.support.v4.media.b_2.i(dialog2, commentsParams);
                    commentsParams.width = -1;
                    commentsParams.height = -1;
                    commentsParams.gravity = 80;
                    RecyclerView recyclerView = dialog2.findViewById(R.id.rv_comments);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    // A vertical, non-reversed list; the spacing decoration uses 0 dp.
                    recyclerView.setLayoutManager(new LinearLayoutManager(movie, 1, false));
                    recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(movie, 0)));
                    TextView totalComment = dialog2.findViewById(R.id.comment_total);
                    FloatingActionButton postComment = dialog2.findViewById(R.id.add_comment_btn);
                    EditText comment = dialog2.findViewById(R.id.comment_message);
                    LinearLayout noComment = dialog2.findViewById(R.id.no_comment_found);
                    CommentAdapter commentAdapter = movie.adHelper;
                    // After a delete the movie's comments are loaded again into the observed list.
                    commentAdapter.deleteListener = () -> movie.movieDetailViewModel.loadComments(Integer.parseInt(mcId));
                    // The id is parsed as an int, so a non-numeric movie id throws
                    // `NumberFormatException` here and in the delete callback.
                    movie.movieDetailViewModel.loadComments(Integer.parseInt(mcId));
                    // The observer receives every view it updates plus the movie id. It is tied to
                    // the activity's lifecycle, so it stops when the activity is destroyed.
                    movie.movieDetailViewModel.comments.observe(movie, new MovieCommentsObserver(movie, recyclerView, noComment, totalComment, postComment, comment, mcId));
                    dialog2.show();
                    // The copied parameters are applied to the shown window, giving the full-size
                    // bottom placement. The close button then gets a `DialogDismissListener2` with
                    // code 7.
                    dialog2.getWindow().setAttributes(commentsParams);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog2, 7));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(commentsParams);
                }
               break;
            case 8:
                MovieDetailsActivity activity3 = (MovieDetailsActivity) target;
                Dialog dgbox = (Dialog) extra;
                activity3.startActivity(new Intent(activity3, SettingsActivity.class));
                dgbox.dismiss();
                break;
            // Plays the clicked episode's link with the adapter's movie and stream listener; the
            // last two arguments are null and false.
            case 9:
            	DownloadListAdapter.DownloadViewHolder viewHolder2 = (DownloadListAdapter.DownloadViewHolder) target;
                Episode2 streamLink = (Episode2) extra;
                DownloadListAdapter outer = viewHolder2.outer;
                ViewUtils.playStream(outer.context, streamLink.getLink(), outer.movie, outer.streamListener, null, false);
                break;
            case 10:
                FavouriteAnimeListAdapter.FavouriteAnimeViewHolder favviewHolder = (FavouriteAnimeListAdapter.FavouriteAnimeViewHolder) target;
                MediaItem2 movie2 = (MediaItem2) extra;
                FavouriteAnimeListAdapter favlistAdapter = favviewHolder.outer;
                // A confirmation dialog built from the removal layout, given the same full-size
                // bottom placement as the comments dialog.
                Dialog dialog3 = new Dialog(favlistAdapter.context);
                WindowManager.LayoutParams lp4 = DialogUtils.copyLayoutParams(
                								0 , androidx.activity.result.e_2.f(dialog3, 1, R.layout.dialog_remove_movie_from_history, false)
                                );
                android.support.v4.media.b_2.i(dialog3, lp4);
                lp4.gravity = 80;
                lp4.width = -1;
                lp4.height = -1;

                TextView movieTitle2 = dialog3.findViewById(R.id.movietitle);
                TextView dialogTextView2 = dialog3.findViewById(R.id.text_overview_label);
                movieTitle2.setText(movie2.getTitle());
                // The message joins three parts with format "%s %s%s": prompt, space, title, then
                // the suffix string appended directly. For example, prompt P, title T and suffix S
                // give "P TS".
                dialogTextView2.setText(String.format("%s %s%s", favlistAdapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history), movie2.getTitle(), favlistAdapter.context.getString(R.string.from_your_lists)));
                // Confirm goes to `RewardAdClickListener` code 2 with the holder, item and dialog,
                // and cancel goes to a dismiss listener with code 11. The close button and final
                // layout are handled by `showWithCloseButton` with code 9.
                dialog3.findViewById(R.id.view_delete_from_history)
                                .setOnClickListener(new RewardAdClickListener(2, favviewHolder, movie2, dialog3));
                dialog3.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(dialog3, 11));
                dialog3.show();
                dialog3.getWindow().setAttributes(lp4);
                DialogUtils.showWithCloseButton(dialog3, 9, dialog3.findViewById(R.id.bt_close), lp4);
                break;
            case 11:
                FavouriteMovieListAdapter.FavouriteMovieViewHolder favmViewHolder = (FavouriteMovieListAdapter.FavouriteMovieViewHolder) target;
                MediaItem2 movie3 = (MediaItem2) extra;
                FavouriteMovieListAdapter favMlistAdapter = favmViewHolder.outer;
                // The confirm handler depends on the storage mode. With online favourites on (flag
                // equals 1) and a signed-in user, confirm uses `RewardAdClickListener` code 3.
                // Otherwise it uses `DialogClickListener` code 3. Both dialogs show the item's
                // name in the same text.
                if (favMlistAdapter.appPreferences.get().getFavoriteOnline() == 1 && favMlistAdapter.sessionStore.get().getUser() != null) {
                    Dialog dialog5 = new Dialog(favMlistAdapter.context);
                    WindowManager.LayoutParams lp6 = DialogUtils.copyLayoutParams(
                                    	0 , androidx.activity.result.e_2.f(dialog5, 1, R.layout.dialog_remove_movie_from_history, false)
                                    );
                    android.support.v4.media.b_2.i(dialog5, lp6);
                    lp6.gravity = 80;
                    lp6.width = -1;
                    lp6.height = -1;

                    TextView movieTitle4 = dialog5.findViewById(R.id.movietitle);
                    TextView dialogTextView4 = dialog5.findViewById(R.id.text_overview_label);
                    movieTitle4.setText(movie3.getName());
                    dialogTextView4.setText(String.format("%s %s%s", favMlistAdapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history), movie3.getName(), favMlistAdapter.context.getString(R.string.from_your_lists)));

                    dialog5.findViewById(R.id.view_delete_from_history).setOnClickListener(new RewardAdClickListener(3, favmViewHolder, movie3, dialog5));
                    dialog5.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(dialog5, 12));
                    dialog5.show();
                    dialog5.getWindow().setAttributes(lp6);
                    DialogUtils.showWithCloseButton(dialog5, 10, dialog5.findViewById(R.id.bt_close), lp6);
                } else {
                    Dialog dialog4 = new Dialog(favMlistAdapter.context);
                    WindowManager.LayoutParams lp5 = DialogUtils.copyLayoutParams(
                    								0 , androidx.activity.result.e_2.f(dialog4, 1, R.layout.dialog_remove_movie_from_history, false)
                                    );
                    android.support.v4.media.b_2.i(dialog4, lp5);
                    lp5.gravity = 80;
                    lp5.width = -1;
                    lp5.height = -1;

                    TextView movieTitle3 = dialog4.findViewById(R.id.movietitle);
                    TextView dialogTextView3 = dialog4.findViewById(R.id.text_overview_label);
                    movieTitle3.setText(movie3.getName());
                    dialogTextView3.setText(String.format("%s %s%s", favMlistAdapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history), movie3.getName(), favMlistAdapter.context.getString(R.string.from_your_lists)));
                    // Local-mode confirm handler; cancel and the close button each get their own
                    // dismiss listener here, since `showWithCloseButton` is not used in this
                    // branch.
                    dialog4.findViewById(R.id.view_delete_from_history).setOnClickListener(new DialogClickListener(favmViewHolder, movie3, dialog4, 3));
                    dialog4.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogClickListener(dialog4, 8));
                    dialog4.show();
                    dialog4.getWindow().setAttributes(lp5);
                    dialog4.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog4, 9));
                    dialog4.show();
                    dialog4.getWindow().setAttributes(lp5);
                }
                break;
            case 12:
                // The same removal dialog for the grid adapter; confirm uses
                // `RewardAdClickListener` code 4, and the close button is set with code 11.
                MovieGridAdapter.MovieGridViewHolder movieGridViewHolder = (MovieGridAdapter.MovieGridViewHolder) target;
                MediaItem2 movie4 = (MediaItem2) extra;
                MovieGridAdapter gridlistAdapter = movieGridViewHolder.outer;

                Dialog dialog6 = new Dialog(gridlistAdapter.context);
                WindowManager.LayoutParams lp7 = DialogUtils.copyLayoutParams(0, androidx.activity.result.e_2.f(dialog6, 1, R.layout.dialog_remove_movie_from_history, false));
                android.support.v4.media.b_2.i(dialog6, lp7);
                lp7.gravity = 80;
                lp7.width = -1;
                lp7.height = -1;

                TextView movieTitle5 = dialog6.findViewById(R.id.movietitle);
                TextView dialogTextView5 = dialog6.findViewById(R.id.text_overview_label);
                movieTitle5.setText(movie4.getTitle());
                dialogTextView5.setText(String.format("%s %s%s", gridlistAdapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history), movie4.getTitle(), gridlistAdapter.context.getString(R.string.from_your_lists)));
                dialog6.findViewById(R.id.view_delete_from_history).setOnClickListener(new RewardAdClickListener(4, movieGridViewHolder, movie4, dialog6));
                dialog6.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(dialog6, 13));
                dialog6.show();
                dialog6.getWindow().setAttributes(lp7);
                DialogUtils.showWithCloseButton(dialog6, 11, dialog6.findViewById(R.id.bt_close), lp7);
                break;
            case 13:
                // Here the target is a plain `Context`, not a holder or activity.
                Context context = (Context) target;
                Dialog dialog7 = (Dialog) extra;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog7.dismiss();
                break;
            case 14:
                // The context comes from the `AppConfigs` instance held by the callback.
                AppConfigs.AdCompletionCallback adcallback = (AppConfigs.AdCompletionCallback) target;
                Dialog dialog8 = (Dialog) extra;
                AppConfigs appConfigs = adcallback.outer;
                appConfigs.context.startActivity(new Intent(appConfigs.context, SettingsActivity.class));
                dialog8.dismiss();
                break;
            case 15:
                // The context comes from the `AppConfigsAlt` instance held by the view holder.
                AppConfigsAlt.MovieViewHolder adaptercallback = (AppConfigsAlt.MovieViewHolder) target;
                Dialog dialogPop = (Dialog) extra;
                AppConfigsAlt appConfigsAlt = adaptercallback.outer;
                appConfigsAlt.context.startActivity(new Intent(appConfigsAlt.context, SettingsActivity.class));
                (dialogPop).dismiss();
                break;
            case 16:
                // The context comes from the favourites adapter held by the click handler.
                FavouritesAdapter.FavouritesClickHandler clickHandleradapter = (FavouritesAdapter.FavouritesClickHandler) target;
                Dialog dialogPop6 = (Dialog) extra;
                FavouritesAdapter favouritesAdapter = clickHandleradapter.outer;
                favouritesAdapter.context.startActivity(new Intent(favouritesAdapter.context, SettingsActivity.class));
                dialogPop6.dismiss();
                break;
            case 17:
                // Plays the series preview. The item's preview id, name, backdrop and preview URL
                // are passed to the player.
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) target;
                MediaItem2 serieItem = (MediaItem2) extra;
                String previewId = serieItem.getPreviewId();
                String serieName = serieItem.getName();
                String backdrop = serieItem.getBackdrop();
                String previewUrl = serieItem.getPreviewUrl();
                // If the "wifi_check" preference is on (it is off when unset) and the device is on
                // mobile data, a Wi-Fi dialog is shown and nothing is played.
                if (serieDetailsActivity.sharedPreferences.getBoolean("wifi_check", false)
                					&& NetworkUtils.isOnMobileData(serieDetailsActivity)) {
                    DialogHelper.showWifiDialog(serieDetailsActivity);
                } else {
                    ViewUtils.startPlayer(serieDetailsActivity, previewId, serieName, backdrop,
                    								serieDetailsActivity.settingsManager, previewUrl);
                }
                break;
            case 18:
                // Clears the app cache directory recursively.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Dialog dialog9 = (Dialog) extra;
                try {
                    SettingsActivity.deleteRecursively(settingsActivity.getCacheDir());
                } catch (Exception e) {
                    // A failed deletion is only logged; the toast and dismissal below still run,
                    // so the user sees the success message either way.
                    Timber.e("Error Deleting : %s", new Object[]{e.getMessage()});
                }
                Toast.makeText(settingsActivity, "The App cache has been cleared !", 0).show();
                dialog9.dismiss();
                break;
            case 19:
                HomeStreamingAdapter.HomeStreamingViewHolder streamingHolder = (HomeStreamingAdapter.HomeStreamingViewHolder) target;
                MediaItem2 movie5 = (MediaItem2) extra;
                Intent intent3 = new Intent(streamingHolder.outer.context, StreamingetailsActivity.class);
                intent3.putExtra("movie", movie5);
                streamingHolder.outer.context.startActivity(intent3);
                break;
            case 20:
                // Only emptiness of the phone field is checked.
                PhoneAuthActivity phoneAuthActivity = (PhoneAuthActivity) target;
                String data = (String) extra;
                if (phoneAuthActivity.binding.phoneInput.getText().toString().isEmpty()) {
                    Toast.makeText(phoneAuthActivity, R.string.phone_is_empty, 0).show();
                } else {
                    // Builds a credential from the stored verification id and the code in `extra`,
                    // then signs in. The outcome goes to `PhoneAuthCompleteListener`.
                    FirebaseAuth.getInstance().signInWithCredential(com.google.firebase.auth.PhoneAuthProvider.getCredential(phoneAuthActivity.verificationId, data)).addOnCompleteListener(new PhoneAuthCompleteListener(phoneAuthActivity));
                }
                break;
            case 21:
				// Loads details by provider type. For "0" it loads movie details with the session
				// token, for "1" series details and for "anime" anime details. Each runs on IO and
				// delivers to its opener on the main thread, and any other type does nothing.
				EmbedPlayerHost.ConfirmHandler confirmHandler = (EmbedPlayerHost.ConfirmHandler) target;
				AnimeModel animeModel = (AnimeModel) extra;
				String item2 = animeModel.providerType;
				if ("0".equals(item2)) {
					confirmHandler.outer.mediaRepository.getDetails(animeModel.getId(), confirmHandler.outer.settingsManager.get().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(confirmHandler));
				} else if ("1".equals(item2)) {
					confirmHandler.outer.mediaRepository.getSerieDetails(animeModel.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsOpener(confirmHandler));
				} else if ("anime".equals(item2)) {
					confirmHandler.outer.animeRepository.getAnimeDetails(animeModel.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsOpener(confirmHandler));
				}
                break;
        }
    }

    /**
     * Toggles the anime in the watchlist. With online favourites on (flag 1) and a signed-in user,
     * `inFavorites` decides between a remove and an add API call. The flag and button icon change
     * at once, without waiting for the response. Otherwise the local cache decides whether to
     * remove or add.
     */
    private void onAnimeDetailsWatchlistClick(AnimeDetailsActivity activity, MediaItem2 movie) {
        if (activity.appPreferences.get().getFavoriteOnline() == 1 && activity.sessionStore.get().getUser() != null) {
            if (activity.inFavorites) {
                ProductFetcher appRepository = activity.repository;
                String id = movie.getId();
                appRepository.api.removeFavorite(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistObserver(activity));
                activity.inFavorites = false;
                activity.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                return;
            }
            ProductFetcher appRepository2 = activity.repository;
            String id2 = movie.getId();
            appRepository2.api.addFavorite(id2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistSubscriber(activity));
            activity.inFavorites = true;
            activity.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
            return;
        }
        AnimeItem anime = activity.anime;
        DataManager appIntefaceManager = activity.dataManager;
        // The anime id is parsed as an int for the cache lookup; a non-numeric id throws here.
        int parseInt = Integer.parseInt(anime.getId());
        if (appIntefaceManager.cacheStore.hasAnime(parseInt)) {
            Timber.d(activity.getString(R.string.remove_watch_list), new Object[0]);
            AnimeViewModel animeViewModel2 = activity.animeViewModel;
            Timber.d("Anime Removed From Watchlist", new Object[0]);
            // Removal runs as a `Completable` on the IO scheduler, and its disposable is kept in
            // the view model for disposal. The favourites adapter entry is removed immediately.
            Disposable watchListCallback = Completable.fromAction(new com.applovin.exoplayer2.a.v_2(5, animeViewModel2, anime)).subscribeOn(Schedulers.io()).subscribe();
            animeViewModel2.disposables.add(watchListCallback);
            activity.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(activity, activity.getString(R.string.removed_mylist) + anime.getTitle(), 0).show();
            activity.favoritesAdapter.remove(anime);
            return;
        }
        Timber.d(activity.getString(R.string.remove_watch_list), new Object[0]);
        AnimeViewModel animeViewModel3 = activity.animeViewModel;
        Timber.d("Anime Added To Watchlist", new Object[0]);
       	// Saves the anime to the local cache on the IO scheduler, with the disposable kept in the
       	// view model like the removal.
       	Disposable watchListCallback2 = Completable.fromAction(() -> appIntefaceManager.cacheStore.saveAnime(anime)).subscribeOn(Schedulers.io()).subscribe();
        animeViewModel3.disposables.add(watchListCallback2);
        activity.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
        Toast.makeText(activity, activity.getString(R.string.added_mylist) + anime.getTitle(), 0).show();
    }
}
