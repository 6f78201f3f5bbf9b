/*
 * Handles a choice made in a list dialog, where which is the tapped row index, in one of three
 * ways chosen by kind. Kind 0 plays a video of an episode, routing by the video's flags and the
 * stream-mode setting to an outside app, the link resolver, or the panel's own player. Kind 1
 * starts a download of the tapped link. Any other kind plays a local media link by casting, by
 * offering a player-picker dialog, or in the app. first, second and third are untyped and cast per
 * branch, so they must match the kind.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.google.android.gms.cast.framework.Session;

import config.AdConfigHolder;
import app.ui.list.DownloadSelectCallback;
import series.Episode;
import app.episode.Episode2;
import dialogs.DialogUtils;
import media.MediaItem2;
import player.PlayerChoiceListener;
import resolver.LinkDialogBuilder;
import app.search.FavouritesAdapter;
import app.search.LocalQualityCallback;
import links.StreamLink;
import app.ads3.AppConstants;
import app.ads3.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
   // Selects which click behaviour this listener runs
   public final int kind;
   public final Object second;
   public final Object third;
   public final Object first;

   public StreamChoiceListener(int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(this.kind) {
      case 0:
         StreamingSourceAdapter panel = (StreamingSourceAdapter)first;
         List videos = (List)second;
         Episode episode = (Episode)third;
         panel.getClass();
         // A video whose stream-disabled flag is 1 is refused with a dialog; any other value
         // continues to playback routing.
         if(((Episode2)videos.get(which)).getStreamDisabled() != 1) {
            AdConfigHolder settings = panel.settingsManager;
            // Stream mode 1 and other modes differ only in the last fallback: mode 1 calls
            // playVideo, others call playVideoDirect. The external and resolver routes are
            // identical in both.
            if(settings.getSettings().getStreamMode() == 1) {
               // External videos, flag 1, leave the app: a plain VIEW intent opens the link in
               // whatever app handles it.
               if(((Episode2)videos.get(which)).getExternal() == 1) {
                  panel.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Episode2)videos.get(which)).getLink())));
               } else if(((Episode2)videos.get(which)).getSupportResolver() == 1) {
                  // A fresh builder is created on every click and replaces the panel's previous
                  // one.
                  panel.linkDialogBuilder = new LinkDialogBuilder(panel.context);
                  // The custom resolver config is a static field on LinkDialogBuilder. It is set
                  // only when resolver settings exist and are not disabled; otherwise whatever
                  // value was set last stays in place for every builder.
                  if(settings.getSettings().getResolverSettings() != null && !ComponentHelper.isResolverDisabled(settings)) {
                     LinkDialogBuilder.customResolverConfig = DialogUtils.createResolverConfig(settings, panel.linkDialogBuilder);
                  }

                  LinkDialogBuilder builder = panel.linkDialogBuilder;
                  String config = AppConstants.RESOLVER_CONFIG;
                  builder.getClass();
                  LinkDialogBuilder.resolverConfig = config;
                  // The callback carries the episode, the video list and the row index, so the
                  // resolved result can be tied back to the tapped video. It is set before
                  // resolve, so the builder has a callback when resolution finishes.
                  panel.linkDialogBuilder.callback = new QualityPickerCallback(panel, episode, videos, which);
                  panel.linkDialogBuilder.resolve(((Episode2)videos.get(which)).getLink());
               } else {
                  panel.playVideo(episode, ((Episode2)videos.get(which)).getLink(), (Episode2)videos.get(which));
               }
            } else if(((Episode2)videos.get(which)).getExternal() == 1) {
               panel.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Episode2)videos.get(which)).getLink())));
            } else if(((Episode2)videos.get(which)).getSupportResolver() == 1) {
               panel.linkDialogBuilder = new LinkDialogBuilder(panel.context);
               AdConfigHolder resolverSettings = panel.settingsManager;
               if(resolverSettings.getSettings().getResolverSettings() != null && !ComponentHelper.isResolverDisabled(resolverSettings)) {
                  LinkDialogBuilder.customResolverConfig = DialogUtils.createResolverConfig(resolverSettings, panel.linkDialogBuilder);
               }

               LinkDialogBuilder builder = panel.linkDialogBuilder;
               String config = AppConstants.RESOLVER_CONFIG;
               builder.getClass();
               LinkDialogBuilder.resolverConfig = config;
               panel.linkDialogBuilder.callback = new QualityPickerCallback(panel, episode, videos, which);
               panel.linkDialogBuilder.resolve(((Episode2)videos.get(which)).getLink());
            } else {
               panel.playVideoDirect(episode, ((Episode2)videos.get(which)).getLink(), (Episode2)videos.get(which));
            }
         } else {
            DialogHelper.showNoDownloadDialog(panel.context, panel.context.getString(R.string.about_no_stream_download));
         }

         return;
      case 1:
         DownloadSelectCallback downloadCallback = (DownloadSelectCallback)first;
         Episode2 download = (Episode2)second;
         ArrayList downloadLinks = (ArrayList)third;
         downloadCallback.getClass();
         // which picks the link. For example, tapping the second row gives index 1 and downloads
         // the URL of the second StreamLink.
         String downloadUrl = ((StreamLink)downloadLinks.get(which)).url;
         downloadCallback.parent.startDownload(download, downloadUrl);
         return;
      default:
         LocalQualityCallback qualityCallback = (LocalQualityCallback)first;
         MediaItem2 media = (MediaItem2)second;
         ArrayList streamLinks = (ArrayList)third;
         FavouritesAdapter.FavouritesClickHandler handler = qualityCallback.handler;
         FavouritesAdapter adapter = handler.this$0;
         Session session = androidx.appcompat.app.z_2.d(adapter.context);
         // A connected cast session takes priority: the link is sent to the cast device and no
         // picker dialog is shown.
         if(session != null && session.isConnected()) {
            handler.startCast(media, ((StreamLink)streamLinks.get(which)).url);
         } else if(handler.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
            Dialog playerDialog = new Dialog(handler.this$0.context);
            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(playerDialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(playerDialog, params);
            // Gravity 80 is Gravity.BOTTOM, and width and height of -1 are MATCH_PARENT, so the
            // dialog fills the window anchored at the bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            View vlcButton = (LinearLayout)playerDialog.findViewById(R.id.vlc);
            View mxPlayerButton = (LinearLayout)playerDialog.findViewById(R.id.mxPlayer);
            View easyplexButton = (LinearLayout)playerDialog.findViewById(R.id.easyplexPlayer);
            View webCastButton = (LinearLayout)playerDialog.findViewById(R.id.webCast);
            // The kind numbers passed here choose the branch in each listener class. For
            // ServerOptionListener, kind 3 is its in-app play branch.
            vlcButton.setOnClickListener(new PlayerOptionListener(qualityCallback, streamLinks, which, media, playerDialog, 6));
            mxPlayerButton.setOnClickListener(new PlayerChoiceListener(which, 4, playerDialog, qualityCallback, media, streamLinks));
            webCastButton.setOnClickListener(new StreamOptionListener(which, 4, playerDialog, qualityCallback, media, streamLinks));
            easyplexButton.setOnClickListener(new ServerOptionListener(which, 3, playerDialog, qualityCallback, media, streamLinks));
            playerDialog.show();
            playerDialog.getWindow().setAttributes(params);
            playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(playerDialog, 7));
            playerDialog.show();
            playerDialog.getWindow().setAttributes(params);
         } else {
            // With no cast session and the chooser off, the link plays in the app with the media
            // name as the title.
            handler.playInternal(media, ((StreamLink)streamLinks.get(which)).url, media.getName());
         }

         return;
      }
   }
}
