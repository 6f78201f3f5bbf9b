/*
 * Handles a tap in a stream-quality list dialog, where which is the tapped index into streams.
 * Kind 0 comes from QualitySelectionCallback and opens the picked link for an episode through
 * StreamingSourceAdapter.openStream. Any other kind serves the favourites list. There it sends the
 * picked link to a connected cast session if one exists, or shows a bottom sheet of player choices
 * when the settings ask for it, or plays the stream directly. callback, item and extra are cast to
 * different types in each branch, so the constructor arguments must match the kind.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.google.android.gms.cast.framework.Session;

import app.ads.StreamItemClickListener;
import app.search.DownloadClickListener;
import app.search.DownloadQualityClickListener;
import app.search.FavouritesAdapter;
import app.search.FavouritesAdapter.FavouritesClickHandler;
import app.search.FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder;
import app.search.StreamDownloadClickListener;
import series.Episode;
import app.episode.Episode2;
import dialogs.DialogUtils;
import resolver.LinkDialogBuilder.ClickHandlerBase;
import links.StreamLink;
import media.MediaItem2;

import java.util.ArrayList;
import java.util.List;

public final class StreamPickerListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the episode path; every other value selects the favourites path.
     */
    public final int kind;
    public final Object callback;
    public final Object item;
    public final ArrayList streams;
    public final Object extra;
    public final int position;

    public StreamPickerListener(Object callback, Object item, ArrayList streams, Object extra, int position, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.streams = streams;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object extra = this.extra;
        Object item = this.item;
        Object callback = this.callback;
        switch (kind) {

            default: {
                PlaybackCallbackHolder cb = (PlaybackCallbackHolder) callback;
                MediaItem2 mediaItem = (MediaItem2) item;
                ArrayList streams = this.streams;
                app.episode.Episode2 streamLink = (app.episode.Episode2) extra;
                int position = this.position;
                FavouritesClickHandler handler = cb.outer;
                // A cast session is looked up from the favourites adapter's context; it may be
                // null.
                Session session = androidx.appcompat.app.z_2.d(handler.outer.context);
                if ((session != null) && (session.isConnected())) {
                    // With a connected cast session the picked stream's URL goes to the receiver,
                    // and no player choice is offered.
                    handler.startCast(mediaItem, ((StreamLink) (streams.get(which))).url);
                } else {
                    FavouritesAdapter adapter = handler.outer;
                    // A showPlayerChoice setting of 1 opens the player-choice sheet; any other
                    // value leads to the direct-playback branches.
                    if (adapter.configHolder.getSettings().getShowPlayerChoice() == 1) {
                        final Dialog alertDialog = new Dialog(adapter.context);
                        final WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0,
                                androidx.activity.result.e_2.f(alertDialog, 1, R.layout.dialog_bottom_stream, false));
                        android.support.v4.media.b_2.i(alertDialog, lp);
                        // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is
                        // anchored at the bottom and fills the window.
                        lp.gravity = 80;
                        lp.width = -1;
                        lp.height = -1;

                        LinearLayout vlcradio = alertDialog.findViewById(R.id.vlc);
                        LinearLayout mxplayerradio = alertDialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexradio = alertDialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webcastradio = alertDialog.findViewById(R.id.webCast);
                        // Each player row gets its own listener carrying the tapped index, the
                        // dialog, the media item, the callback holder and the streams. The VLC row
                        // also gets the Episode2 entry, and the other rows get position.
                        vlcradio.setOnClickListener(new DownloadClickListener(cb, streams, which, mediaItem, streamLink, alertDialog));
                        mxplayerradio.setOnClickListener(new DownloadQualityClickListener(which, position, alertDialog, mediaItem, cb, streams));
                        webcastradio.setOnClickListener(new StreamDownloadClickListener(which, position, alertDialog, mediaItem, cb, streams));
                        easyplexradio.setOnClickListener(new StreamItemClickListener(which, position, alertDialog, mediaItem, cb, streams));

                        alertDialog.show();
                        alertDialog.getWindow().setAttributes(lp);
                        // The close button dismisses the sheet through DialogDismissListener with
                        // kind 14.
                        alertDialog.findViewById(R.id.bt_close)
                                .setOnClickListener(new DialogDismissListener(alertDialog, 14));
                        alertDialog.show();
                        alertDialog.getWindow().setAttributes(lp);
                    } else if ((session != null) && (session.isConnected())) {
                        handler.startCast(mediaItem, ((StreamLink) (streams.get(which))).url);
                    } else {
                        // Direct playback passes the picked stream URL plus the link of the
                        // Episode2 at position in the media item's videos, so position must be a
                        // valid index into that list.
                        handler.playStream(handler, mediaItem, ((StreamLink) (streams.get(which))).url, ((app.episode.Episode2) mediaItem.getVideos().get(position)).getLink());
                    }
                }

                break;
            }
            // On the episode path, item is the Episode, extra is the Episode2 list, and the
            // callback supplies the adapter.
            case 0: {
                QualitySelectionCallback cb = (QualitySelectionCallback) callback;
                Episode episode = (Episode) item;
                List qualities = (List) extra;
                String link = ((StreamLink) this.streams.get(which)).url;
                // The Episode2 comes from the position captured when the quality dialog was built,
                // not from which; which only selects the link.
                Episode2 quality = (Episode2) qualities.get(this.position);

                StreamingSourceAdapter adapter = cb.adapter;

                adapter.openStream(episode, link, quality);
            }
        }
    }
}
