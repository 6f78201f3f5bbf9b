/*
 * Receives the result of link resolution for one movie at a known position and decides how to play
 * it. When z is true it lists the stream titles in an AlertDialog and hands picks to
 * QualityPickListener. Otherwise it takes the first link and tries, in order, casting to a
 * connected session, opening openEasyPlexPlayer when the player type is not 1, or showing a bottom
 * sheet of player buttons. The listeners it creates keep a reference back to this object and reach
 * the handler, context and ad config through outer.
 */
package app.cast.ui;

import dialogs.DialogUtils;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.e_2;

import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.DialogDismissListener;
import app.ads.ClickActionListener;
import app.ads.DialogChoiceListener;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import resolver.LinkDialogBuilder;
import links.StreamLink;

import media.AnimeModel;
import media.MediaItem2;

import java.util.ArrayList;

public final class QualitySelectCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final CastDialogHolder outer;
    public final CastSession session;
    public final MediaItem2 movie;
    public final int position;
    public final AnimeModel source;

    public QualitySelectCallback(CastDialogHolder castDialogHolder, CastSession castSession, MediaItem2 mediaItem2, int i, AnimeModel animeModel) {
        this.outer = castDialogHolder;
        this.session = castSession;
        this.movie = mediaItem2;
        this.position = i;
        this.source = animeModel;
    }

    @Override // app.extractor.LinkDialogBuilder.ClickHandlerBase
    public final void onError() {
        Toast.makeText(this.outer.handler.host.context, "Error", 0).show();
    }

    @Override // app.extractor.LinkDialogBuilder.ClickHandlerBase
    public final void onLinks(ArrayList<StreamLink> arrayList, boolean z) {
        MediaItem2 mediaItem2 = this.movie;
        int i = 0;
        CastSession castSession = this.session;
        CastDialogHolder castDialogHolder = this.outer;
        if (z) {
            // Only the choice path checks for null; on the direct path a null list throws at
            // get(0).
            if (arrayList == null) {
                Toast.makeText(castDialogHolder.handler.host.context, "NULL", 0).show();
                return;
            }
            // Labels are built in list order so that the dialog's item index equals the StreamLink
            // index QualityPickListener reads; for example, three links fill slots 0, 1 and 2.
            CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
            while (i < arrayList.size()) {
                charSequenceArr[i] = arrayList.get(i).title;
                i++;
            }
            androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(castDialogHolder.handler.host.context, R.style.MyAlertDialogTheme);
            aVar.setTitle(castDialogHolder.handler.host.context.getString(R.string.select_qualities));
            aVar.setCancelable(true);
            // The session, movie, position and source are handed on so the pick can make the same
            // cast-or-play decision later.
            aVar.setItems(charSequenceArr, new QualityPickListener(this, castSession, arrayList, mediaItem2, this.position, this.source));
            aVar.show();
            return;
        }
        // Casting takes precedence over any player preference whenever a connected session exists.
        if (castSession != null && castSession.isConnected()) {
            PlaybackAdHandler.castToDevice(castDialogHolder.handler, castSession, arrayList.get(0).url, mediaItem2);
            return;
        }
        // Any player type other than 1 skips the chooser and plays the first link directly.
        if (castDialogHolder.handler.host.adConfig.getPreferences().getPlayerType() != 1) {
            PlaybackAdHandler.openEasyPlexPlayer(castDialogHolder.handler, mediaItem2, this.position, this.source, arrayList.get(0).url);
            return;
        }
        Dialog dialog = new Dialog(castDialogHolder.handler.host.context);
        WindowManager.LayoutParams layoutParamsCreateLayoutParams = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.b_2.i(dialog, layoutParamsCreateLayoutParams);
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT: a full-size sheet anchored at the bottom.
        layoutParamsCreateLayoutParams.gravity = 80;
        layoutParamsCreateLayoutParams.width = -1;
        layoutParamsCreateLayoutParams.height = -1;
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
        // Every player button gets this callback, the full link list and the dialog; the EasyPlex
        // button uses HideDialogStreamListener, so it always plays entry 0.
        linearLayout.setOnClickListener(new DialogChoiceClickListener(this, arrayList, mediaItem2, this.position, dialog, 12));
        linearLayout2.setOnClickListener(new ClickActionListener(this, arrayList, mediaItem2, this.position, dialog, 9));
        linearLayout4.setOnClickListener(new DialogChoiceListener(this, arrayList, mediaItem2, dialog, 10));
        linearLayout3.setOnClickListener(new HideDialogStreamListener(this, mediaItem2, this.position, this.source, arrayList, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParamsCreateLayoutParams);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 14));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParamsCreateLayoutParams);
    }
}
