/*
 * Observes DownloadState values and shows or hides one episode row's download-progress views. A
 * state is shown only when its media id matches this episode's id, its device id matches this
 * device, and it has a downloaded-byte count. Any other value, including null, resets the progress
 * to 0 and hides all four views.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import media.DownloadState;
import series.Episode;
import app.ads3.ViewUtils;

public final class WatchProgressObserver implements Observer {
    public final StreamingSourceAdapter.StreamingSourceHolder parentHolder;
    public final Episode episode;
    public final ProgressBar progressBar;
    /**
     * The download container, which is shown and hidden together with the progress bar.
     */
    public final LinearLayout download;
    public final TextView sizeLabel;
    public final LinearLayout actionLayout;

    @Override
    public final void onChanged(Object t) {
        DownloadState m = (DownloadState) t;
        // A null state means nothing is downloading, and it is handled at the end of the method.
        if (m != null) {
            // Only show progress for this episode's download on this device
            if (m.getMediaId() != null && m.getDownloadedBytes() != null && m.getMediaId().equals(String.valueOf(this.episode.getId())) && ViewUtils.getDeviceId(this.parentHolder.adapter.context).equals(m.getDeviceId())) {
                // The percentage is computed from the int values of both byte counts. For example,
                // 25 of 200 bytes gives 12.5, and the int cast in setProgress truncates it to 12.
                double intValue = (((double) m.getDownloadedBytes().intValue()) * 100.0d) / ((double) m.getTotalBytes().intValue());
                this.progressBar.setVisibility(View.VISIBLE);
                this.download.setVisibility(View.VISIBLE);
                this.progressBar.setProgress((int) intValue);
                // The label comes from e_2.d applied to the state and its total, formatted by
                // formatFileSize with the flag true.
                this.sizeLabel.setText(ViewUtils.formatFileSize(androidx.activity.result.e_2.d(m, m.getTotalBytes().intValue()), true));
                this.sizeLabel.setVisibility(View.VISIBLE);
                this.actionLayout.setVisibility(View.VISIBLE);
                // Returning here skips the reset steps below.
                return;
            }
            // A state for another episode or another device, or one missing its id or byte count,
            // clears this row.
            this.progressBar.setProgress(0);
            this.progressBar.setVisibility(View.GONE);
            this.sizeLabel.setVisibility(View.GONE);
            this.download.setVisibility(View.GONE);
            this.actionLayout.setVisibility(View.GONE);
            return;
        }
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.GONE);
        this.download.setVisibility(View.GONE);
        this.sizeLabel.setVisibility(View.GONE);
        this.actionLayout.setVisibility(View.GONE);
    }

    public WatchProgressObserver(StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder, Episode episode, ProgressBar progressBar2, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2) {
        this.parentHolder = streamingSourceHolder;
        this.episode = episode;
        this.progressBar = progressBar2;
        this.download = linearLayout;
        this.sizeLabel = textView;
        this.actionLayout = linearLayout2;
    }
}
