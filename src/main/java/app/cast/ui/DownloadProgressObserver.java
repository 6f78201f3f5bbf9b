/*
 * Observer that draws download progress on an episode row's player binding for each DownloadState
 * it receives. An update is shown only when the state has a downloaded count, a user is signed in,
 * the state belongs to that user and its device id matches this device; any other state is skipped
 * silently. An error hides the progress text, and completion and subscription do nothing.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import android.annotation.SuppressLint;

import androidx.activity.result.e_2;

import org.jetbrains.annotations.NotNull;

import app.databinding.PlayerBinding;

public final class DownloadProgressObserver implements io.reactivex.Observer {
    public final EpisodeAdapter.EpisodeViewHolder owner;

    @Override
    @SuppressLint({"TimberArgCount"})
    public void onNext(@NotNull Object obj) {
        media.DownloadState downloadInfo = (media.DownloadState) obj;
        if (downloadInfo.getDownloaded() != null && this.owner.outer.authManager.getUserInfo().getId() != null && this.owner.outer.authManager.getUserInfo().getId().intValue() == downloadInfo.getUserId() && downloadInfo.getDeviceId().equals(app.ads3.ViewUtils.getDeviceId(this.owner.outer.context))) {
            // Percentage from the two counts: 250 downloaded of 1000 total gives 25.0, which the
            // cast below truncates to 25 for the bar.
            double intValue = downloadInfo.getDownloaded().intValue() * 100.0 / downloadInfo.getTotal().intValue();
            PlayerBinding playerBinding = this.owner.binding;
            // 0 is View.VISIBLE, so the layout appears on the first matching update.
            playerBinding.progressLayout.setVisibility(0);
            playerBinding.progressBar.setProgress((int) intValue);
            playerBinding.progressText.setText(app.ads3.ViewUtils.formatSize(e_2.d(downloadInfo, downloadInfo.getTotal().intValue()), true));
        }
    }

    public DownloadProgressObserver(EpisodeAdapter.EpisodeViewHolder holder) {
        this.owner = holder;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onError(@NotNull Throwable th) {
        // 8 is View.GONE. Only the text is hidden, and the bar and layout keep their last state.
        this.owner.binding.progressText.setVisibility(8);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }
}
