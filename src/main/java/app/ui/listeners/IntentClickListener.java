/*
 * Handles a tap on one entry of a link list, with position indexing that list. kind 0 sends the
 * chosen stream link to an external casting app together with the title, poster and request
 * headers, and falls back to the app's store page when it is missing. kind 1 downloads the first
 * episode of a media item's first season using the link at position. Any other kind starts
 * streaming from the media's stream at position. The last two branches hide their dialog once the
 * action starts.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import config.AdConfigHolder;
import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.search.FavouritesAdapter;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeListAdapter;
import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;
import seasons.SeasonGroup;
import series.Episode;
import app.episode.Episode2;

import java.util.ArrayList;

public final class IntentClickListener implements View.OnClickListener {
   public final Object data;
   public final Object list;
   public final Object owner;
   public final int position;
   public final int kind;

   /**
    * position comes first and kind second; swapping them at a call site selects a different
    * branch.
    */
   public IntentClickListener(int position, int kind, Object owner, Object list, Object data) {
      this.kind = kind;
      this.owner = owner;
      this.list = list;
      this.position = position;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      int position = this.position;
      Object data = this.data;
      Object list = this.list;
      Object owner = this.owner;
      switch (kind) {
         case 0: {
            // Hand the link over to the external web video caster app
            AnimeListAdapter adapter = (AnimeListAdapter) owner;
            ArrayList links = (ArrayList) list;
            AnimeModel anime = (AnimeModel) data;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse(((StreamLink) links.get(position)).url), "video/*");
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is not installed, which the catch below turns into a store page request.
            intent.setPackage("com.instantbits.cast.webvideo");
            intent.putExtra("title", anime.getTitle());
            // The Bundle returned here is reused as the header bundle filled in the next lines.
            Bundle headers = AppHelpers.putExtraAsBundle(intent, "poster", anime.getBackdrop());
            AnimeDetailsActivity.ActivityHolder holder = adapter.callback;
            CallbackHelpers.putStringFromConfig(holder.activity.settingsProvider, headers, "Referer");
            AnimeDetailsActivity activity = holder.activity;
            headers.putString("User-Agent", activity.settingsProvider.getSettings().getUserAgent());
            // The same header bundle goes out under both the standard media HTTP headers extra and
            // a plain headers key.
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            intent.putExtra("headers", headers);
            intent.putExtra("secure_uri", true);

            try {
               activity.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
               Intent storeIntent = new Intent("android.intent.action.VIEW");
               storeIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
               // If no app handles the market scheme either, this call throws and nothing here
               // catches it.
               activity.startActivity(storeIntent);
            }
            break;
         }
         case 1: {
            FavouritesAdapter.FavouritesClickHandler handler = (FavouritesAdapter.FavouritesClickHandler) owner;
            MediaItem2 media = (MediaItem2) list;
            Dialog dialog = (Dialog) data;
            FavouritesAdapter adapter = handler.outer;
            ViewUtils.downloadEpisode(
               adapter.context,
               ((Episode2) ((Episode) ((SeasonGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(position)).getUrl(),
               (Episode) ((SeasonGroup) media.getSeasons().get(0)).getEpisodes().get(0),
               adapter.settings
            );
            dialog.hide();
            break;
         }
         default: {
            EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel cancelHandler = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel) owner;
            MediaItem2 media = (MediaItem2) list;
            Dialog dialog = (Dialog) data;
            EmbedPlayerHost.ConfirmHandler handler = cancelHandler.outer;
            Context context = handler.outer.context;
            // Only the provider of the stream at position is passed on; startStream receives the
            // whole media item, not that stream's URL.
            String provider = ((Episode2) media.getStreams().get(position)).getProvider();
            AdConfigHolder adConfig = handler.outer.adConfig;
            Episode2 stream = (Episode2) media.getStreams().get(position);
            ViewUtils.startStream(context, provider, media, adConfig);
            dialog.hide();
         }
      }
   }
}
