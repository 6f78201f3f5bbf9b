/*
 * Routes a choice in the episode picker dialog, where which indexes the items of the first episode
 * in the first season group, to one of several playback paths. Kind 1 launches the embed activity
 * with the link. Source type 1 builds a link dialog on the adapter and resolves the link through
 * it with a quality callback. Otherwise playback is cast when a session is connected, offered
 * through a bottom sheet of player choices in player mode 1, or started locally.
 */
package app.search;

import android.content.Intent;

import androidx.appcompat.app.z_2;

import app.ads3.AppConstants;
import series.Episode;
import app.episode.Episode2;
import dialogs.DialogUtils;
import resolver.LinkDialogBuilder;
import media.MediaItem2;
import seasons.SeasonGroup;

import com.telsavo.R;

public final class StreamPickerClickListener implements android.content.DialogInterface.OnClickListener {

    public StreamPickerClickListener(FavouritesAdapter.FavouritesClickHandler handler, MediaItem2 item) { this.host = handler; this.data = item; }

    @Override
    public final void onClick(android.content.DialogInterface dlg, int which) {
        // getClass throws NullPointerException here if the handler is null.
        FavouritesAdapter.FavouritesClickHandler h = host; h.getClass(); MediaItem2 item = data;
        // Kind is tested before source type, so an item that has both set to 1 goes to the embed
        // player.
        int sourceType = ((Episode2)((Episode)((SeasonGroup)item.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(which)).getKind();
        FavouritesAdapter a = h.adapter;
        if (sourceType == 1) {
            Intent embedIntent = new Intent(a.context, com.telsavo.ui.player.activities.EmbedActivity.class);
            embedIntent.putExtra("link", (((Episode2)((Episode)((SeasonGroup)item.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(which)).getLink()));
            a.context.startActivity(embedIntent);
        } else if (((Episode2)((Episode)((SeasonGroup)item.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(which)).getSourceType() == 1) {
            // The new dialog is stored on the adapter and replaces any earlier one.
            a.linkDialog = new LinkDialogBuilder(a.context);
            // The window is set only when a link key exists and the config check passes; otherwise
            // the static dialogWindow keeps whatever value it had before.
            if (a.adConfig.getConfig().getLinkKey() != null && !app.ui.listeners.ComponentHelper.hasNoItems(a.adConfig))
                LinkDialogBuilder.dialogWindow = DialogUtils.createWindow(a.adConfig, a.linkDialog);
            // linkKey and dialogWindow are static, so every LinkDialogBuilder shares them; both
            // are set before show is called.
            LinkDialogBuilder.linkKey = AppConstants.apiKey; a.linkDialog.callback = new LocalQualityCallback(h, item);
            a.linkDialog.show((((Episode2)((Episode)((SeasonGroup)item.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(which)).getLink()));
        } else {
            android.content.Context ctx = a.context; com.google.android.gms.cast.framework.Session castCtx = z_2.d(ctx);
            if (castCtx != null && castCtx.isConnected()) h.castEpisodeLink(item, (((Episode2)((Episode)((SeasonGroup)item.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(which)).getLink()));
            else if (a.adConfig.getConfig().getPlayerMode() == 1) {
                // Bottom sheet of external player choices. Each button gets its own listener with
                // the same handler, item and index, with mode values 1, 1, 2 and 1.
                android.app.Dialog dialog = new android.app.Dialog(a.context);
                android.view.WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                // A width and height of -1 equal MATCH_PARENT, so the sheet fills the window at
                // its bottom edge.
                android.support.v4.media.b_2.i(dialog, lp); lp.gravity = android.view.Gravity.BOTTOM; lp.width = -1; lp.height = -1;
                android.view.View vlc = (android.widget.LinearLayout)dialog.findViewById(R.id.vlc);
                android.view.View mx = (android.widget.LinearLayout)dialog.findViewById(R.id.mxPlayer);
                android.view.View easy = (android.widget.LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
                android.view.View webcast = (android.widget.LinearLayout)dialog.findViewById(R.id.webCast);
                vlc.setOnClickListener(new app.ui.listeners.IntentClickListener(which, 1, h, item, dialog));
                mx.setOnClickListener(new app.ads.DialogActionListener(h, item, which, dialog, 1));
                webcast.setOnClickListener(new app.ui.listeners.AdShowClickListener(h, item, which, dialog, 2));
                easy.setOnClickListener(new app.ui.listeners.DialogButtonClickListener(h, item, which, dialog, 1));
                // The layout params are applied to the window after show, and the close button is
                // then bound with the same params.
                dialog.show(); dialog.getWindow().setAttributes(lp);
                DialogUtils.bindCloseButton(dialog, 13, dialog.findViewById(R.id.bt_close), lp);
            } else {
                // Local playback passes the item's source along with the chosen link.
                if (castCtx != null && castCtx.isConnected()) h.castEpisodeLink(item, (((Episode2)((Episode)((SeasonGroup)item.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(which)).getLink()));
                else h.playStreamLink(item, (((Episode2)((Episode)((SeasonGroup)item.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(which)).getLink()), item.getSource());
            }
        }
    }

    public final FavouritesAdapter.FavouritesClickHandler host;
    public final MediaItem2 data;
}
