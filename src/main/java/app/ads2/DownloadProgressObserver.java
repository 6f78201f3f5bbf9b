/*
 * Updates one episode row's progress bar and remaining-time text from a stream of DownloadState
 * values. Each emitted state either matches this row's episode and the current user and shows
 * progress, or resets and hides the progress views. Subscription, error and completion are
 * ignored, so after the stream ends the row keeps its last state.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.view.View;

import app.databinding.DetailBinding;
import io.reactivex.disposables.Disposable;
import series.Episode;
import org.jetbrains.annotations.NotNull;
import media.DownloadState;
import io.reactivex.Observer;
import app.ads3.ViewUtils;

public final class DownloadProgressObserver implements Observer {
    public final EpisodeAdapter2.ModelHolder holder;
    public final Episode episode;

    public DownloadProgressObserver(EpisodeAdapter2.ModelHolder modelHolder, Episode episode) {
        this.holder = modelHolder;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {}

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object obj) {
        DownloadState downloadState = (DownloadState) obj;
        EpisodeAdapter2.ModelHolder modelHolder;
        DetailBinding binding;
        // A state counts only if its episode id and downloaded count are present, the episode id
        // equals this row's numeric id as a string, and its user id equals the one ViewUtils reads
        // from the adapter's context.
        if (downloadState.getEpisodeId() != null && downloadState.getDownloaded() != null && downloadState.getEpisodeId().equals(String.valueOf(this.episode.getId())) && ViewUtils.getUserId(this.holder.getAdapter().context).equals(downloadState.getUserId())) {
            // For example, downloaded 30 of total 120 gives 25.0, which is set as progress 25.
            double percentComplete = (((double) downloadState.getDownloaded().intValue()) * 100.0d) / ((double) downloadState.getTotal().intValue());
            int remainingMinutes = (int) Math.round(percentComplete);
            modelHolder = this.holder;
            binding = modelHolder.binding;
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress((int) percentComplete);
            // The text is 100 minus the rounded percentage: 24.6 rounds to 25 and shows "75 min
            // remaining".
            binding.remainingText.setText(100 - remainingMinutes + " min remaining");
            return;
        }
        this.holder.binding.progressBar.setProgress(0);
        modelHolder = this.holder;
        binding = modelHolder.binding;
        binding.progressBar.setVisibility(View.GONE);
        binding.remainingText.setVisibility(View.GONE);
    }
}
