/*
 * Observes a LiveData and routes each value according to kind. Kinds 0 and 1 place a paged list in
 * a four-column grid, taken from a fragment or from a movie view holder's adapter. Kind 2 forwards
 * a login result with the stored URL to LoginActivity.onLoginResult. Kind 3 shows or hides
 * download progress for a single anime on a series details screen. target and extra are cast
 * differently in each case, so they must match kind. Any other kind ignores the value.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.genres.MovieAdapter;
import media.AnimeModel;
import androidx.paging.PagedList;
import status.ActionResult;
import media.DownloadState;

import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

public final class TaggedChangeObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onChanged(Object value) {
        final PagedList model;
        switch (kind) {
            case 0: {
                DetailsFragment fragment = (DetailsFragment) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                model = (PagedList) value;
                int i = DetailsFragment.CLASS_INIT;
                // In kind 0 a null list is skipped and the grid keeps its previous contents.
                if (model != null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireActivity(), 4);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.adapter.submitList(model);
                    recyclerView.setAdapter(fragment.adapter);
                }
                break;
            }
            case 1: {
                final MovieAdapter.MovieViewHolder viewHolder = (MovieAdapter.MovieViewHolder) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                // Unlike kind 0, a null list is not skipped here and is passed straight to
                // submitList.
                model = (PagedList) value;
                // The context and the list adapter both come from the view holder's outer adapter,
                // not from a fragment.
                GridLayoutManager layoutManager = new GridLayoutManager(viewHolder.adapter.context, 4);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(viewHolder.adapter.context, 0)));
                viewHolder.adapter.listAdapter.submitList(model);
                recyclerView.setAdapter(viewHolder.adapter.listAdapter);
                break;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                String url = (String) extra;
                ActionResult result = (ActionResult) value;
                // The static login handler receives the activity explicitly, along with the URL
                // captured at construction.
                LoginActivity.onLoginResult(activity, url, result);
                break;
            }
            case 3: {
                SerieDetailsActivity detailsActivity = (SerieDetailsActivity) target;
                final AnimeModel anime = (AnimeModel) extra;
                DownloadState state = (DownloadState) value;
                // A null state hides the whole progress area, just as a non-matching state does
                // below.
                if (state != null) {
                    int i = SerieDetailsActivity.CLASS_INIT;
                    // refreshDownloadState runs for every non-null state, before the code decides
                    // whether to show progress.
                    detailsActivity.refreshDownloadState();
                    // Progress is shown only if the state has a downloaded count, names this
                    // anime's media id, and came from this device's id. If any check fails, the
                    // bar is reset to 0 and the three views are hidden.
                    if (state.getMediaId() == null || state.getDownloaded() == null || !state.getMediaId().equals(anime.mediaId) || !ViewUtils.getDeviceId(detailsActivity).equals(state.getDeviceId())) {
                        detailsActivity.binding.downloadProgress.setProgress(0);
                        // 8 is View.GONE here, and 0 in the branch below is View.VISIBLE.
                        detailsActivity.binding.downloadProgress.setVisibility(8);
                        detailsActivity.binding.downloadSize.setVisibility(8);
                        detailsActivity.binding.downloadContainer.setVisibility(8);
                    } else {
                        // The percentage is downloaded times 100 divided by total, computed in
                        // double. For example, 250 of 1000 gives 25.0, which becomes 25. A total
                        // of 0 yields Infinity or NaN, which the int cast turns into
                        // Integer.MAX_VALUE or 0.
                        double progress = (state.getDownloaded().intValue() * 100.0d) / state.getTotal().intValue();
                        detailsActivity.binding.downloadContainer.setVisibility(0);
                        detailsActivity.binding.downloadProgress.setVisibility(0);
                        detailsActivity.binding.downloadProgress.setProgress((int) progress);
                        detailsActivity.binding.downloadSize.setText(ViewUtils.formatSize(androidx.activity.result.e_2.d(state, state.getTotal().intValue()), true));
                    }
                } else {
                    detailsActivity.binding.downloadProgress.setProgress(0);
                    detailsActivity.binding.downloadProgress.setVisibility(8);
                    detailsActivity.binding.downloadSize.setVisibility(8);
                    detailsActivity.binding.downloadContainer.setVisibility(8);
                }
                break;
            }
        }
    }

    public TaggedChangeObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
