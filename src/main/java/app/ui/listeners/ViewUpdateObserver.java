/*
 * Routes each LiveData emission to one of four handlers chosen by kind. Each handler combines the
 * emitted value with a target and payload fixed at construction. Kind 0 updates one episode row's
 * download progress. Kind 1 lays out a paged grid, kind 2 swaps in a comment list, and kind 3
 * loads the streams for a series episode chosen in a detail screen.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.model.HomeResponse;
import app.databinding.DownloadItemBinding;
import media.DownloadState;
import app.episodes.SerieSubscriber;
import app.home.DetailsFragment;
import app.home.TaggedChangeObserver;
import androidx.paging.PagedList;
import media.AnimeModel;
import media.MediaItem2;
import series.Episode;
import app.moviedetails.MovieDetailsListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import java.util.List;
import java.util.Objects;

public final class ViewUpdateObserver implements Observer<Object> {
    public final Object target;
    /**
     * A second fixed value whose type depends on kind: an Episode, a RecyclerView or a MediaItem2.
     */
    public final Object payload;
    public final int kind;

    public ViewUpdateObserver(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onChanged(Object data) {
        // Any kind other than 0 to 3 does nothing.
        switch (kind) {
            case 0: {
                StreamingSourceAdapter.StreamingSourceHolder this$0 = (StreamingSourceAdapter.StreamingSourceHolder) target;
                Episode item = (Episode) payload;
                DownloadState downloadState = (DownloadState) data;
                DownloadItemBinding binding = this$0.binding;
                if (downloadState != null) {
                    // A state matches only if its episodeId equals the row item's id in string
                    // form (item id 42 matches "42") and its owner equals this device's user key.
                    if (downloadState.getEpisodeId() != null && downloadState.getDownloaded() != null && downloadState.getEpisodeId().equals(String.valueOf(item.getId())) && ViewUtils.getUserKey(this$0.adapter.context).equals(downloadState.getOwner())) {
                        // For example, 300 downloaded of 1200 total gives 25.0, shown as 25 on the
                        // bar; a null total throws while unboxing.
                        double progress = (downloadState.getDownloaded() * 100.0) / downloadState.getTotal();
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.progressBar.setProgress((int) progress);
                        // The text is the formatSize result for the value e_2.d computes from the
                        // state and its total.
                        binding.progressText.setText(ViewUtils.formatSize(androidx.activity.result.e_2.d(downloadState, downloadState.getTotal()), true));
                    } else {
                        binding.progressBar.setProgress(0);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.progressText.setVisibility(View.GONE);
                    }
                } else {
                    binding.progressBar.setProgress(0);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.progressText.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                DetailsFragment this$1 = (DetailsFragment) target;
                RecyclerView menuCardsList = (RecyclerView) payload;
                PagedList item = (PagedList) data;
                final int FRAGMENT_ID = DetailsFragment.FRAGMENT_ID;
                // A null list leaves the grid untouched; a non-null one gets a new 4-span
                // GridLayoutManager and a SpacingItemDecoration(3, dpToPx(0)).
                if (item != null) {
                    final GridLayoutManager layoutManager = new GridLayoutManager(this$1.requireActivity(), 4);
                    menuCardsList.setLayoutManager(layoutManager);
                    menuCardsList.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(this$1.requireActivity(), 0)));
                    this$1.adapter.setItem(item);
                    menuCardsList.setAdapter(this$1.adapter);
                }
                break;
            }
            case 2: {
                MovieDetailsListener this$0 = (MovieDetailsListener) target;
                RecyclerView recyclerView = (RecyclerView) payload;
                HomeResponse homeResponse = (HomeResponse) data;
                // adHelper is filled with the new comments and the activity's user and movie
                // repositories before it replaces the list's adapter.
                this$0.activity.adHelper.setup(homeResponse.getComments(),this$0.activity, this$0.activity.userRepository, this$0.activity.movieRepository);
                // Scrolls using the item count of the adapter still attached, before the swap
                // below; requireNonNull throws if the list has no adapter yet.
                recyclerView.scrollToPosition(Objects.requireNonNull(recyclerView.getAdapter()).getItemCount() - 1);
                recyclerView.setAdapter(this$0.activity.adHelper);
                this$0.activity.adHelper.notifyDataSetChanged();
                break;
            }
            case 3: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                MediaItem2 movieItem = (MediaItem2) payload;
                AnimeModel item = (AnimeModel) data;
                if (item != null) {
                    // The loading view is shown and the episode title is set before the stream
                    // lookup starts.
                    activity.binding.loadingView.setVisibility(View.VISIBLE);
                    activity.binding.titleView.setText(item.getTitle());
                    // Stream mode 1 with an id fetches the series by the id parsed as an int,
                    // observed through TaggedChangeObserver kind 3; a non-numeric id throws
                    // NumberFormatException.
                    if (activity.appConfig.getConfig().getStreamMode() == 1 && item.episodeId != null) {
                        activity.serieViewModel.getSerie(Integer.parseInt(item.episodeId)).observe(activity, new TaggedChangeObserver(3, activity, item));
                    } else {
                        // Runs on the io scheduler and delivers to SerieSubscriber on the main
                        // thread; a null episodeId reaches here as the string "null", since
                        // String.valueOf on a null reference returns it.
                        activity.serieViewModel.getSerieLinks(String.valueOf(item.episodeId),activity.appConfig.getConfig().apiKey)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SerieSubscriber( activity,item));
                    }
                    // The watch button is rebound on every emission, so its handler sees the
                    // latest episode together with the fixed movie item.
                    activity.binding.watchButton.setOnClickListener(new DialogClickListener(6,activity,movieItem,item));
                } else {
                    // A null emission only hides the loading view; title and watch button keep
                    // their previous values.
                    activity.binding.loadingView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
