/*
 * Routes the links resolved for a movie when no position is tracked. When z is true it offers a
 * choice dialog; otherwise it sends the first link to a connected cast session, to
 * openEasyPlexPlayer at position 0 when the player type is not 1, or to a bottom sheet of player
 * buttons. It holds no AnimeModel of its own; the source always comes from the outer
 * CastDialogHolder's source field, read at the moment the links arrive.
 */
package app.cast.ui;

import dialogs.DialogUtils;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.e_2;

import app.ui.listeners.LinkClickListener;
import app.ui.listeners.LinkClickListener;
import app.ui.listeners.DialogCloseListener;
import app.ui.listeners.StreamDialogClickListener;
import app.ads.DialogChoiceListener;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import resolver.LinkDialogBuilder;
import links.StreamLink;

import app.ui.listeners2.VideoAppChooserListener;

import media.AnimeModel;
import media.MediaItem2;

import java.util.ArrayList;

public final class SourceSelectCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final CastDialogHolder outer;
    public final CastSession session;
    public final MediaItem2 movie;

    public SourceSelectCallback(CastDialogHolder castDialogHolder, CastSession castSession, MediaItem2 mediaItem2) {
        this.outer = castDialogHolder;
        this.session = castSession;
        this.movie = mediaItem2;
    }

    @Override // app.extractor.LinkDialogBuilder.ClickHandlerBase
    public final void onError() {
        Toast.makeText(this.outer.handler.host.context, "Error", 0).show();
    }

    @Override // app.extractor.LinkDialogBuilder.ClickHandlerBase
    public final void onLinks(ArrayList<StreamLink> arrayList, boolean z) {
        AnimeModel source;
        MediaItem2 mediaItem2 = this.movie;
        int i = 0;
        CastDialogHolder castDialogHolder = this.outer;
        if (z) {
            // The null check covers only the choice branch; a null list on the direct branch
            // throws at get(0).
            if (arrayList == null) {
                Toast.makeText(castDialogHolder.handler.host.context, "NULL", 0).show();
                return;
            }
            // Titles are copied in list order, so the tapped item index maps straight to the
            // matching StreamLink.
            CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
            while (i < arrayList.size()) {
                charSequenceArr[i] = arrayList.get(i).title;
                i++;
            }
            androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(castDialogHolder.handler.host.context, R.style.MyAlertDialogTheme);
            aVar.setTitle(castDialogHolder.handler.host.context.getString(R.string.select_qualities));
            aVar.setCancelable(true);
            // Picks go to StreamDialogClickListener together with the session and the outer
            // holder's source.
            aVar.setItems(charSequenceArr, new StreamDialogClickListener(this, this.session, arrayList, mediaItem2, castDialogHolder.source));
            aVar.show();
            return;
        }
        CastSession castSession = this.session;
        // A connected session always wins, so the player preference is ignored while casting is
        // possible.
        if (castSession != null && castSession.isConnected()) {
            PlaybackAdHandler.castToDevice(castDialogHolder.handler, castSession, arrayList.get(0).url, mediaItem2);
            return;
        }
        // With no tracked position, 0 is passed to openEasyPlexPlayer.
        if (castDialogHolder.handler.host.adConfig.getPreferences().getPlayerType() != 1) {
            PlaybackAdHandler.openEasyPlexPlayer(castDialogHolder.handler, mediaItem2, 0, castDialogHolder.source, arrayList.get(0).url);
            return;
        }
        Dialog dialog = new Dialog(castDialogHolder.handler.host.context);
        WindowManager.LayoutParams layoutParamsCreateLayoutParams = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.b_2.i(dialog, layoutParamsCreateLayoutParams);
        // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, giving a full-size sheet at the
        // bottom.
        layoutParamsCreateLayoutParams.gravity = 80;
        layoutParamsCreateLayoutParams.width = -1;
        layoutParamsCreateLayoutParams.height = -1;
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
        // The VLC and web-cast buttons share the LinkClickListener class and differ only in the
        // integer passed, 7 or 10.
        linearLayout.setOnClickListener(new LinkClickListener(this, arrayList, mediaItem2, dialog, 7));
        linearLayout2.setOnClickListener(new DialogChoiceListener(this, arrayList, mediaItem2, dialog, 11));
        linearLayout4.setOnClickListener(new LinkClickListener(this, arrayList, mediaItem2, dialog, 10));
        // Read from the holder here, so the EasyPlex button gets whatever source the holder has
        // when the links arrive.
        source = castDialogHolder.source;
        linearLayout3.setOnClickListener(new VideoAppChooserListener(this, mediaItem2, source, arrayList, dialog, 2));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParamsCreateLayoutParams);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 13));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParamsCreateLayoutParams);
    }
}
