/*
 * Handles a choice from a quality list driven by a QualityPickCallback, where the clicked position
 * indexes a list of StreamLink entries. A connected cast session on the host activity receives the
 * link. Otherwise a player-chooser setting other than 1 starts the stream at once through
 * SerieDetailsActivity.startStream. A setting of 1 opens a non-cancelable bottom dialog that
 * offers four player buttons, each bound to the same position and dialog.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads.AdDialogClickListener;
import app.ads.EasyPlexClickListener2;
import dialogs.DialogUtils;
import media.AnimeModel;
import media.MediaItem2;
import app.model.HomeResponse;
import links.StreamLink;
import app.ui.listeners.DialogCloseListener;
import app.ui.listeners.ServerOptionListener;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.QualityPickCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final QualityPickCallback owner;
    public final HomeResponse source;
    /**
     * A raw list. Each read casts its element to StreamLink, and an element of another type throws
     * ClassCastException.
     */
    public final ArrayList streams;
    public final AnimeModel cast;
    public final MediaItem2 target;

    public StreamChoiceListener(QualityPickCallback owner, HomeResponse source, ArrayList streams, AnimeModel selectedMedia, MediaItem2 target) {
        this.owner = owner;
        this.source = source;
        this.streams = streams;
        this.cast = selectedMedia;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        HomeResponse source = this.source;
        ArrayList streams = this.streams;
        AnimeModel selectedMedia = this.cast;
        MediaItem2 target = this.target;
        QualityPickCallback owner = this.owner;
        // Read at click time from the activity rather than stored when the listener was built.
        Session session = owner.host.activity.castSession;
        // Send the stream to the connected cast device
        if (session != null && session.isConnected()) {
            owner.host.castStream(source, ((StreamLink) streams.get(position)).link);
        } else {
            SerieDetailsActivity activity = owner.host.activity;
            // The early return keeps the dialog from being built when the chooser is off.
            if (activity.settingsManager.getSettings().getPlayerChooser() != 1) {
                SerieDetailsActivity.startStream(activity, ((StreamLink) streams.get(position)).link, selectedMedia, source, target);
                return;
            }

            // Let the user pick a player
            Dialog bottom = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must come before setContentView or
            // Android throws.
            bottom.requestWindowFeature(1);
            bottom.setContentView(R.layout.dialog_bottom_stream);
            // Back presses and outside taps do not close it, and bt_close below does.
            bottom.setCancelable(false);
            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, bottom.getWindow());
            android.support.v4.media.b_2.i(bottom, params);
            params.gravity = Gravity.BOTTOM;
            // Both sizes use -1 (MATCH_PARENT), so the sheet covers the window.
            params.width = -1;
            params.height = -1;
            LinearLayout vlcBtn = bottom.findViewById(R.id.vlc);
            LinearLayout mxPlayerBtn = bottom.findViewById(R.id.mxPlayer);
            LinearLayout easyplexBtn = bottom.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastBtn = bottom.findViewById(R.id.webCast);
            // All four listeners get the position and the bottom dialog. Only
            // StreamOptionClickListener also receives selectedMedia and target, which it passes on
            // to startStream.
            webCastBtn.setOnClickListener(new ServerOptionListener(position, 4, bottom, owner, source, streams));
            vlcBtn.setOnClickListener(new AdDialogClickListener(owner, source, streams, position, bottom, 5));
            mxPlayerBtn.setOnClickListener(new EasyPlexClickListener2(owner, source, streams, position, bottom));
            easyplexBtn.setOnClickListener(new StreamOptionClickListener(owner, streams, position, selectedMedia, source, target, bottom));
            bottom.show();
            bottom.getWindow().setAttributes(params);
            bottom.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(bottom, 17));
            bottom.show();
            bottom.getWindow().setAttributes(params);
        }

    }

}
