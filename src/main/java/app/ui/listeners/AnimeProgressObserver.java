/*
 * Rx observer that mirrors one anime's download progress onto AnimeDetailsActivity's binding. Each
 * emitted DownloadState either shows the progress layout, bar and text with the computed
 * percentage, or hides all three and resets the bar to 0. Subscription, completion and errors
 * change nothing, so after an error the views keep their last state.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ads3.ViewUtils;
import media.DownloadState;
import media.AnimeModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class AnimeProgressObserver implements Observer {
    public final AnimeDetailsActivity activity;
    public final AnimeModel model;

    @SuppressLint("TimberArgCount")
    @Override // app.rx.Observer
    public final void onNext(@NotNull Object state) {

        DownloadState downloadState = (DownloadState) state;

        String status = downloadState.getStatus();

        AnimeDetailsActivity activity = this.activity;

        // Progress shows only when the state has a status and a downloaded count, its status
        // equals the model's downloadStatus, and its id equals the user id from ViewUtils; any
        // other state hides the block.
        if (status != null && downloadState.getDownloaded() != null && downloadState.getStatus().equals(this.model.downloadStatus)
                && ViewUtils.getUserId(activity).equals(downloadState.getId())) {
            // Example: 50 of 200 gives 25.0 and a bar value of 25; the cast truncates, so 1 of 3
            // shows 33. A total of 0 gives Infinity, or NaN if downloaded is also 0, which the
            // cast turns into Integer.MAX_VALUE or 0.
            double percentage = downloadState.getDownloaded().intValue() * 100.0 / downloadState.getTotal().intValue();
            activity.binding.progressLayout.setVisibility(0);
            activity.binding.progressBar.setVisibility(0);
            activity.binding.progressText.setVisibility(0);
            activity.binding.progressBar.setProgress((int) percentage);

            String progress = ViewUtils.formatProgress(androidx.activity.result.e_2.d(downloadState, downloadState.getTotal().intValue()), true);

            activity.binding.progressText.setText(progress);
        } else {
            activity.binding.progressBar.setProgress(0);
            activity.binding.progressBar.setVisibility(8);
            activity.binding.progressText.setVisibility(8);
            activity.binding.progressLayout.setVisibility(8);
        }
    }

    public AnimeProgressObserver(AnimeDetailsActivity animeDetailsActivity, AnimeModel animeModel) {
        this.activity = animeDetailsActivity;
        this.model = animeModel;
    }

    @Override // app.rx.Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // app.rx.Observer
    public final void onComplete() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override // app.rx.Observer
    public final void onError(@NotNull Throwable th) {
    }
}
