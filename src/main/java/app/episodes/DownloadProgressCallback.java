/*
 * Observes download-state updates and shows progress on one episode row. Each update is matched to
 * the row's episode by number and to the current user's key. A match shows the bar and a size
 * label, and any other update resets and hides them. Subscription, errors and completion are
 * ignored.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.ads3.ViewUtils;
import series.Episode;
import media.DownloadState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class DownloadProgressCallback implements Observer {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;

    public DownloadProgressCallback(EpisodeAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(@NotNull Object o) {
        DownloadState result = (DownloadState) o;

        // The null checks run first so equals never runs on a missing id or count; the id is
        // compared to the episode number turned into a string.
        if (result.getEpisodeId() != null &&
                result.getDownloaded() != null &&
                result.getEpisodeId().equals(String.valueOf(episode.getNumber())) &&
                ViewUtils.getUserKey(holder.adapter.context).equals(result.getUserKey())) {

            // Example: 25 downloaded of 200 gives 12.5, set as 12 because the int cast truncates.
            double percent = (double) result.getDownloaded() * 100d / result.getTotal();

            holder.binding.progressBar.setVisibility(View.VISIBLE);
            holder.binding.progressBar.setProgress((int) percent);

            holder.binding.progressText.setText(ViewUtils.formatSize(androidx.activity.result.e_2.d(result, result.getTotal()), true));

        } else {
            // An update for any other episode or user resets the bar, so this row shows progress
            // only for its own matching download.
            holder.binding.progressBar.setProgress(0);
            holder.binding.progressBar.setVisibility(View.GONE);
            holder.binding.progressText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {}

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable e) {}

    @Override
    public final void onComplete() {
    }
}
