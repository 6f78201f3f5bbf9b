/*
 * Completes a source or quality pick from a dialog by playing or downloading one link, with kind
 * selecting how host, items and item are cast. items carries either a list of StreamLink objects,
 * of which only the first is used, or a single URL string, depending on kind. Downloads go through
 * a different ViewUtils helper for each host type. Most kinds hide the dialog afterwards, while
 * kind 6 dismisses it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeListAdapter;
import app.ads.QualityPickerCallback;
import app.ads.StreamPickerCallback;
import app.ads3.ViewUtils;
import app.cast.ui.StreamLinkCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDetailsController;
import app.model.HomeResponse;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import links.StreamLink;
import media.MediaItem2;
import seasons.SeasonGroup;
import series.Episode;
import app.episodes.Episode3;
import app.episode.Episode2;

import java.io.Serializable;
import java.util.ArrayList;

public final class SourceSelectClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Object host;
   public final Object item;
   /**
    * Declared as Serializable so one field can hold either an ArrayList or a String; kinds 2, 4, 6
    * and 8 read a String and the others read an ArrayList.
    */
   public final Serializable items;
   public final int kind;

   public SourceSelectClickListener(Object host, Serializable items, Object item, Dialog dialog, int kind) {
      this.kind = kind;
      this.host = host;
      this.items = items;
      this.item = item;
      this.dialog = dialog;
   }

   /**
    * Fixes kind to 5, the quality-picker branch that reads items as a link list.
    */
   public SourceSelectClickListener(QualityPickerCallback host, Episode3 item, ArrayList items, Dialog dialog) {
      this.kind = 5;
      this.host = host;
      this.item = item;
      this.items = items;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Dialog dialog = this.dialog;
      Object item = this.item;
      Serializable items = this.items;
      Object host = this.host;
      switch (kind) {
         case 0: {
            StreamSourceHolder holder = (StreamSourceHolder) host;
            ArrayList links = (ArrayList) items;
            Episode episode = (Episode) item;
            StreamingSourceAdapter.StreamingSourceHolder callback = holder.menuCallback;
            // Only links.get(0) is used; an empty list throws before the dialog is hidden.
            ViewUtils.playWithSource(callback.outer.context, ((StreamLink) links.get(0)).url, episode, callback.outer.settingsRepo);
            dialog.hide();
            break;
         }
         case 1: {
            StreamPickerCallback picker = (StreamPickerCallback) host;
            ArrayList links = (ArrayList) items;
            Episode3 episode = (Episode3) item;
            DownloadQueue.DetailsHandler holder = picker.holder;
            ViewUtils.downloadWithAds(holder.outer.context, ((StreamLink) links.get(0)).url, episode, holder.outer.settings);
            dialog.hide();
            break;
         }
         case 2: {
            DownloadController.DownloadHandler handler = (DownloadController.DownloadHandler) host;
            String url = (String) items;
            MediaItem2 media = (MediaItem2) item;
            DownloadController controller = handler.outer;
            // The episode is always the first of the media's first season, regardless of where the
            // URL came from.
            ViewUtils.downloadWithSettings(
               controller.context, url, (Episode) ((SeasonGroup) media.getSeasons().get(0)).getEpisodes().get(0), controller.settings
            );
            dialog.hide();
            break;
         }
         case 3: {
            DownloadController.DownloadHandler.DownloadSourceHandler sourceHandler =
               (DownloadController.DownloadHandler.DownloadSourceHandler) host;
            ArrayList links = (ArrayList) items;
            MediaItem2 media = (MediaItem2) item;
            DownloadController.DownloadHandler handler = sourceHandler.outer;
            // Same as kind 2 but reached through one more outer level, with the URL taken from the
            // first StreamLink instead of a plain string.
            ViewUtils.downloadWithSettings(
               handler.outer.context,
               ((StreamLink) links.get(0)).url,
               (Episode) ((SeasonGroup) media.getSeasons().get(0)).getEpisodes().get(0),
               handler.outer.settings
            );
            dialog.hide();
            break;
         }
         case 4: {
            EpisodeListAdapter.EpisodeViewHolder holder = (EpisodeListAdapter.EpisodeViewHolder) host;
            String url = (String) items;
            Episode3 episode = (Episode3) item;
            EpisodeListAdapter adapter = holder.outer;
            ViewUtils.downloadWithAds(adapter.context, url, episode, adapter.settings);
            dialog.hide();
            break;
         }
         case 5: {
            QualityPickerCallback picker = (QualityPickerCallback) host;
            Episode3 episode = (Episode3) item;
            ArrayList links = (ArrayList) items;
            String url = ((StreamLink) links.get(0)).url;
            // Hands the first link's URL to the picker's holder, with 0 as the first argument,
            // instead of starting the download here.
            picker.holder.onAdSelected(0, episode, url);
            dialog.hide();
            break;
         }
         case 6: {
            EpisodeAdapter adapter = (EpisodeAdapter) host;
            String url = (String) items;
            Episode episode = (Episode) item;
            // The adapter's movieData and the true flag are passed to addDownload along with the
            // episode.
            ViewUtils.addDownload(adapter.context, url, adapter.movieData, adapter.settingsRepo, episode, true);
            // dismiss removes the dialog entirely, whereas the other branches only hide it.
            dialog.dismiss();
            break;
         }
         case 7: {
            EpisodeDetailsController controller = (EpisodeDetailsController) host;
            ArrayList links = (ArrayList) items;
            Episode3 episode = (Episode3) item;
            String url = ((StreamLink) links.get(0)).url;
            EpisodeDetailsActivity activity = controller.activity;
            ViewUtils.downloadFromDetails(activity, url, episode, activity.settings);
            dialog.hide();
            break;
         }
         case 8: {
            StreamingetailsActivity activity = (StreamingetailsActivity) host;
            String url = (String) items;
            Episode2 stream = (Episode2) item;
            // Opens the URL with the activity's stream source and the Episode2 item rather than
            // with a link list.
            ViewUtils.openLinkWithSource(activity, url, activity.streamSource, stream);
            dialog.hide();
            break;
         }
         default: {
            StreamLinkCallback callback = (StreamLinkCallback) host;
            ArrayList links = (ArrayList) items;
            HomeResponse response = (HomeResponse) item;
            // Context and adConfig are reached through the callback's owner and two outer levels;
            // the response's first episode is downloaded with the first link.
            ViewUtils.downloadEpisode(
               callback.owner.outer.outer.context,
               ((StreamLink) links.get(0)).url,
               (Episode) response.getEpisodes().get(0),
               callback.owner.outer.outer.adConfig
            );
            dialog.hide();
         }
      }
   }
}
