/*
 * LiveData observer that runs one of seven callbacks, chosen by the kind code, and casts the two
 * bound objects and the emitted value to that callback's types. Kind 6 fills the upcoming list and
 * toggles its empty and loading views. Kinds 5 and 1 show or hide resume progress for an episode.
 * Kinds 4 and 3 close a dialog with a toast once a report or suggestion result arrives, and kind 2
 * sets up a grid of paged items. Kind 0 shows the anime resume panel and hands its progress step
 * to a kind 1 observer or an AnimeProgressObserver.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

import app.databinding.DetailBinding;
import app.home.DetailsFragment;
import series.Episode;
import upcoming.Upcoming;
import com.bumptech.glide.RequestManager;
import androidx.paging.PagedList;
import media.AnimeModel;
import media.MediaItem2;
import app.ads2.EpisodeAdapter2;
import media.DownloadState;
import reports.MovieDetailState;
import app.model.HomeResponse;
import search.SuggestResult;
import upcoming.ui.UpcomingAdapter;
import upcoming.ui.UpcomingFragment;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

/**
 * Each instance is fixed to one callback. A kind paired with objects of the wrong types fails with
 * ClassCastException on the first emission.
 */
public final class SwitchObserver implements Observer {
    // Selects which of the bound callbacks this instance runs.
    public final int kind;
    /**
     * Cast by the chosen branch, so its runtime type must match that kind.
     */
    public final Object first;
    /**
     * Cast by the chosen branch, so its runtime type must match that kind.
     */
    public final Object second;

    @Override
    public final void onChanged(Object arg0) {
        // Kinds outside 0 to 6 ignore the value. Kind 0 leaves the switch and runs the code after
        // it.
        switch (this.kind) {
            default: {
                return;
            }
            case 6: {
                UpcomingFragment upcomingFragment = (UpcomingFragment) this.first;
                UpcomingAdapter upcomingAdapter = (UpcomingAdapter) this.second;
                HomeResponse homeResponse = (HomeResponse) arg0;
                int n = UpcomingFragment.initialIndex;
                List<Upcoming> list = homeResponse.getUpcomingItems();
                config.AdConfigHolder imageLoader = upcomingFragment.imageLoaderFactory;
                // The list and the image loader factory are assigned straight into the adapter's
                // fields before notifyDataSetChanged.
                upcomingAdapter.items = list;
                upcomingAdapter.imageLoaderFactory = imageLoader;
                upcomingAdapter.notifyDataSetChanged();
                // Visibility 0 is VISIBLE and 8 is GONE. An empty adapter shows the no-results
                // view, and the progress bar is hidden in both cases.
                if (upcomingAdapter.getItemCount() == 0) {
                    upcomingFragment.binding.noResults.setVisibility(0);
                } else {
                    upcomingFragment.binding.noResults.setVisibility(8);
                }
                upcomingFragment.binding.progressBar.setVisibility(8);
                return;
            }
            case 5: {
                EpisodeAdapter2.ModelHolder modelHolder = (EpisodeAdapter2.ModelHolder) this.first;
                Episode episode = (Episode) this.second;
                DownloadState downloadState = (DownloadState) arg0;
                DetailBinding detailBinding = modelHolder.binding;
                // Progress shows only when the state has an item id and a position, the id equals
                // the episode id as a string, and the device id matches this device. A null state
                // or any failed check resets the bar and hides it and the time.
                if (downloadState != null) {
                    if (downloadState.getItemId() != null && downloadState.getPosition() != null
                            && downloadState.getItemId().equals(String.valueOf(episode.getEpisodeId()))
                            && ViewUtils.getDeviceId(modelHolder.owner.context).equals(downloadState.getDeviceId())) {
                        // The percent watched is position times 100 over duration, truncated to
                        // int. Position 1500 of duration 6000 gives 25.0 and a progress of 25.
                        double progress = downloadState.getPosition().intValue() * 100.0 / downloadState.getDuration().intValue();
                        detailBinding.resumeProgressBar.setVisibility(0);
                        detailBinding.timeRemaining.setVisibility(0);
                        detailBinding.resumeProgressBar.setProgress((int) progress);
                        String time = ViewUtils.formatDuration(androidx.activity.result.e_2.d(downloadState, downloadState.getDuration()), true);
                        detailBinding.timeRemaining.setText(time);
                    } else {
                        detailBinding.resumeProgressBar.setProgress(0);
                        detailBinding.resumeProgressBar.setVisibility(8);
                        detailBinding.timeRemaining.setVisibility(8);
                    }
                } else {
                    detailBinding.resumeProgressBar.setProgress(0);
                    detailBinding.resumeProgressBar.setVisibility(8);
                    detailBinding.timeRemaining.setVisibility(8);
                }
                return;
            }
            case 4: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.first;
                Dialog dialog = (Dialog) this.second;
                MovieDetailState movieDetailState = (MovieDetailState) arg0;
                int n = MovieDetailsActivity.NO_FLAG;
                // A null state leaves the dialog open. Any non-null state dismisses it and shows
                // the report_sent toast through the application context.
                if (movieDetailState != null) {
                    dialog.dismiss();
                    ViewUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.report_sent));
                }
                return;
            }
            case 3: {
                DetailsFragment detailsFragment = (DetailsFragment) this.first;
                Dialog dialog = (Dialog) this.second;
                SuggestResult suggestResult = (SuggestResult) arg0;
                int n = DetailsFragment.NO_FLAG;
                // A null result leaves the dialog open. Any non-null result dismisses it and shows
                // the suggest_success toast.
                if (suggestResult != null) {
                    dialog.dismiss();
                    ViewUtils.showToast(detailsFragment.requireActivity(), detailsFragment.requireActivity().getString(R.string.suggest_success));
                }
                return;
            }
            case 2: {
                DetailsFragment detailsFragment = (DetailsFragment) this.first;
                RecyclerView recyclerView = (RecyclerView) this.second;
                PagedList listItemModel = (PagedList) arg0;
                int n = DetailsFragment.NO_FLAG;
                // Each non-null list sets a new 4-column grid layout, adds a SpacingItemDecoration
                // with 0 dp spacing, submits the items and then sets the adapter.
                if (listItemModel != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager((Context) detailsFragment.requireActivity(), 4));
                    recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(detailsFragment.requireActivity(), 0)));
                    detailsFragment.gridAdapter.submitItems(listItemModel);
                    recyclerView.setAdapter(detailsFragment.gridAdapter);
                }
                return;
            }
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.first;
                AnimeModel animeModel = (AnimeModel) this.second;
                DownloadState downloadState = (DownloadState) arg0;
                // Uses the same checks as kind 5, except the item id is compared directly with the
                // model's episodeId, and the outer resume layout is shown or hidden along with the
                // bar.
                if (downloadState != null) {
                    int n = AnimeDetailsActivity.NO_FLAG;
                    if (downloadState.getItemId() != null && downloadState.getPosition() != null
                            && downloadState.getItemId().equals(animeModel.episodeId)
                            && ViewUtils.getDeviceId(activity).equals(downloadState.getDeviceId())) {
                        // Uses the same percent formula as kind 5: position 30 of duration 120
                        // gives a progress of 25.
                        double progress = downloadState.getPosition().intValue() * 100.0 / downloadState.getDuration().intValue();
                        activity.binding.resumeProgressLayout.setVisibility(0);
                        activity.binding.resumeProgressBar.setVisibility(0);
                        activity.binding.timeRemaining.setVisibility(0);
                        activity.binding.resumeProgressBar.setProgress((int) progress);
                        activity.binding.timeRemaining.setText(ViewUtils.formatDuration(androidx.activity.result.e_2.d(downloadState, downloadState.getDuration().intValue()), true));
                    } else {
                        activity.binding.resumeProgressBar.setProgress(0);
                        activity.binding.resumeProgressBar.setVisibility(8);
                        activity.binding.timeRemaining.setVisibility(8);
                        activity.binding.resumeProgressLayout.setVisibility(8);
                    }
                } else {
                    activity.binding.resumeProgressBar.setProgress(0);
                    activity.binding.resumeProgressBar.setVisibility(8);
                    activity.binding.timeRemaining.setVisibility(8);
                    activity.binding.resumeProgressLayout.setVisibility(8);
                }
                return;
            }
            case 0: 
        }
        AnimeDetailsActivity activity = (AnimeDetailsActivity) this.first;
        MediaItem2 mediaItem2 = (MediaItem2) this.second;
        AnimeModel animeModel = (AnimeModel) arg0;
        // A null model hides the resume panel. Otherwise the panel shows the model's name and
        // loads progress for its episode.
        if (animeModel != null) {
            activity.binding.resumeLayout.setVisibility(0);
            activity.binding.resumeTitle.setText(animeModel.getName());
            // Resume data is read locally or fetched remotely, depending on the settings.
            if (activity.settingsManager.getSettings().getResumeOffline() == 1) {
                // The offline path looks up resume data by numeric episode id, so episodeId must
                // parse as an int. The result goes to a kind 1 observer tied to the activity
                // lifecycle.
                activity.mediaRepository.getResumeById(Integer.parseInt(animeModel.episodeId)).observe(activity, new SwitchObserver(1, activity, animeModel));
            } else {
                // The remote path fetches with the settings' api key on the io scheduler and
                // delivers to AnimeProgressObserver on the main thread.
                activity.mediaRepository.fetchResume(String.valueOf(animeModel.episodeId), activity.settingsManager.getSettings().apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AnimeProgressObserver(activity, animeModel));
            }
            // The resume button is bound whichever progress source was used.
            activity.binding.resumePlay.setOnClickListener(new ActionClickListener6(0, activity, mediaItem2, animeModel));
        } else {
            activity.binding.resumeLayout.setVisibility(8);
        }
    }

    /**
     * Stores the code and both objects unchanged. Nothing is checked until onChanged casts them.
     */
    public SwitchObserver(int arg0, Object object, Object object2) {
        this.kind = arg0;
        this.first = object;
        this.second = object2;
    }
}
