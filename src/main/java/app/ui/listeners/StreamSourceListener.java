/*
 * Receives the outcome of resolving an episode's stream links and decides where playback goes.
 * With fromMenu set, it lists the link qualities in a picker dialog. Otherwise the link at index
 * goes to a connected cast session if there is one; failing that, the player chooser opens when
 * its setting is 1, and if neither applies the first link is played directly. The picker and the
 * chooser hand the choice to separate listener classes, which receive this object, the episode,
 * the link list and, for the chooser, the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.support.v4.media.b_2;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.e_2;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.z_2;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import dialogs.DialogUtils;
import resolver.LinkDialogBuilder;
import links.StreamLink;
import series.Episode;

/**
 * Handles the resolved stream links of a selected episode: offers a quality picker,
 * casts to a connected session, or opens the player chooser.
 */
public    final class StreamSourceListener extends StreamSourceHolder {

    public  final StreamingSourceAdapter.StreamingSourceHolder host;
    public  final Episode streams;
    /**
     * Position of the chosen episode; it is the link index when casting and the video index when
     * playing directly.
     */
    public  final int index;

    public StreamSourceListener(StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder, Episode streams, int position) {
        super(streamingSourceHolder);
        this.host = streamingSourceHolder;
        this.streams = streams;
        this.index = position;
    }

    @Override
    public void onLinksReady(ArrayList<StreamLink> qualities, boolean fromMenu) {
        final int i = index;
        final Episode currentStreams = this.streams;

        // From the menu, a null list produces a short NULL toast instead of a picker.
        if (fromMenu) {
            if (qualities != null) {
                // Row k of the picker shows the quality text of qualities.get(k); the full list
                // and index go to QualityChoiceListener.
                CharSequence[] qNames = new CharSequence[qualities.size()];

                for (int k = 0; k < qualities.size(); k++) {
                    qNames[k] = qualities.get(k).quality;
                }

                AlertDialog.Builder mbuilder = new AlertDialog.Builder(host.adapter.context, R.style.MyAlertDialogTheme);
                 mbuilder.setTitle(host.adapter.context.getString(R.string.select_qualities));
                mbuilder.setCancelable(true);
                mbuilder.setItems(qNames, new QualityChoiceListener(this, currentStreams, qualities, i));

                mbuilder.show();

            } else  {
                Toast.makeText(host.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Outside the menu path qualities is not null-checked, so it must hold at least index+1
        // links to cast and at least one to play directly; for example, index 2 with only two
        // links throws IndexOutOfBoundsException when casting.
        CastSession mCastSession = z_2.d(host.adapter.context);

        if (mCastSession != null && mCastSession.isConnected()) {
            // Casting uses the link at index rather than the first one; index 2 casts
            // qualities.get(2).url.
            host.castStream(currentStreams, mCastSession, qualities.get(i).url);
            return;
        }

        // A chooser setting of 1 opens the bottom sheet; any other value goes straight to direct
        // play.
        if (host.adapter.settingsManager.getSettings().getPlayerChooserEnabled()  == 1) {
        Dialog dialog = new Dialog(host.adapter.context);
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
        b_2.i(dialog, params);

        // Gravity and full-size dimensions are set on params here and reach the dialog only when
        // setAttributes is called after show().
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        LinearLayout vlcLayout = dialog.findViewById(R.id.vlc);
        LinearLayout mxPlayerLayout = dialog.findViewById(R.id.mxPlayer);
        LinearLayout easyplexPlayerLayout = dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout webCastLayout = dialog.findViewById(R.id.webCast);

        // Every option receives the same dialog, so the listener that handles the choice can close
        // it.
        vlcLayout.setOnClickListener(new LinkOptionClickListener(this, qualities, currentStreams, dialog, 1));
        mxPlayerLayout.setOnClickListener(new SourceSelectClickListener(this, qualities, currentStreams, dialog, 0));
        webCastLayout.setOnClickListener(new DialogActionListener(this, qualities, currentStreams, dialog, 2));
        easyplexPlayerLayout.setOnClickListener(new StreamActionListener(this, currentStreams, i, qualities, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(params);

        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 1));

        dialog.show();
        dialog.getWindow().setAttributes(params);

} else  {

    // Without the chooser, the first link is played together with the episode's video at index.
    String link = qualities.get(0).url;

         host.playStream(i, currentStreams, currentStreams.getVideos().get(i), link);


}

    }

    @Override
    public void onError() {
        // Resolution failures show only a short generic toast.
        Toast.makeText(host.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
