/*
 * Launches the main player when a dialog entry is clicked. The listener holds the playback fields
 * captured when the entry was built and assembles a PlaybackRequest from them, the chosen stream
 * link and the media item. It stores that request on the outer download controller, starts the
 * player activity with the request and the media item as extras, and then hides the dialog.
 * Because the request is kept on the controller, each click replaces the request stored by the one
 * before.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.MediaItem2;
import playback.PlaybackRequest;
import links.StreamLink;

public final class PlayerLaunchListener3 implements View.OnClickListener {
   public final DownloadController.DownloadHandler.DownloadCallback owner;
   public final MediaItem2 media;
   public final String title;
   public final String overview;
   public final String genre;
   /**
    * Raw list whose elements are read as StreamLink; linkIndex must lie within its bounds when
    * onClick runs.
    */
   public final ArrayList links;
   public final int linkIndex;
   public final String language;
   public final Integer season;
   public final String episode;
   public final String quality;
   public final String mediaKey;
   public final String server;
   public final String provider;
   public final String resolution;
   public final int duration;
   public final String subtitleUrl;
   /**
    * These boxed times are unboxed in onClick, so a null startTime or endTime throws
    * NullPointerException there.
    */
   public final Integer startTime;
   public final Integer endTime;
   public final float rating;
   public final String posterUrl;
   public final String backdropUrl;
   public final int position;
   public final Dialog dialog;

   @Override
   public void onClick(View view) {
      String str = this.title;
      String str2 = this.overview;
      String str3 = this.genre;
      String str4 = this.language;
      Integer num = this.season;
      String str5 = this.episode;
      String str6 = this.quality;
      String str7 = this.mediaKey;
      String str8 = this.server;
      String str9 = this.provider;
      String str10 = this.resolution;
      int i = this.duration;
      String str11 = this.subtitleUrl;
      float f = this.rating;
      String str12 = this.posterUrl;
      String str13 = this.backdropUrl;
      int i2 = this.position;
      DownloadController.DownloadHandler downloadHandler = this.owner.holder;
      String id = this.media.getId();
      // Only the URL of the selected link is passed on; its other StreamLink fields are not used
      // here.
      String link = ((StreamLink) this.links.get(this.linkIndex)).url;
      Integer premium = this.media.getPremium();
      String backdropPath = this.media.getBackdropPath();
      int start = this.startTime;
      int end = this.endTime;
      // The three null arguments leave those request slots empty. sourceType is read from the
      // controller at click time, not captured by this listener.
      downloadHandler.outer.playbackRequest = PlaybackRequest.create(
         id, null, str, str2, str3, link, str4, null, num, str5, str6, str7, str8, str9, null,
         str10, premium, i, backdropPath, str11, start, end, downloadHandler.outer.sourceType, this.media.getTitle(), f, str12, str13, i2
      );
      DownloadController downloadController = downloadHandler.outer;

      Intent intent = new Intent(downloadController.context, EasyPlexMainPlayer.class);
      // The same request object stored on the controller is sent under the easyplex_media_key
      // extra, next to the media item under movie.
      intent.putExtra("easyplex_media_key", downloadController.playbackRequest);
      intent.putExtra("movie", this.media);
      downloadController.context.startActivity(intent);
      // The dialog is hidden, not dismissed, after the player activity has been started.
      this.dialog.hide();
   }

   public PlayerLaunchListener3(DownloadController.DownloadHandler.DownloadCallback owner, MediaItem2 media, String title, String overview, String genre,
         ArrayList links, int linkIndex, String language, Integer season, String episode, String quality, String mediaKey,
         String server, String provider, String resolution, int duration, String subtitleUrl, Integer startTime,
         Integer endTime, float rating, String posterUrl, String backdropUrl, int position, Dialog dialog) {
      this.owner = owner;
      this.media = media;
      this.title = title;
      this.overview = overview;
      this.genre = genre;
      this.links = links;
      this.linkIndex = linkIndex;
      this.language = language;
      this.season = season;
      this.episode = episode;
      this.quality = quality;
      this.mediaKey = mediaKey;
      this.server = server;
      this.provider = provider;
      this.resolution = resolution;
      this.duration = duration;
      this.subtitleUrl = subtitleUrl;
      this.startTime = startTime;
      this.endTime = endTime;
      this.rating = rating;
      this.posterUrl = posterUrl;
      this.backdropUrl = backdropUrl;
      this.position = position;
      this.dialog = dialog;
   }
}
