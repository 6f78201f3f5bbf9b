/*
 * Handles a tap on one server or quality option in a dialog, starts playback of the chosen entry,
 * then hides the dialog. The kind set at construction picks one of eight branches. owner, items
 * and payload are stored as plain Objects, and each branch casts them to the types it expects, so
 * a kind paired with the wrong objects fails with a ClassCastException at click time. index
 * selects the chosen entry. Branches hand the link to an external player app, an in-app player, or
 * a web or cast stream through ViewUtils.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.cast.ui.StreamQualityListener;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeStreamCallback;
import com.telsavo.ui.seriedetails.QualityPickCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import media.AnimeModel;
import media.MediaItem2;
import app.ads.DownloadController;
import app.ads.CloseDialogListener;
import app.ads.DownloadQueue;
import resolver.LinkDialogBuilder;
import app.search.LocalQualityCallback;
import seasons.SeasonGroup;
import app.model.HomeResponse;
import links.StreamLink;
import app.ads3.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServerOptionListener implements View.OnClickListener {
   public final int index;
   /**
    * Holds an ArrayList of StreamLink for kinds 0, 2, 3, 4, 6 and the default, a HomeResponse for
    * kind 1, and a MediaItem2 for kind 5.
    */
   public final Object items;
   public final Object payload;
   public final Dialog dialog;
   // Selects which click behaviour this listener runs
   public final int kind;
   public final Object owner;

   @Override
   public final void onClick(View view) {
      int index = this.index;
      Dialog dialog = this.dialog;
      Object payload = this.payload;
      Object items = this.items;
      Object owner = this.owner;
      switch(this.kind) {
      case 0:
         AnimeStreamCallback animeCallback = (AnimeStreamCallback)owner;
         ArrayList animeLinks = (ArrayList)items;
         AnimeModel anime = (AnimeModel)payload;
         animeCallback.getClass();
         Intent mxIntent = new Intent("android.intent.action.VIEW");
         mxIntent.setDataAndType(Uri.parse(((StreamLink)animeLinks.get(index)).url), "video/*");
         mxIntent.setPackage("com.mxtech.videoplayer.ad");
         mxIntent.putExtra("title", anime.getTitle());
         Bundle mxHeaders = AppHelpers.putExtraAsBundle(mxIntent, "poster", anime.getPoster());
         AnimeDetailsActivity animeActivity = animeCallback.parent.activity;
         ComponentHelper.putHeader(animeActivity.settingsManager, mxHeaders, "User-Agent");
         mxIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", mxHeaders);
         mxIntent.putExtra("headers", mxHeaders);
         mxIntent.putExtra("secure_uri", true);

         // If that package is not installed, startActivity throws ActivityNotFoundException and
         // the package's store page opens instead. The dialog stays visible in that case, because
         // hide only runs after a successful start.
         try {
            animeActivity.startActivity(mxIntent);
            dialog.hide();
         } catch (ActivityNotFoundException notFound) {
            Intent mxStoreIntent = new Intent("android.intent.action.VIEW");
            mxStoreIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
            animeActivity.startActivity(mxStoreIntent);
         }

         return;
      case 1:
         CloseDialogListener episodeCallback = (CloseDialogListener)owner;
         HomeResponse episodesResponse = (HomeResponse)items;
         Episode3 selectedEpisode = (Episode3)payload;
         DownloadQueue.DetailsHandler episodeHandler = episodeCallback.handler;
         // Here index selects a video inside the first episode of the response, not a StreamLink.
         // An empty episode list throws IndexOutOfBoundsException.
         ViewUtils.openEpisodeStream(episodeHandler.this$0.context, ((Episode2)((Episode)episodesResponse.getEpisodes().get(0)).getVideos().get(index)).getLink(), selectedEpisode, episodeHandler.this$0.settingsManager);
         dialog.hide();
         return;
      case 2:
         DownloadController.DownloadHandler.StreamSourceHandler streamHandler = (DownloadController.DownloadHandler.StreamSourceHandler)owner;
         ArrayList streamLinks = (ArrayList)items;
         MediaItem2 streamMedia = (MediaItem2)payload;
         DownloadController.DownloadHandler downloadHandler = streamHandler.this$1;
         // Streams the chosen link against the first episode of the media's first season; an empty
         // season or episode list throws.
         ViewUtils.openWebcast(downloadHandler.this$0.context, ((StreamLink)streamLinks.get(index)).url, (Episode)((SeasonGroup)streamMedia.getSeasons().get(0)).getEpisodes().get(0), downloadHandler.this$0.settingsManager);
         dialog.hide();
         return;
      case 3:
         LocalQualityCallback localCallback = (LocalQualityCallback)owner;
         MediaItem2 localMedia = (MediaItem2)payload;
         ArrayList localLinks = (ArrayList)items;
         localCallback.getClass();
         String localUrl = ((StreamLink)localLinks.get(index)).url;
         String localName = localMedia.getName();
         // Plays inside the app, using the media's name as the title.
         localCallback.handler.playInternal(localMedia, localUrl, localName);
         dialog.hide();
         return;
      case 4:
         QualityPickCallback pickCallback = (QualityPickCallback)owner;
         HomeResponse serieResponse = (HomeResponse)payload;
         ArrayList serieLinks = (ArrayList)items;
         pickCallback.getClass();
         Iterator episodeIterator = serieResponse.getEpisodes().iterator();

         // Opens the chosen link once for every episode in the response, hiding the dialog after
         // each. With no episodes nothing opens and the dialog stays shown.
         while(episodeIterator.hasNext()) {
            Episode serieEpisode = (Episode)episodeIterator.next();
            SerieDetailsActivity.ClickHandler host = pickCallback.host;
            ViewUtils.openWebcast(host.activity, ((StreamLink)serieLinks.get(index)).url, serieEpisode, host.activity.settingsManager);
            dialog.hide();
         }

         return;
      case 5:
         StreamingetailsActivity streamingActivity = (StreamingetailsActivity)owner;
         MediaItem2 streamingMedia = (MediaItem2)items;
         String streamingUrl = (String)payload;
         int streamingRequestCode = StreamingetailsActivity.REQUEST_CODE;
         // The dedicated constructor below always sets kind 5 for this case. index is passed on to
         // playServer together with the media and URL.
         streamingActivity.playServer(index, streamingMedia, streamingUrl);
         dialog.hide();
         return;
      case 6:
         StreamLinkCallbackWithCast castCallback = (StreamLinkCallbackWithCast)owner;
         ArrayList castLinks = (ArrayList)items;
         HomeResponse castResponse = (HomeResponse)payload;
         EmbedPlayerHost.ConfirmHandler.StreamControllerState castListener = castCallback.owner;
         // Uses the first episode of the response. This branch opens the link through openStream,
         // while the default branch below uses openExternalStream.
         ViewUtils.openStream(castListener.host.context, ((StreamLink)castLinks.get(index)).url, (Episode)castResponse.getEpisodes().get(0), castListener.host.settingsManager);
         dialog.hide();
         return;
      default:
         StreamQualityListener castQualityCallback = (StreamQualityListener)owner;
         ArrayList qualityLinks = (ArrayList)items;
         HomeResponse qualityResponse = (HomeResponse)payload;
         EmbedPlayerHost qualityListener = castQualityCallback.clickContext.host;
         ViewUtils.openExternalStream(qualityListener.context, ((StreamLink)qualityLinks.get(index)).url, (Episode)qualityResponse.getEpisodes().get(0), qualityListener.settingsManager);
         dialog.hide();
         return;
      }
   }

   /**
    * Constructor for owners coming from the link dialog. items must be an ArrayList here, while
    * payload stays untyped.
    */
   public ServerOptionListener(int index, int kind, Dialog dialog, LinkDialogBuilder.ClickHandlerBase owner, Object payload, ArrayList items) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
      this.items = items;
      this.index = index;
      this.dialog = dialog;
   }

   /**
    * Fixes kind to 5, storing the media in items and the URL in payload, to match the casts in
    * that branch.
    */
   public ServerOptionListener(StreamingetailsActivity activity, MediaItem2 media, String url, int index, Dialog dialog) {
      this.kind = 5;
      this.owner = activity;
      this.items = media;
      this.payload = url;
      this.index = index;
      this.dialog = dialog;
   }

   /**
    * Fully untyped constructor. The caller must pair kind with objects that match that branch's
    * casts.
    */
   public ServerOptionListener(Object owner, Object items, int index, Object payload, Dialog dialog, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.items = items;
      this.index = index;
      this.payload = payload;
      this.dialog = dialog;
   }
}
