/*
 * Starts a download or playback for the link a user picked in a dialog, where position is that
 * link's index in an episode's link list. kind decides how host and item are cast and which
 * episode is used: a given episode, the first episode of a media item's first season, each episode
 * of a response, or a response's first episode. Branches hide the dialog after starting the work
 * rather than dismissing it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.DownloadController;
import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.episodes.EpisodeAdapter;
import app.model.HomeResponse;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import media.MediaItem2;
import seasons.SeasonGroup;
import series.Episode;
import app.episode.Episode2;

public final class DialogActionClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Object host;
   public final Object item;
   public final int kind;
   public final int position;

   /**
    * position must be a valid index into the link list each branch reads, or the click throws
    * IndexOutOfBoundsException before the dialog is hidden.
    */
   public DialogActionClickListener(Object host, Object item, int position, Dialog dialog, int kind) {
      this.kind = kind;
      this.host = host;
      this.item = item;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Dialog dialog = this.dialog;
      int position = this.position;
      Object item = this.item;
      Object host = this.host;
      switch (kind) {
         case 0: {
            StreamingSourceAdapter.StreamingSourceHolder callback = (StreamingSourceAdapter.StreamingSourceHolder) host;
            Episode episode = (Episode) item;
            StreamingSourceAdapter panel = callback.outer;
            ViewUtils.downloadWithSettings(panel.context, ((Episode2) episode.getLinks().get(position)).getUrl(), episode, panel.settingsRepo);
            dialog.hide();
            break;
         }
         case 1: {
            DownloadController.DownloadHandler handler = (DownloadController.DownloadHandler) host;
            MediaItem2 media = (MediaItem2) item;
            DownloadController controller = handler.outer;
            // The URL and the episode both come from season 0, episode 0; a media item with no
            // seasons or episodes throws before any download starts.
            ViewUtils.downloadEpisode(
               controller.context,
               ((Episode2) ((Episode) ((SeasonGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(position)).getUrl(),
               (Episode) ((SeasonGroup) media.getSeasons().get(0)).getEpisodes().get(0),
               controller.settings
            );
            dialog.hide();
            break;
         }
         case 2: {
            EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) host;
            Episode episode = (Episode) item;
            EpisodeAdapter adapter = holder.outer;
            ViewUtils.downloadEpisode(adapter.context, ((Episode2) episode.getLinks().get(position)).getUrl(), episode, adapter.settingsRepo);
            dialog.hide();
            break;
         }
         case 3: {
            SerieDetailsActivity.ActivityHolder holder = (SerieDetailsActivity.ActivityHolder) host;
            HomeResponse response = (HomeResponse) item;
            // Every episode is queued with the selected link of the first episode
            for (Object element : response.getEpisodes()) {
               Episode episode = (Episode) element;
               // The URL is recomputed from episode 0 on every pass, so position 1, for example,
               // queues episode 0's second link for every episode in the list.
               String url = ((Episode2) ((Episode) response.getEpisodes().get(0)).getLinks().get(position)).getUrl();
               SerieDetailsActivity activity = holder.activity;
               ViewUtils.downloadEpisode(activity, url, episode, activity.settings);
               // The hide repeats on each pass; with an empty episode list the loop body never
               // runs and the dialog is never hidden.
               dialog.hide();
            }
            break;
         }
         default: {
            EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect selectHandler = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect) host;
            HomeResponse response = (HomeResponse) item;
            EmbedPlayerHost.ConfirmHandler handler = selectHandler.outer;
            // Plays the response's first episode with the chosen link, passing the host's adConfig
            // where the download branches pass a settings object.
            ViewUtils.playWithSource(
               handler.outer.context,
               ((Episode2) ((Episode) response.getEpisodes().get(0)).getLinks().get(position)).getUrl(),
               (Episode) response.getEpisodes().get(0),
               handler.outer.adConfig
            );
            dialog.hide();
         }
      }
   }
}
