/*
 * Resumes the episode flow after an Appnext ad is closed. The retry flag given at construction
 * decides the path: the holder either plays the stored episode at the stored position, or the
 * holder's panel shows that episode's link list.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClosed;

import series.Episode;

public final class AdClosedListener implements OnAdClosed {
   public final int position;
   public final Episode ad;
   public final StreamingSourceAdapter.StreamingSourceHolder owner;
   public final boolean retry;

   public AdClosedListener(StreamingSourceAdapter.StreamingSourceHolder owner, boolean retry, Episode ad, int position) {
      this.owner = owner;
      this.retry = retry;
      this.ad = ad;
      this.position = position;
   }

   @Override
   public final void onAdClosed() {
      StreamingSourceAdapter.StreamingSourceHolder callback = this.owner;
      boolean shouldRetry = this.retry;
      Episode episode = this.ad;
      if(shouldRetry) {
         callback.playEpisode(episode, this.position);
      } else {
         StreamingSourceAdapter.showLinks(callback.panel, episode);
      }

   }
}
