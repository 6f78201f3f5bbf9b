/*
 * Click handler on a streaming-source row that starts an episode download only when the remote
 * settings enable downloads, and otherwise explains that downloads are disabled. The holder,
 * episode and position are captured when the row is bound and passed through unchanged.
 */
package app.ui.listeners;

import android.view.View;

import com.telsavo.R;

import app.ads3.DialogHelper;
import series.Episode;

public final class DownloadClickListener2 implements View.OnClickListener {

    public final StreamingSourceAdapter.StreamingSourceHolder holder;
    public final Episode episode;
    public final int position;

    public DownloadClickListener2(
            StreamingSourceAdapter.StreamingSourceHolder holder,
            Episode episode,
            int position) {
        super();
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StreamingSourceAdapter.StreamingSourceHolder holder = this.holder;
        StreamingSourceAdapter adapter = holder.outer;
        // Only the exact value 1 enables downloading; 0 or any other value shows the disabled
        // dialog, using the adapter's context for the message.
        if(adapter.configHolder.getSettings().getEnableDownload() == 1) {
            holder.downloadEpisode(episode, position);
        } else {
            DialogHelper.showNoDownloadDialog(adapter.context, adapter.context.getString(R.string.download_disabled));
        }
    }
}
