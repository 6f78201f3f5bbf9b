/*
 * Reacts to a choice in a list dialog, using a mode fixed at construction. The four Object fields
 * are cast in onClick to types that depend on that mode, so callers must pass matching types or a
 * ClassCastException follows. Mode 0 handles an anime episode stream: it resolves the link, shows
 * a bottom dialog for picking a player, or opens the player directly. Mode 1 starts the main
 * player with a trailer request, and mode 2 or any other value hands the chosen link to
 * ViewUtils.openLink. In every mode, which is the clicked item's index and selects the stream or
 * link from the matching list.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.b_2;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeListAdapter;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.trailer.TrailerPreviewActivity;

import java.util.ArrayList;

import media.AnimeModel;
import media.MediaItem2;
import dialogs.DialogUtils;
import app.model.HomeResponse;
import app.ads3.ViewUtils;
import resolver.LinkDialogBuilder;
import playback.PlaybackRequest;
import links.StreamLink;

public final class ActionClickListener3 implements DialogInterface.OnClickListener {
    /**
     * HomeResponse in mode 0 and an id String in the other modes.
     */
    public final Object data;
    public final int mode;
    /**
     * AnimeModel in mode 0 and an ArrayList of StreamLink in the other modes.
     */
    public final Object extra;
    /**
     * EpisodeLinksCallback in mode 0, TrailerLinksListener in mode 1 and a Context otherwise.
     */
    public final Object owner;

    /**
     * Arguments arrive as owner, data, extra, reference and then the mode, which is not the order
     * the fields are declared in.
     */
    public ActionClickListener3(Object owner, Object data, Object extra, Object reference, int i) {
        this.mode = i;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.reference = reference;
    }

    /**
     * MediaItem2 in mode 0 and a poster String otherwise; being final, it is assigned once, in the
     * constructor above.
     */
    public final Object reference;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                AnimeDetailsActivity.EpisodeLinksCallback callback = (AnimeDetailsActivity.EpisodeLinksCallback) owner;
                HomeResponse homeResponse = (HomeResponse) data;
                AnimeModel animeModel = (AnimeModel) extra;
                MediaItem2 mediaItem = (MediaItem2) reference;
                // Only the first episode's streams are checked, so the dialog items must be in the
                // same order as that list; an index past its end throws IndexOutOfBoundsException.
                if (homeResponse.getEpisodes().get(0).getStreams().get(which).getLinkType() == 1) {
                    // Resolve the stream link through the link builder
                    LinkDialogBuilder linkDialogBuilder = new LinkDialogBuilder(callback.activity);
                    // The listener is attached before resolve is called and carries the callback,
                    // anime, response and media item.
                    linkDialogBuilder.listener = new AnimeListAdapter(callback, animeModel, homeResponse, mediaItem);
                    linkDialogBuilder.resolve(homeResponse.getEpisodes().get(0).getStreams().get(which).getLink());
                } else if (callback.activity.settingsManager.getSettings().getPlayerChoice() == 1) {
                    // Ask player list
                    final Dialog dialog = new Dialog(callback.activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    // Back presses and outside touches cannot close the dialog, so it ends only
                    // through the close button or an option listener.
                    dialog.setCancelable(false);
                    // These params are changed below and applied to the window only after show.
                    WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0,dialog.getWindow());
                    b_2.i(dialog, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    final LinearLayout mx = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout easyPlex = dialog.findViewById(R.id.easyplexPlayer);
                    // The external player options get which so they play the same stream, and each
                    // option gets the dialog.
                    vlc.setOnClickListener(new DialogOptionClickListener(callback, homeResponse, which, dialog, 0));
                    mx.setOnClickListener(new ActionClickListener5(which, 0, callback, homeResponse, dialog));
                    easyPlex.setOnClickListener(new PlayerClickListener(callback, animeModel, homeResponse, mediaItem, dialog, 0));
                    dialog.show();
                    // Applies the bottom gravity and full-screen size to the window once it is
                    // showing.
                    dialog.getWindow().setAttributes(layoutParams);

                    final View close = dialog.findViewById(R.id.bt_close);
                    DialogUtils.bindCloseButton(dialog,0, close, layoutParams);
                } else {
                    AnimeDetailsActivity.openPlayer(callback.activity, animeModel, homeResponse, mediaItem);
                }
                break;
            case 1:
                TrailerPreviewActivity.TrailerLinksListener linksListener = (TrailerPreviewActivity.TrailerLinksListener) owner;
                String id = (String) data;
                ArrayList arrayList = (ArrayList) extra;
                String poster = (String) reference;
                Context context = linksListener.trailerActivity;
                Intent intent = new Intent(linksListener.trailerActivity, EasyPlexMainPlayer.class);
                // Only the trailer id, the chosen link's url and the poster are filled in; the
                // other arguments are null or zero.
                intent.putExtra("easyplex_media_key", PlaybackRequest.create("4", null, null, "trailer", id, ((StreamLink) arrayList.get(which)).url, poster,
                    null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0.0f, null, null, 0));
                // The trailer activity is the context, so the player opens on top of it.
                context.startActivity(intent);
                break;
            case 2:
            // Any mode other than 0 or 1, including a negative one, ends up here.
            default:
                Context mContext = (Context) owner;
                String itemId = (String) data;
                ArrayList linkArrayList = (ArrayList) extra;
                String imgPoster = (String) reference;
                // For example, which = 1 opens the url of the second StreamLink with the given id
                // and poster.
                ViewUtils.openLink(mContext, itemId, ((StreamLink) linkArrayList.get(which)).url, imgPoster);
                break;
        }
    }
}
