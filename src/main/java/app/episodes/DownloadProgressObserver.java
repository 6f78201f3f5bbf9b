/*
 * Drives an episode row's download progress views from a LiveData of DownloadState. When the state
 * belongs to this row's episode and to this device, it shows the bar, its container, the size text
 * and the outer container, with the current percentage. In every other case, including a null
 * state, it resets the bar to 0 and hides all four views. Each instance holds the views and
 * episode of one view holder, so every row needs its own observer.
 */
package app.episodes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import series.Episode;
import media.DownloadState;
import app.ads3.ViewUtils;

public final class DownloadProgressObserver implements Observer<DownloadState> {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Episode serie;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView sizeText;
    public final LinearLayout container;

    public DownloadProgressObserver(EpisodeAdapter.EpisodeViewHolder owner, Episode serie, ProgressBar progressBar, LinearLayout progressContainer, TextView sizeText, LinearLayout container) {
        this.owner = owner;
        this.serie = serie;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.sizeText = sizeText;
        this.container = container;
    }

    @Override
    public void onChanged(DownloadState downloadState) {
        ProgressBar progressBar = this.progressBar;
        View progressContainer = this.progressContainer;
        TextView sizeText = this.sizeText;
        View container = this.container;
        if (downloadState != null) {
            // Both checks must pass: the episode's numeric id is compared as a string with the
            // state's episode id, and the device id must match. A state from another episode or
            // another device hides the views.
            if (downloadState.getEpisodeId() != null && downloadState.getDownloadedBytes() != null && downloadState.getEpisodeId().equals(String.valueOf(serie.getEpisodeId())) && ViewUtils.getDeviceId(
                    owner.adapter.context).equals(downloadState.getDeviceId())) {
                // Percentage of bytes downloaded, e.g. 25 of 200 bytes gives 12.5. With a total of
                // 0 the double division gives infinity or NaN, which the int cast below turns into
                // Integer.MAX_VALUE or 0.
                double progress = downloadState.getDownloadedBytes() * 100.0 / downloadState.getTotalBytes();
                progressBar.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.VISIBLE);
                // The cast truncates, so 12.5 shows as 12.
                progressBar.setProgress((int) progress);
                String downloadPercentage =
                    ViewUtils.formatSize(androidx.activity.result.e_2.d(downloadState, downloadState.getTotalBytes()), true);
                sizeText.setText(downloadPercentage);
                sizeText.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            } else {
                // Same reset as the null branch below, so a row whose state belongs to a different
                // episode or device shows no progress.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                sizeText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }
        } else {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            progressContainer.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
    }
}
