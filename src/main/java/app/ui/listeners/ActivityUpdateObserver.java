/*
 * Routes each LiveData emission to one of eleven screen-specific handlers, chosen by the kind
 * fixed at construction. The selected branch casts both the target and the emitted value, then
 * writes into the target's bindings, adapters or helpers. Kinds 1 to 3 and 10 hand a PagedList to
 * an adapter. Kinds 4 and 7 forward a ProfileUpdateState to static handlers on the target
 * activity. Kind 5 renders download progress, kinds 6 and 9 install list adapters, and kind 8
 * shows a payment-result dialog. The observer keeps no state between emissions beyond target and
 * kind.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import config.AdConfigHolder;
import app.ads2.PlayerLinkAdapter;
import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.model.HomeResponse;
import media.DownloadState;
import app.favourites.FavouriteMoviesFragment2;
import app.favourites.MovieGridAdapter;
import app.genres.GenreSpinnerListener;
import app.genres.SortSpinnerListener;
import app.genres.YearSpinnerListener;
import app.handlers.ClickDispatcher;
import app.handlers.ItemListener;
import androidx.paging.PagedList;
import media.MediaItem2;
import app.episode.Episode2;
import da.ProductResponse;
import ua.ProfileUpdateState;
import dialogs.DialogUtils;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.payment.PaymentDetails;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

/**
 * Like ViewUpdateObserver, kind fixes the types of target and the observed value, and a mismatch
 * fails at the cast. Kinds 11 and above do nothing.
 */
public final class ActivityUpdateObserver implements Observer<Object> {
    /**
     * Held by a strong reference for as long as this observer stays registered, so the screen it
     * points to stays reachable for that time.
     */
    public final Object target;
    public final int kind;

    public ActivityUpdateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object data) {
        // Negative kinds also match no case and leave the screen untouched.
        switch (kind) {
            case 0: {
                AnimeDetailsActivity this$0 = (AnimeDetailsActivity) target;
                HomeResponse animeHomeResponse = (HomeResponse) data;
                // The comment list from the response goes to adHelper along with the activity's
                // snifferInfo and rootInfo; a null emission throws here at getComments().
                this$0.adHelper.setup(animeHomeResponse.getComments(),this$0, this$0.snifferInfo, this$0.rootInfo);
                break;
            }
            case 1: {
                SortSpinnerListener this$1 = (SortSpinnerListener) target;
                PagedList listItemModel = (PagedList) data;
                // Kinds 1 to 3 differ only in the listener type: each reaches the adapter through
                // its fragment field and replaces the adapter's list with the new paged list.
                this$1.fragment.adapter.setItem(listItemModel);
                break;
            }
            case 2: {
                GenreSpinnerListener this$2 = (GenreSpinnerListener) target;
                PagedList listItemModel = (PagedList) data;
                this$2.fragment.adapter.setItem(listItemModel);
                break;
            }
            case 3: {
                YearSpinnerListener this$3 = (YearSpinnerListener) target;
                PagedList listItemModel = (PagedList) data;
                this$3.fragment.adapter.setItem(listItemModel);
                break;
            }
            case 4: {
                // All handling for login profile updates lives in the static
                // LoginActivity.handleUpdate.
                LoginActivity.handleUpdate((LoginActivity) target, (ProfileUpdateState) data);
                break;
            }
            case 5: {
                MovieDetailsActivity this$0 = (MovieDetailsActivity) target;
                DownloadState downloadState = (DownloadState) data;
                final int NO_FLAG = MovieDetailsActivity.NO_FLAG;
                if (downloadState != null) {
                    // Progress is shown only when a downloaded count exists, the session id is
                    // non-null and equals the movie id, and the state's owner equals this device's
                    // user key; any failed check falls to the reset branch.
                    if (downloadState.getDownloaded() != null && this$0.userRepository.getUserSession().getId() != null &&
                            this$0.userRepository.getUserSession().getId() == downloadState.getMovieId() && downloadState.getOwner().equals(ViewUtils.getUserKey(this$0))) {
                        // downloadLayout is hidden on every path of this branch, including the
                        // matching one.
                        this$0.binding.downloadLayout.setVisibility(View.GONE);
                        // Percentage as a double, for example 250 downloaded of 1000 total gives
                        // 25.0, which setProgress receives as 25; a null total throws while
                        // unboxing.
                        double progress = (downloadState.getDownloaded() * 100.0) / downloadState.getTotal();
                        this$0.binding.titleText.setText(this$0.movie.getTitle());
                        // The value passed to formatSize comes from e_2.d, given the state and the
                        // total truncated to an int.
                        this$0.binding.sizeText.setText(ViewUtils.formatSize(androidx.activity.result.e_2.d(downloadState, downloadState.getTotal().intValue()), true));
                        this$0.binding.progressBar.setProgress((int) progress);
                    } else {
                        this$0.binding.progressBar.setProgress(0);
                        this$0.binding.progressBar.setVisibility(View.GONE);
                        this$0.binding.downloadLayout.setVisibility(View.GONE);
                    }
                } else {
                    this$0.binding.progressBar.setProgress(0);
                    this$0.binding.progressBar.setVisibility(View.GONE);
                    this$0.binding.downloadLayout.setVisibility(View.GONE);
                }
                // Visibility is decided a second time with a looser test that skips the null-id
                // and owner checks. Whenever downloaded is non-null and the ids compare equal, it
                // overrides the GONE set above for progressBar.
                if (downloadState != null && downloadState.getDownloaded() != null && this$0.userRepository.getUserSession().getId() == downloadState.getMovieId()) {
                    this$0.binding.progressBar.setVisibility(View.VISIBLE);
                    this$0.binding.sizeText.setVisibility(View.VISIBLE);
                    this$0.binding.actionButton.setVisibility(View.VISIBLE);
                } else {
                    this$0.binding.progressBar.setVisibility(View.GONE);
                    this$0.binding.sizeText.setVisibility(View.GONE);
                    this$0.binding.actionButton.setVisibility(View.GONE);
                }
                break;
            }
            case 6: {
                FavouriteMoviesFragment2 this$0 = (FavouriteMoviesFragment2) target;
                ProductResponse response = (ProductResponse) data;
                // Set up the recyclerview
                this$0.binding.recycler.setAdapter(this$0.movieAdapter);
                final MovieGridAdapter movieAdapter = this$0.movieAdapter;
                List<MediaItem2> movies = response.getMovies();
                FragmentActivity activity = this$0.requireActivity();
                // The fields are set directly, and notifyDataSetChanged then forces a full rebind.
                // The response must be non-null, or getMovies() throws.
                movieAdapter.movies = movies;
                movieAdapter.context = activity;
                movieAdapter.notifyDataSetChanged();
                this$0.binding.recycler.setEmptyView(this$0.binding.emptyView);
                break;
            }
            case 7: {
                Payment.handleState((Payment) target, (ProfileUpdateState) data);
                break;
            }
            case 8: {
                PaymentDetails this$0 = (PaymentDetails) target;
                ProfileUpdateState state = (ProfileUpdateState) data;
                final int FLAG = PaymentDetails.FLAG;
                // Only SUCCESS builds the confirmation dialog; every other status, including
                // failures, goes to the shared payment error dialog.
                if (state.status == ProfileUpdateState.Status.SUCCESS) {
                    Dialog mDialog = new Dialog(this$0);
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mDialog.setContentView(R.layout.dialog_success_payment);
                    // Not cancelable, so the dialog stays up until the start-watching button's
                    // handler acts.
                    mDialog.setCancelable(false);
                    // The params come from the dialog's window and go to b_2.i together with the
                    // dialog; they are sized to WRAP_CONTENT and applied to the window only after
                    // show().
                    WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0, mDialog.getWindow());
                    android.support.v4.media.b_2.i(mDialog, lp);
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    View startWatchingButton = mDialog.findViewById(R.id.btn_start_watching);
                    // ClickDispatcher kind 4, bound to this activity, handles the start-watching
                    // press.
                    startWatchingButton.setOnClickListener(new ClickDispatcher(this$0, 4));
                    mDialog.show();
                    mDialog.getWindow().setAttributes(lp);
                } else {
                    DialogHelper.showPaymentErrorDialog(this$0);
                }
                break;
            }
            case 9: {
                EasyPlexMainPlayer this$0 = (EasyPlexMainPlayer) target;
                MediaItem2 data1 = (MediaItem2) data;
                final int REQUEST_CODE = EasyPlexMainPlayer.REQUEST_CODE;
                List<Episode2> streamLinks = data1.getLinks();
                // Every emission installs a fresh layout manager and a new PlayerLinkAdapter,
                // which replaces the previous one in linkAdapter.
                this$0.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this$0));
                this$0.binding.recyclerView.setHasFixedSize(true);
                final PlayerLinkAdapter adapter = new PlayerLinkAdapter();
                this$0.linkAdapter = adapter;
                final EasyPlexMainPlayer activityContext = this$0.activityContext;
                final AdConfigHolder adConfig = this$0.adConfig;
                // The adapter's fields are filled while it is not yet attached, so
                // notifyDataSetChanged reaches no view. The rows are bound once setAdapter runs
                // below, by which point every field, activityContext included, is set.
                adapter.links = streamLinks;
                adapter.player = this$0;
                adapter.adConfig = adConfig;
                adapter.notifyDataSetChanged();
                adapter.activityContext = activityContext;
                this$0.binding.recyclerView.setAdapter(this$0.linkAdapter);
                break;
            }
            case 10: {
                ItemListener listener = (ItemListener) target;
                PagedList listItemModel = (PagedList) data;
                // Unlike kinds 1 to 3, the target here is the ItemListener itself, and it receives
                // the list directly.
                listener.setItem(listItemModel);
                break;
            }
        }
    }
}
