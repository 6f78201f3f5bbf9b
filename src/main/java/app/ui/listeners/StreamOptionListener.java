/*
 * Handles a tap on a stream option in a dialog and sends the chosen link to a player, a downloader
 * or a stream screen, then hides the dialog. kind picks one of seven branches. payload is cast per
 * branch to an AnimeModel, Episode3, MediaItem2 or HomeResponse, so each kind must be built with
 * the matching payload and owner type. items is always read as a list of StreamLink, and index
 * usually selects one of them.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.cast.ui.StreamLinkCallbackWithCast;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeStreamCallback;
import com.telsavo.ui.seriedetails.QualityOpenCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import series.Episode;
import app.episodes.Episode3;
import media.AnimeModel;
import media.MediaItem2;
import app.ads.DownloadController;
import app.ads.EpisodeAdapter;
import app.ads.QualitySelectionCallback;
import resolver.LinkDialogBuilder;
import app.search.LocalQualityCallback;
import seasons.SeasonGroup;
import app.model.HomeResponse;
import links.StreamLink;
import app.ads3.ViewUtils;

import java.util.ArrayList;

public final class StreamOptionListener implements View.OnClickListener {
   public final LinkDialogBuilder.ClickHandlerBase owner;
   // Selects which click behaviour this listener runs
   public final int kind;
   public final Dialog dialog;
   /**
    * Typed only as Object. The constructors accept a Parcelable or any Object, and the branch
    * decides the real type.
    */
   public final Object payload;
   public final ArrayList items;
   public final int index;

   @Override
   public final void onClick(View view) {
       final int index = this.index;
       ArrayList items = this.items;
       final Dialog dialog = this.dialog;
       Object payload = this.payload;
       LinkDialogBuilder.ClickHandlerBase owner = this.owner;
      switch(this.kind) {
      case 0:
         AnimeStreamCallback animeCallback = (AnimeStreamCallback)owner;
         AnimeModel anime = (AnimeModel)payload;
         animeCallback.getClass();
         Intent vlcIntent = new Intent("android.intent.action.VIEW");
         vlcIntent.setDataAndType(Uri.parse(((StreamLink)items.get(index)).url), "video/*");
         vlcIntent.setPackage("org.videolan.vlc");
         vlcIntent.putExtra("title", anime.getTitle());
         Bundle vlcHeaders = AppHelpers.putExtraAsBundle(vlcIntent, "poster", anime.getPoster());
         AnimeDetailsActivity animeActivity = animeCallback.parent.activity;
         ComponentHelper.putHeader(animeActivity.settingsManager, vlcHeaders, "User-Agent");
         vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", vlcHeaders);
         vlcIntent.putExtra("headers", vlcHeaders);
         vlcIntent.putExtra("secure_uri", true);

         // A missing player throws ActivityNotFoundException, and the store page for that package
         // opens instead. The dialog is left showing, because hide only follows a successful
         // start.
         try {
            animeActivity.startActivity(vlcIntent);
            dialog.hide();
         } catch (ActivityNotFoundException notFound) {
            Intent vlcStoreIntent = new Intent("android.intent.action.VIEW");
            vlcStoreIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
            animeActivity.startActivity(vlcStoreIntent);
         }

         return;
      case 1:
         QualitySelectionCallback qualityCallback = (QualitySelectionCallback)owner;
         Episode3 selectedEpisode = (Episode3)payload;
         qualityCallback.getClass();
         String episodeUrl = ((StreamLink)items.get(index)).url;
         // Plays the chosen link for the selected episode through the episode holder's player.
         EpisodeAdapter.EpisodeViewHolder.startPlayer(qualityCallback.holder, selectedEpisode, episodeUrl);
         dialog.hide();
         return;
      case 2:
         DownloadController.DownloadHandler.DownloadSourceHandler downloadHandler = (DownloadController.DownloadHandler.DownloadSourceHandler)owner;
         MediaItem2 downloadMedia = (MediaItem2)payload;
         downloadHandler.getClass();
         // The URL and quality label always come from the first link in items, whatever index is;
         // index itself is handed to startDownload. For example, tapping the second option, index
         // 1, still downloads the first link's URL, with 1 passed along.
         String downloadUrl = ((StreamLink)items.get(0)).url;
         String downloadLabel = ((StreamLink)items.get(0)).quality;
         DownloadController.DownloadHandler.startDownload(downloadHandler.this$1, downloadMedia, downloadUrl, downloadLabel, index);
         dialog.hide();
         return;
      case 3:
         DownloadController.DownloadHandler.StreamSourceHandler streamHandler = (DownloadController.DownloadHandler.StreamSourceHandler)owner;
         MediaItem2 streamMedia = (MediaItem2)payload;
         // Both stream branches need media with at least one season holding at least one episode.
         // The first episode of the first season is used; otherwise an IndexOutOfBoundsException
         // is thrown.
         ViewUtils.openStream(streamHandler.this$1.this$0.context, ((StreamLink)items.get(index)).url, (Episode)((SeasonGroup)streamMedia.getSeasons().get(0)).getEpisodes().get(0), streamHandler.this$1.this$0.settingsManager);
         dialog.hide();
         return;
      case 4:
         LocalQualityCallback webcastCallback = (LocalQualityCallback)owner;
         MediaItem2 webcastMedia = (MediaItem2)payload;
         // Same lookup as the branch above, but opens the link as a web stream.
         ViewUtils.openWebcast(webcastCallback.handler.this$0.context, ((StreamLink)items.get(index)).url, (Episode)((SeasonGroup)webcastMedia.getSeasons().get(0)).getEpisodes().get(0), webcastCallback.handler.this$0.settingsManager);
         dialog.hide();
         return;
      case 5:
         QualityOpenCallback serieCallback = (QualityOpenCallback)owner;
         AnimeModel serie = (AnimeModel)payload;
         serieCallback.getClass();
         // Mirrors the anime branch with a different player package and the series activity as the
         // launcher.
         Intent mxIntent = new Intent("android.intent.action.VIEW");
         mxIntent.setDataAndType(Uri.parse(((StreamLink)items.get(index)).url), "video/*");
         mxIntent.setPackage("com.mxtech.videoplayer.ad");
         mxIntent.putExtra("title", serie.getTitle());
         Bundle mxHeaders = AppHelpers.putExtraAsBundle(mxIntent, "poster", serie.getPoster());
         SerieDetailsActivity serieActivity = serieCallback.host.activity;
         ComponentHelper.putHeader(serieActivity.settingsManager, mxHeaders, "User-Agent");
         mxIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", mxHeaders);
         mxIntent.putExtra("headers", mxHeaders);
         mxIntent.putExtra("secure_uri", true);

         try {
            serieActivity.startActivity(mxIntent);
            dialog.hide();
         } catch (ActivityNotFoundException notFound) {
            Intent mxStoreIntent = new Intent("android.intent.action.VIEW");
            mxStoreIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
            serieActivity.startActivity(mxStoreIntent);
         }

         return;
      default:
         // Any kind above 5 lands here and treats owner as a cast-capable callback and payload as
         // a HomeResponse.
         StreamLinkCallbackWithCast castCallback = (StreamLinkCallbackWithCast)owner;
         HomeResponse castResponse = (HomeResponse)payload;
         ViewUtils.openExternalStream(castCallback.owner.host.context, ((StreamLink)items.get(index)).url, (Episode)castResponse.getEpisodes().get(0), castCallback.owner.host.settingsManager);
         dialog.hide();
         return;
      }
   }

   /**
    * payload is a Parcelable in this constructor; items and index are stored without checks.
    */
   public StreamOptionListener(LinkDialogBuilder.ClickHandlerBase owner, Parcelable payload, ArrayList items, int index, Dialog dialog, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
      this.items = items;
      this.index = index;
      this.dialog = dialog;
   }

   /**
    * Same fields in a different argument order; payload may be any Object.
    */
   public StreamOptionListener(int index, int kind, Dialog dialog, LinkDialogBuilder.ClickHandlerBase owner, Object payload, ArrayList items) {
      this.kind = kind;
      this.owner = owner;
      this.items = items;
      this.index = index;
      this.payload = payload;
      this.dialog = dialog;
   }
}
