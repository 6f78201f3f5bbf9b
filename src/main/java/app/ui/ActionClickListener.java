/*
 * Routes clicks from several screens through one listener. The constructor stores a kind code, a
 * target object and a data object, and onClick casts the target and data to the types that kind
 * expects before acting. Each caller must pair a kind with matching target and data types, or the
 * casts throw ClassCastException. Most kinds open a detail screen, an external link or a
 * full-width dialog at the bottom of the screen. The others clear watch history, load comments or
 * select a profile through RxJava calls that subscribe off the main thread. A kind outside 0 to 9
 * matches no case and the click does nothing.
 */
package app.ui;

import dialogs.DialogUtils;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.DiscoverAdapter;
import browse.GenreQueryFunction;

import credits.Caster;

import app.comments.CommentAdapter;

import app.ui.listeners.ActivityUpdateObserver;
import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DismissDialogClickListener2;

import app.home.DetailsFragment;

import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import app.ads2.ProfileObserver;
import com.telsavo.ui.users.UsersAdapter;
import com.telsavo.ui.viewmodels.MoviesListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.ads.ChosenItemsAdapter;
import adapters.DismissDialogListener;
import app.ads.DownloadController;
import app.ads.StreamingDetailsDialogClickListener;
import app.ads.TypedMediaAdapter;

import media.MediaItem2;

import genres.Genre;

import handlers.LoginClickListener;

import app.episodes.CommentsObserver;


import profiles.Profile;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

import app.presenter.DataManager;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; target and data are untyped, and each branch casts them to
     * its own types.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public ActionClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:  {
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) this.target;
                Caster caster = (Caster) this.data;
                int i = CastDetailsActivity.REQUEST_CODE;
                castDetailsActivity.getClass();
                if (caster.getInstagram() != null) {
                    castDetailsActivity.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://www.instagram.com/" + caster.getInstagramUsername())));
                } else {
                    // With no Instagram value the user gets a short toast, and no activity is
                    // started.
                    Toast.makeText(castDetailsActivity, "No Instagram Found", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            return;


            case 1:  {
                DetailsFragment detailsFragment = (DetailsFragment) this.target;
                Dialog dialog = (Dialog) this.data;
                // History is first cleared through the view model. A DataManager task then runs on
                // the io scheduler without blocking this click.
                detailsFragment.viewModel.clearHistory();
                MoviesListViewModel moviesListViewModel = detailsFragment.viewModel;
                moviesListViewModel.getClass();
                timber.log.Timber.d("Resume has been cleared...", new Object[0]);
                DataManager dataManager = moviesListViewModel.dataManager;
                dataManager.getClass();
                CallbackAdapter callbackAdapter = new CallbackAdapter(dataManager, 13);
                io.reactivex.disposables.Disposable cVar =
                        io.reactivex.Completable.fromAction(callbackAdapter)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe();
                // The subscription's disposable joins the view model's compositeDisposable, so it
                // is tracked with the view model's other subscriptions.
                moviesListViewModel.compositeDisposable.add(cVar);

                ViewUtils.showMessage(
                        detailsFragment.requireActivity(),
                        detailsFragment.requireActivity().getString(R.string.history_cleared));
                // The dialog, passed in as data, closes right after the background task is
                // started, not after it has finished.
                dialog.dismiss();

            }
            return;


            case 2:  {
                ChosenItemsAdapter.ChosenItemViewHolder chosenItemViewHolder = (ChosenItemsAdapter.ChosenItemViewHolder) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                int i = ChosenItemsAdapter.ChosenItemViewHolder.VIEW_TYPE;
                chosenItemViewHolder.getClass();
                // The holder's outer field gives access to the adapter's context, which starts the
                // activity.
                ChosenItemsAdapter chosenItemsAdapter = chosenItemViewHolder.outer;
                // Opens the movie detail screen with the clicked item under the "movie" extra.
                Intent intent = new Intent(chosenItemsAdapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", movie);
                chosenItemsAdapter.context.startActivity(intent);
            }
            return;


            case 3:  {
                DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) this.target;
                MediaItem2 featuredItem = (MediaItem2) this.data;
                int i = DownloadController.DownloadHandler.VIEW_TYPE;
                downloadHandler.getClass();
                DownloadController downloadController = downloadHandler.outer;
                // A null custom link and an empty one both fall back to the URL in R.string.yobex.
                // Any other value is parsed as it is and opened with ACTION_VIEW.
                if (featuredItem.getCustomLink() == null || featuredItem.getCustomLink().isEmpty()) {
                    downloadController.context.startActivity(
                            new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(downloadController.context.getString(R.string.yobex))));
                } else {
                    downloadController.context.startActivity(
                            new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(featuredItem.getCustomLink())));
                }
            }
            return;


            case 4:  {
                TypedMediaAdapter.TypedMediaViewHolder typedMediaViewHolder = (TypedMediaAdapter.TypedMediaViewHolder) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                int i = TypedMediaAdapter.TypedMediaViewHolder.VIEW_TYPE;
                typedMediaViewHolder.getClass();
                TypedMediaAdapter tVMoviesAdapter = typedMediaViewHolder.outer;
                // Same flow as kind 2, but the item opens SerieDetailsActivity.
                Intent intent = new Intent(tVMoviesAdapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                tVMoviesAdapter.context.startActivity(intent);
            }
            return;


            case 5:  {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                // Delegates to ViewUtils.handleMediaAction with the activity's settings manager
                // and the type string "movie".
                ViewUtils.handleMediaAction(movieDetailsActivity, movie, movieDetailsActivity.settingsManager, "movie");
            }
            return;


            case 6:  {
                DiscoverAdapter.DiscoverViewHolder discoverViewHolder = (DiscoverAdapter.DiscoverViewHolder) this.target;
                Genre genre = (Genre) this.data;
                DiscoverAdapter discoverAdapter = discoverViewHolder.outer;
                // This one DismissDialogListener instance becomes the grid's adapter and is also
                // handed to the ActivityUpdateObserver below.
                DismissDialogListener myPeloculasAdapter =
                        new DismissDialogListener(discoverAdapter.context, 2);
                Dialog dialog = new Dialog(discoverAdapter.context);
                WindowManager.LayoutParams b =
                        DialogUtils.createLayoutParams(
                                0,
                                androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false));
                android.support.v4.media.b_2.i(dialog, b);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window from the bottom. These values reach the window only through setAttributes
                // after show().
                b.gravity = 80;
                b.width = -1;
                b.height = -1;
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(genre.getName());
                MutableLiveData<String> mutableLiveData = discoverAdapter.queryLiveData;
                // The genre id is written as a string into the adapter's queryLiveData before
                // observing. switchMap passes each new value through GenreQueryFunction, so the
                // observer starts with this genre. The LiveData belongs to the adapter, so each
                // genre that is opened rewrites the same value.
                mutableLiveData.setValue(String.valueOf(genre.getId()));
                Transformations
                        .switchMap(mutableLiveData, new GenreQueryFunction(discoverViewHolder))
                        .observe(
                                (BaseActivity) discoverAdapter.context,
                                new ActivityUpdateObserver(myPeloculasAdapter, 10));
                // The genre results are shown in a grid of four columns.
                recyclerView.setLayoutManager(new GridLayoutManager(discoverAdapter.context, 4));
                recyclerView.addItemDecoration(
                        new SpacingItemDecoration(
                                3, ViewUtils.dpToPx(discoverAdapter.context, 0)));
                recyclerView.setAdapter(myPeloculasAdapter);
                dialog.show();
                dialog.getWindow().setAttributes(b);
                // The close button is wired through DialogUtils.bindCloseButton with the same
                // layout params.
                DialogUtils.bindCloseButton(
                        dialog, 13, dialog.findViewById(R.id.bt_close), b);
            }
            return;


            case 7:  {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                // A non-null user id counts as logged in. Without one, the login snackbar below is
                // shown instead of the comments.
                if (serieDetailsActivity.authManager.getUserInfo().getId() != null) {
                    String id = movie.getId();
                    // A new CommentAdapter replaces the activity's field each time the dialog
                    // opens. Its comment listener is set before any comments load.
                    serieDetailsActivity.commentAdapter = new CommentAdapter();
                    Dialog dialog2 = new Dialog(serieDetailsActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE. Android requires window features to be
                    // requested before setContentView, so this order must stay.
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_comments);
                    // The dialog is not cancelable, so the back key and taps outside leave it open
                    // and bt_close is the way out.
                    dialog2.setCancelable(false);
                    WindowManager.LayoutParams b3 = DialogUtils.createLayoutParams(0, dialog2.getWindow());
                    android.support.v4.media.b_2.i(dialog2, b3);
                    b3.width = -1;
                    b3.height = -1;
                    b3.gravity = 80;
                    RecyclerView recyclerView2 = (RecyclerView)dialog2.findViewById(R.id.rv_comments);
                    recyclerView2.setHasFixedSize(true);
                    recyclerView2.setNestedScrollingEnabled(false);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(serieDetailsActivity, 1, false));
                    recyclerView2.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(serieDetailsActivity, 0)));
                    serieDetailsActivity.commentAdapter.commentListener = new com.applovin.exoplayer2.a.o_2(5, serieDetailsActivity, id);
                    TextView textView2 = (TextView) dialog2.findViewById(R.id.comment_total);
                    FloatingActionButton floatingActionButton = (FloatingActionButton) dialog2.findViewById(R.id.add_comment_btn);
                    EditText editText = (EditText) dialog2.findViewById(R.id.comment_message);
                    LinearLayout linearLayout = (LinearLayout) dialog2.findViewById(R.id.no_comment_found);
                    // The media id must be a decimal integer string, or Integer.parseInt throws
                    // NumberFormatException. For example, "42" loads the comments for 42.
                    serieDetailsActivity.viewModel.loadComments(Integer.parseInt(id));
                    // Comments arrive through commentsLiveData, observed with the activity as
                    // owner. CommentsObserver receives the list, the empty-state layout, the count
                    // label, the send button, the input field and the id it works with.
                    serieDetailsActivity.viewModel.commentsLiveData.observe(serieDetailsActivity, new CommentsObserver(serieDetailsActivity, recyclerView2, linearLayout, textView2, floatingActionButton, editText, id));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(b3);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog2, 16));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(b3);
                } else {
                    int i = ViewUtils.snackbarDuration;
                    // Duration 0 is Snackbar.LENGTH_LONG. The empty text is never seen, because a
                    // custom login layout is added instead.
                    Snackbar snack =
                            Snackbar.make(
                                    serieDetailsActivity.binding.rootLayout,
                                    "",
                                    0);
                    View viewCustomSnackBar =
                            serieDetailsActivity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                    View snackBarView = snack.getView();
                    // A transparent background and zero padding let the inflated layout, inserted
                    // at index 0, take up the snackbar's area.
                    snackBarView.setBackgroundColor(0);
                    Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackBarView;
                    snackBarLayout.setPadding(0, 0, 0, 0);
                    // tv_undo gets the snackbar and the activity through LoginClickListener.
                    viewCustomSnackBar
                            .findViewById(R.id.tv_undo)
                            .setOnClickListener(
                                    new LoginClickListener(17, snack, serieDetailsActivity));
                    snackBarLayout.addView(viewCustomSnackBar, 0);
                    snack.show();
                }
            }
            return;


            case 8:  {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                int i = StreamingetailsActivity.REQUEST_CODE;
                streamingetailsActivity.getClass();
                // Title and poster path are read once and used for both the dialog header and the
                // report listener.
                String w = movie.getTitle();
                String A = movie.getPosterPath();
                Dialog dialog = new Dialog(streamingetailsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                // Not cancelable, like the comments dialog, so only the dialog's own buttons close
                // it.
                dialog.setCancelable(false);
                WindowManager.LayoutParams b = DialogUtils.createLayoutParams(0, dialog.getWindow());
                android.support.v4.media.b_2.i(dialog, b);
                // Bottom gravity at full width and height, applied to the window after show().
                b.gravity = 80;
                b.width = -1;
                b.height = -1;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(w);
                ImageView cardImageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                ViewUtils.loadImage(streamingetailsActivity, cardImageView, A);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 15));
                // The report button's listener receives the input field, the title and the dialog.
                dialog.findViewById(R.id.view_report).setOnClickListener(new StreamingDetailsDialogClickListener(streamingetailsActivity, editText, w, dialog, 1));

                dialog.show();
                dialog.getWindow().setAttributes(b);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 14));

                dialog.show();
                dialog.getWindow().setAttributes(b);
            }
            return;


            case 9:  {
                UsersAdapter.UserViewHolder userViewHolder = (UsersAdapter.UserViewHolder) this.target;
                Profile profile = (Profile) this.data;
                // The profile id is sent as a string. The request subscribes on the computation
                // scheduler, and ProfileObserver receives the result on the main thread along with
                // the view holder.
                userViewHolder.outer.productFetcher.api.selectProfile(String.valueOf(profile.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ProfileObserver(userViewHolder));
            }
            return;


        }
    }
}
