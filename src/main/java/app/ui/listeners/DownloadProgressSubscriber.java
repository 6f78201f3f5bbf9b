/*
 * Updates one episode row from a stream of download states. A matching state shows the progress
 * bar, percentage and formatted size, and any other state hides them. Subscription, error and
 * completion are ignored.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.ads3.ViewUtils;
import io.reactivex.disposables.Disposable;
import media.DownloadState;
import series.Episode;
import io.reactivex.Observer;

/**
 * Shows the progress of a running download in the list item of the matching episode.
 */
public final class DownloadProgressSubscriber implements Observer<DownloadState> 
{

	public final StreamingSourceAdapter.StreamingSourceHolder holder;
	public final Episode source;
		
	@SuppressLint({"TimberArgCount", "SetTextI18n"})
	@Override
	public void onNext(@NotNull DownloadState download) 
	{
		// A state matches only if its media id and downloaded count are non-null. The id must also
		// equal this episode's id as text, and the name must equal the adapter media's name. Every
		// other state resets the bar to 0 and hides it.
		if (download.getMediaId() != null && download.getDownloaded() != null && download.getMediaId().equals(String.valueOf(source.getEpisodeId())) && ViewUtils.nameOf(this.holder.outer.media).equals(download.getName())) {
			// The percentage is computed in double and then truncated. For example, 250 of 1000
			// gives 25.0, shown as 25.
			double downloadedPercent = (download.getDownloaded().intValue() * 100.0d) / download.getTotal().intValue();
			this.holder.binding.progressBar.setVisibility(View.VISIBLE);
			this.holder.binding.progressText.setVisibility(View.VISIBLE);
			this.holder.binding.progressBar.setProgress((int) downloadedPercent);
			this.holder.binding.progressText.setText(ViewUtils.formatSize(androidx.activity.result.e_2.d(download, download.getTotal().intValue()), true));
			return;
		}
		this.holder.binding.progressBar.setProgress(0);
		this.holder.binding.progressBar.setVisibility(View.GONE);
		this.holder.binding.progressText.setVisibility(View.GONE);
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) 
	{
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onError(@NotNull Throwable e2) 
	{
	}

	@Override
	public void onComplete() 
	{
	}

	public DownloadProgressSubscriber(StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder, Episode episode) 
	{
		this.holder = streamingSourceHolder;
		this.source = episode;
	}
}
