/*
 * Handles a pick from a list of stream sources for a download option, where the clicked position i
 * selects the StreamLink. With a connected cast session, the source url is cast. Otherwise, remote
 * config player type 1 opens a bottom dialog whose four rows each get a listener carrying the same
 * sources and position. Any other player type passes the chosen url and name to
 * DownloadHandler.startDownload.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import media.MediaItem2;
import links.StreamLink;
import app.episode.Episode2;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.StreamActionListener;
import dialogs.DialogUtils;

public final class SourceSelectClickListener implements DialogInterface.OnClickListener {
    public final DownloadController.DownloadHandler.DownloadOptionHandler holder;
    public final MediaItem2 movie;
    public final ArrayList<StreamLink> sources;
    public final Episode2 item;
    /**
     * Not the clicked position: i selects the source, while index is passed on to
     * StreamItemClickListener, EasyPlexClickListener and startDownload.
     */
    public final int index;

    public SourceSelectClickListener(DownloadController.DownloadHandler.DownloadOptionHandler holder, MediaItem2 movie, ArrayList<StreamLink> sources, Episode2 item, int index) {
        this.holder = holder;
        this.movie = movie;
        this.sources = sources;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        CastSession castSession = androidx.appcompat.app.z_2.d(holder.handler.controller.context);
        // A null or disconnected session falls through to local handling.
        if (castSession != null && castSession.isConnected()) {
            // An i outside the list throws IndexOutOfBoundsException here and in every branch
            // below.
            holder.handler.castSource(movie, castSession, sources.get(i).url);
        } else {
            if (holder.handler.controller.remoteConfig.get().getPlayerType() == 1) {
                Dialog dialog = new Dialog(holder.handler.controller.context);
                WindowManager.LayoutParams window = DialogUtils.createParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.b_2.i(dialog, window);
                window.gravity = Gravity.BOTTOM;
                window.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.height = WindowManager.LayoutParams.MATCH_PARENT;


                LinearLayout vLCPlayer = dialog.findViewById(R.id.vlc);

                LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);

                LinearLayout easyplextPlayer = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog.findViewById(R.id.webCast);

                // The VLC row gets AdOptionClickListener and the web-cast row a
                // StreamActionListener of kind 7; all rows get i, so they act on the chosen
                // source.
                vLCPlayer.setOnClickListener(new AdOptionClickListener(holder, sources, i, movie, item, dialog));

                mxPlayer.setOnClickListener(new StreamItemClickListener(holder, sources, i, movie, index, dialog, 0));

                webCast.setOnClickListener(new StreamActionListener(i, 7, dialog, holder, movie, sources));

                easyplextPlayer.setOnClickListener(new EasyPlexClickListener(holder, movie, sources, i, index, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(window);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(window);
            } else {
                // Any player type other than 1 skips the chooser and goes straight to
                // startDownload with the chosen source.
                DownloadController.DownloadHandler.startDownload(holder.handler, movie, sources.get(i).url, sources.get(i).name, index);
            }
        }
    }
}
