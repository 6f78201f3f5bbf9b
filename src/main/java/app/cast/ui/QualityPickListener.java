/*
 * Handles a pick in the quality list that QualitySelectCallback shows, where the item index i that
 * the dialog reports selects the StreamLink. It tries three routes in order: cast to a connected
 * CastSession, show a bottom sheet of player choices when the preferred player type is 1, or else
 * play directly with openEasyPlexPlayer. The four sheet buttons get listeners that share the same
 * list, picked index, movie, position and dialog, so each one acts on the picked stream.
 */
package app.cast.ui;

import dialogs.DialogUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.e_2;

import app.ui.listeners.StreamActionListener;
import app.ui.listeners.PlayerActionListener;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import links.StreamLink;

import media.AnimeModel;
import media.MediaItem2;

import java.util.ArrayList;

public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final ArrayList qualities;
    public final QualitySelectCallback owner;
    /**
     * Position forwarded to the players, kept separate from the item index i that onClick
     * receives.
     */
    public final int position;
    public final MediaItem2 movie;
    public final CastSession session;
    public final AnimeModel source;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = this.qualities;
        int i2 = this.position;
        MediaItem2 mediaItem2 = this.movie;
        QualitySelectCallback qualitySelectCallback = this.owner;
        CastDialogHolder listener = qualitySelectCallback.outer;
        CastSession session = this.session;
        // A null session, or one that is not connected, falls through to local playback instead of
        // casting.
        if (session != null && session.isConnected()) {
            PlaybackAdHandler.castToDevice(listener.handler, session, ((StreamLink) arrayList.get(i)).url, mediaItem2);
            return;
        }
        // The player type is read at click time, so a preference changed while the list was open
        // is already in effect.
        if (listener.handler.host.adConfig.getPreferences().getPlayerType() == 1) {
            AnimeModel animeModel = this.source;
            Dialog dialog = new Dialog(listener.handler.host.context);
            WindowManager.LayoutParams layoutParamsCreateLayoutParams = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(dialog, layoutParamsCreateLayoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window and is
            // anchored at the bottom.
            layoutParamsCreateLayoutParams.gravity = 80;
            layoutParamsCreateLayoutParams.width = -1;
            layoutParamsCreateLayoutParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Each button's listener carries both the picked item index i and the forwarded
            // position i2; the trailing integers are passed through as given.
            linearLayout.setOnClickListener(new StreamActionListener(qualitySelectCallback, arrayList, i, mediaItem2, i2, dialog, 2));
            linearLayout2.setOnClickListener(new PlayStreamClickListener(qualitySelectCallback, arrayList, i, mediaItem2, i2, dialog));
            linearLayout4.setOnClickListener(new PlayerActionListener(qualitySelectCallback, arrayList, i, mediaItem2, dialog, 9));
            // The EasyPlex button uses StreamItemClickListener, which plays entry i, not entry 0.
            linearLayout3.setOnClickListener(new StreamItemClickListener(qualitySelectCallback, mediaItem2, i2, animeModel, arrayList, i, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParamsCreateLayoutParams);
            DialogUtils.setCloseButtonMargin(dialog, 20, dialog.findViewById(R.id.bt_close), layoutParamsCreateLayoutParams);
            return;
        }
        // Default route: the picked stream is played at once, with no player chooser.
        PlaybackAdHandler.openEasyPlexPlayer(listener.handler, mediaItem2, i2, this.source, ((StreamLink) arrayList.get(i)).url);
    }

    public QualityPickListener(QualitySelectCallback qualitySelectCallback, CastSession castSession, ArrayList arrayList, MediaItem2 mediaItem2, int i, AnimeModel animeModel) {
        this.owner = qualitySelectCallback;
        this.session = castSession;
        this.qualities = arrayList;
        this.movie = mediaItem2;
        this.position = i;
        this.source = animeModel;
    }
}
