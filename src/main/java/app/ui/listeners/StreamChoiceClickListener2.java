/*
 * Handles the choice a user makes in a list dialog of stream links, where which is the tapped row
 * and index points at the stream or episode link the list was built for. kind 0 casts the chosen
 * link when a cast session is connected; otherwise it opens a bottom sheet of player choices or
 * plays directly, depending on the player type setting. Kind 1 and any other kind build a
 * PlaybackRequest from the media item's stream at index and the chosen row's URL, then pass it to
 * the in-app player. Kind 1 also stores it as the player's current request.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads2.AppConfigsAlt;
import app.ads2.QualityResolverCallback;
import app.player.callbacks.QualityCallback;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;
import links.StreamLink;
import resolver.LinkDialogBuilder;
import media.MediaItem2;
import playback.PlaybackRequest;
import player.PlayerController;
import series.Episode;
import app.episode.Episode2;
import dialogs.DialogUtils;

import java.util.ArrayList;

public final class StreamChoiceClickListener2 implements DialogInterface.OnClickListener {
   public final Object item;
   /**
    * Selects the stream or episode link whose metadata is used; this is separate from the which
    * position the dialog delivers.
    */
   public final int index;
   public final ArrayList items;
   public final int kind;
   public final LinkDialogBuilder.ClickHandlerBase host;

   public StreamChoiceClickListener2(
      LinkDialogBuilder.ClickHandlerBase host, MediaItem2 item, int index, ArrayList items, int kind
   ) {
      this.kind = kind;
      this.host = host;
      this.item = item;
      this.index = index;
      this.items = items;
   }

   /**
    * Fixes kind to 0; unlike the other constructor it takes items before index.
    */
   public StreamChoiceClickListener2(StreamSourceHolder host, Episode item, ArrayList items, int index) {
      this.kind = 0;
      this.host = host;
      this.item = item;
      this.items = items;
      this.index = index;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      ArrayList links = this.items;
      int index = this.index;
      int kind = this.kind;
      Object item = this.item;
      LinkDialogBuilder.ClickHandlerBase host = this.host;
      switch (kind) {
         case 0: {
            StreamSourceHolder holder = (StreamSourceHolder) host;
            Episode episode = (Episode) item;
            StreamingSourceAdapter.StreamingSourceHolder callback = holder.menuCallback;
            // A null or disconnected session from z_2.d falls through to local playback.
            CastSession session = androidx.appcompat.app.z_2.d(callback.outer.context);
            if (session != null && session.isConnected()) {
               callback.castEpisode(episode, session, ((StreamLink) links.get(which)).url);
            } else {
               StreamingSourceAdapter panel = callback.outer;
               // Player type 1 builds a chooser sheet for the chosen link; any other value plays
               // at once through playInPlayer.
               if (panel.settingsRepo.getSettings().getPlayerType() == 1) {
                  // Let the user pick the player for the chosen link
                  Dialog dialog = new Dialog(panel.context);
                  // e_2.f receives the dialog, 1, the bottom stream layout and false, and its
                  // result is handed to the layout params helper as the window.
                  WindowManager.LayoutParams params = DialogUtils.createLayoutParams(
                     0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false)
                  );
                  android.support.v4.media.b_2.i(dialog, params);
                  // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, anchoring a full-size sheet at
                  // the bottom.
                  params.gravity = 80;
                  params.width = -1;
                  params.height = -1;
                  LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                  LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                  LinearLayout easyplexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                  LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                  // Each player button receives which, so its listener works with the chosen row's
                  // link; the easyplex button also receives index.
                  vlcButton.setOnClickListener(new DialogClickListener3(which, 1, dialog, holder, episode, links));
                  mxPlayerButton.setOnClickListener(new RewardedAdClickListener2(holder, links, which, episode, dialog, 0));
                  webCastButton.setOnClickListener(new DialogChoiceClickListener(holder, links, which, episode, dialog, 0));
                  easyplexButton.setOnClickListener(new ItemClickListener2(holder, episode, index, links, which, dialog));
                  dialog.show();
                  dialog.getWindow().setAttributes(params);
                  // The close button listener is attached after the first show, then the dialog is
                  // shown again and the attributes are reapplied.
                  dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 1));
                  dialog.show();
                  dialog.getWindow().setAttributes(params);
               } else {
                  String url = ((StreamLink) links.get(which)).url;
                  // The URL comes from the chosen row, while the Episode2 comes from the episode's
                  // links at index; for example, which 2 and index 0 plays the third list URL with
                  // the first link's metadata.
                  callback.playInPlayer(index, episode, (Episode2) episode.getLinks().get(index), url);
               }
            }
            break;
         }
         case 1: {
            QualityCallback qualityCallback = (QualityCallback) host;
            MediaItem2 media = (MediaItem2) item;
            EasyPlexMainPlayer player = qualityCallback.player;
            // The id fills both of the first two slots, the URL of the stream at index goes third
            // and the chosen row's URL sixth; quality, subtitle, referer and headers all come from
            // the stream at index.
            PlaybackRequest request = PlaybackRequest.create(
               String.valueOf(media.getId()),
               String.valueOf(media.getId()),
               ((Episode2) media.getStreams().get(index)).getUrl(),
               "0",
               media.getTitle(),
               ((StreamLink) links.get(which)).url,
               media.getOverview(),
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               ((Episode2) media.getStreams().get(index)).getQuality(),
               media.getPoster(),
               media.getBackdrop(),
               ((PlayerController) player.getController()).playCount.get(),
               ((PlayerController) player.getController()).introEndSeconds.get(),
               player.embedUrl,
               null,
               media.getLanguage(),
               ((Episode2) media.getStreams().get(index)).getSubtitle(),
               ((Episode2) media.getStreams().get(index)).getReferer(),
               ((Episode2) media.getStreams().get(index)).getHeaders()
            );
            // Stored on the player before play is called with the same request.
            player.currentRequest = request;
            player.play(request);
            break;
         }
         default: {
            QualityResolverCallback resolverCallback = (QualityResolverCallback) host;
            MediaItem2 media = (MediaItem2) item;
            // Locals follow the factory's argument order; here tier, episode count, duration and
            // genre fill slots that kind 1 leaves null or fills from the player and its
            // controller, and the second slot is null instead of the id.
            String id = media.getId();
            String streamUrl = ((Episode2) media.getStreams().get(index)).getUrl();
            String title = media.getTitle();
            String linkUrl = ((StreamLink) links.get(which)).url;
            String overview = media.getOverview();
            Integer tier = media.getTier();
            int quality = ((Episode2) media.getStreams().get(index)).getQuality();
            String poster = media.getPoster();
            String backdrop = media.getBackdrop();
            int episodeCount = media.getEpisodeCount();
            int duration = media.getDuration();
            // presenter.view is cast to EasyPlexMainPlayer for play, so any other view type throws
            // ClassCastException after the request is built.
            AppConfigsAlt presenter = resolverCallback.presenter;
            PlaybackRequest request = PlaybackRequest.create(
               id,
               null,
               streamUrl,
               "0",
               title,
               linkUrl,
               overview,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               tier,
               quality,
               poster,
               backdrop,
               episodeCount,
               duration,
               presenter.genre,
               null,
               media.getLanguage(),
               ((Episode2) media.getStreams().get(index)).getSubtitle(),
               ((Episode2) media.getStreams().get(index)).getReferer(),
               ((Episode2) media.getStreams().get(index)).getHeaders()
            );
            ((EasyPlexMainPlayer) presenter.view).play(request);
         }
      }
   }
}
