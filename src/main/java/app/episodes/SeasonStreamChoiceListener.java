/*
 * Handles a choice from a quality list for a season item, where the clicked position indexes a
 * list of StreamLink entries. When the host activity has a connected cast session, the link is
 * cast. Otherwise the activity's player-chooser setting decides between starting the stream at
 * once through SerieDetailsActivity.startStream and opening a non-cancelable bottom dialog. Each
 * of that dialog's four buttons gets a listener carrying the same position, list and dialog.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads.ClickActionListener;
import dialogs.DialogUtils;
import media.AnimeModel;
import media.MediaItem2;
import app.model.HomeResponse;
import links.StreamLink;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.StreamOptionListener;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.QualityOpenCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

public final class SeasonStreamChoiceListener implements DialogInterface.OnClickListener {
    public final QualityOpenCallback owner;
    public final HomeResponse source;
    /**
     * A raw list. Each element is cast to StreamLink when read, so an element of any other type
     * throws ClassCastException.
     */
    public final ArrayList streams;
    public final AnimeModel cast;
    public final MediaItem2 target;

    public SeasonStreamChoiceListener(QualityOpenCallback owner, HomeResponse source, ArrayList streams, AnimeModel selectedMedia, MediaItem2 target) {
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
        QualityOpenCallback owner = this.owner;
        // The session is read from the activity at click time, so a cast connection made after the
        // list was shown is still used.
        Session session = owner.host.activity.castSession;
        // Send the stream to the connected cast device
        if (session != null && session.isConnected()) {
            owner.host.castStream(source, ((StreamLink) streams.get(position)).link);
        } else {
            SerieDetailsActivity activity = owner.host.activity;
            // Any value other than 1, including 0, starts the stream directly and returns before
            // any dialog is built.
            if (activity.settingsManager.getSettings().getPlayerChooser() != 1) {
                SerieDetailsActivity.startStream(activity, ((StreamLink) streams.get(position)).link, selectedMedia, source, target);
                return;
            }

            // Let the user pick a player
            Dialog bottom = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView,
            // or Android throws.
            bottom.requestWindowFeature(1);
            bottom.setContentView(R.layout.dialog_bottom_stream);
            // With cancelable off, back presses and outside taps leave the dialog open, so
            // bt_close is the explicit way out.
            bottom.setCancelable(false);
            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, bottom.getWindow());
            android.support.v4.media.b_2.i(bottom, params);
            params.gravity = Gravity.BOTTOM;
            // -1 is MATCH_PARENT, so the sheet spans the window.
            params.width = -1;
            params.height = -1;
            LinearLayout vlcBtn = bottom.findViewById(R.id.vlc);
            LinearLayout mxPlayerBtn = bottom.findViewById(R.id.mxPlayer);
            LinearLayout easyplexBtn = bottom.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastBtn = bottom.findViewById(R.id.webCast);
            webCastBtn.setOnClickListener(new DialogChoiceClickListener(position, 11, bottom, owner, source, streams));
            // The vlc and mx buttons receive the cast field, which holds the same AnimeModel as
            // selectedMedia.
            vlcBtn.setOnClickListener(new ClickActionListener(position, 8, bottom, owner, cast, streams));
            mxPlayerBtn.setOnClickListener(new StreamOptionListener(position, 5, bottom, owner, cast, streams));
            easyplexBtn.setOnClickListener(new SerieOptionClickListener(owner, streams, position, selectedMedia, source, target, bottom));
            bottom.show();
            bottom.getWindow().setAttributes(params);
            bottom.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(bottom, 10));
            bottom.show();
            bottom.getWindow().setAttributes(params);
        }

    }

}
