/*
 * Shows download progress for the title on the series details screen. Each download-state update
 * is matched to the model's media id and to the current user's key. A match reveals the container
 * and bar and sets a size label. Any other update resets the bar and hides the bar, label and
 * container. Subscription, errors and completion are ignored.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.view.View;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.AnimeModel;
import app.ads3.ViewUtils;
import media.DownloadState;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SerieProgressCallback implements Observer {
    public final SerieDetailsActivity activity;
    public final AnimeModel loader;

    public SerieProgressCallback(SerieDetailsActivity activity, AnimeModel loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(@NotNull Object o) {

        DownloadState result = (DownloadState) o;

        // Null checks come first so equals never runs on a missing id or count. Unlike the
        // per-episode row, the id is compared to the media id as given.
        if (result.getEpisodeId() != null &&
                result.getDownloaded() != null &&
                result.getEpisodeId().equals(loader.mediaId) &&
                ViewUtils.getUserKey(activity).equals(result.getUserKey())) {

            // Example: 50 downloaded of 400 gives 12.5, shown as 12 by the int cast.
            double percent = (double) result.getDownloaded() * 100d / (double) result.getTotal();

            activity.binding.progressContainer.setVisibility(View.VISIBLE);

            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setProgress((int) percent);

            activity.binding.progressText.setText(ViewUtils.formatSize(androidx.activity.result.e_2.d(result, result.getTotal()), true));

        } else {
            // Any non-matching update hides the whole container too, so the screen shows progress
            // only for this title and user.
            activity.binding.progressBar.setProgress(0);
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.progressText.setVisibility(View.GONE);
            activity.binding.progressContainer.setVisibility(View.GONE);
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
