/*
 * LiveData observer used by three screens; kind decides how the target, the payload and the
 * emitted value are cast. Kind 0 dismisses a report dialog on the anime details activity once a
 * MovieDetailState arrives. Kind 1 dismisses a suggestion dialog in DetailsFragment once a
 * SuggestResult arrives. Any other kind updates an episode row's download progress from a
 * DownloadState. Callers must pair each kind with matching target and payload types, or the casts
 * throw ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;

import app.ads2.EpisodeAdapter;
import app.ads3.ViewUtils;
import app.home.DetailsFragment;
import series.Episode;
import media.DownloadState;
import reports.MovieDetailState;
import search.SuggestResult;

public final class StatusObserver implements Observer {

    /**
     * 0 means report submitted, 1 means suggestion sent, and any other value means download
     * progress for an EpisodeAdapter row.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public StatusObserver( int kind,Object target,Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onChanged(Object object) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                Dialog alertDialog = (Dialog) payload;
                MovieDetailState detailState = (MovieDetailState) object;
                // A null state leaves the dialog open and shows nothing; any non-null value counts
                // as success.
                if (detailState != null) {
                    alertDialog.dismiss();
                    Toast.makeText(activity, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
                }
                break;
                }
            case 1:

                DetailsFragment fragment = (DetailsFragment) target;
                Dialog alertDialog1 = (Dialog) payload;
                SuggestResult suggestResult = (SuggestResult) object;
                if (suggestResult != null) {
                    alertDialog1.dismiss();
                    ViewUtils.showMessage(fragment.requireActivity(),fragment.requireActivity().getString(R.string.suggest_success));

                }
                break;

            // In the default case the target is the episode row holder, the payload is its
            // episode, and the emitted value is a DownloadState.
            default:

                EpisodeAdapter.EpisodeHolder holder = (EpisodeAdapter.EpisodeHolder) target;
                Episode episode = (Episode) payload;
                DownloadState downloadState = (DownloadState) object;
                if (downloadState != null) {
                    // Progress is shown only when the state has an episode id and a downloaded
                    // count, its episode id equals this row's episode id as a string, and its user
                    // key equals the key ViewUtils returns for the context; otherwise the progress
                    // UI is reset and hidden.
                    if(!((downloadState.getEpisodeId() == null) || (downloadState.getDownloaded() == null)) && (downloadState.getEpisodeId().equals(String.valueOf(episode.getId()))) && (ViewUtils.getUserKey(holder.outer.context).equals(downloadState.getUserKey()))) {
                        // Downloaded over total, computed in double: 25 of 200 gives 12.5, which
                        // the int cast turns into progress 12.
                        double percentage = ((((double)downloadState.getDownloaded().intValue())*100/((double)downloadState.getTotal().intValue())));
                        holder.binding.downloadProgress.setVisibility(View.VISIBLE);
                        holder.binding.downloadProgress.setProgress((int)percentage);
                        String downloadText = ViewUtils.formatSize(androidx.activity.result.e_2.d(downloadState, downloadState.getTotal()), true);
                        holder.binding.downloadSize.setText(downloadText);
                        }else {
                        holder.binding.downloadProgress.setProgress(0);
                        holder.binding.downloadProgress.setVisibility(View.GONE);
                        holder.binding.downloadSize.setVisibility(View.GONE);
                    }
                }else {
                    holder.binding.downloadProgress.setProgress(0);
                    holder.binding.downloadProgress.setVisibility(View.GONE);
                    holder.binding.downloadSize.setVisibility(View.GONE);
                }
        }
    }
}
