/*
 * Handles the outcome of resolving a stream link for an episode in EpisodeListAdapter and decides
 * how to play it. When z is true, it lists each link's quality in a picker whose rows go to
 * StreamOptionClickListener. Otherwise it takes the first link and tries three paths in order:
 * queue it to a connected cast session; offer a bottom sheet of external players when the
 * external-player setting is 1; or play it in-app through playInEasyPlex. Context and settings
 * come from the holder's outer adapter.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import links.StreamLink;
import dialogs.DialogUtils;
import app.ui.listeners.ActionClickListener7;
import app.ui.listeners.ActionClickListener8;
import app.ui.listeners.DialogDismissListener3;
import app.ui.listeners.SourceSelectClickListener;
import app.episodes.Episode3;
import resolver.LinkDialogBuilder;

public final class QualityPickerCallback extends ads.AdItem implements LinkDialogBuilder.ClickHandlerBase {
    public final EpisodeListAdapter.EpisodeViewHolder holder;
    public final Episode3 item;

    public QualityPickerCallback(EpisodeListAdapter.EpisodeViewHolder episodeViewHolder, Episode3 episodeItem) {
        super(episodeViewHolder);
        this.holder = episodeViewHolder;
        this.item = episodeItem;
    }

    @Override // resolvers.LinkDialogBuilder.ClickHandlerBase
    public final void onError() {
        // 0 is Toast.LENGTH_SHORT, and a resolver failure is reported only as a generic "Error"
        // message.
        Toast.makeText(this.holder.outer.context, "Error", 0).show();
    }

    @Override // resolvers.LinkDialogBuilder.ClickHandlerBase
    public final void onSuccess(ArrayList<StreamLink> arrayList, boolean z) {
        EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = this.holder;
        Episode3 episodeItem = this.item;
        if (z) {
            // With z true and a null list, the user gets a "NULL" toast and no picker.
            if (arrayList != null) {
                // Labels keep list order, so picker row i maps to arrayList.get(i). For example,
                // links [720p, 1080p] give two rows, and row 1 selects the 1080p link.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(episodeViewHolder.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(episodeViewHolder.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new StreamOptionClickListener(1, this, episodeItem, arrayList));
                builder.show();
                return;
            }
            Toast.makeText(episodeViewHolder.outer.context, "NULL", 0).show();
            return;
        }
        // From here on only arrayList.get(0) is used, so the list must hold at least one entry.
        CastSession castSession = androidx.appcompat.app.z_2.d(episodeViewHolder.outer.context);
        // A connected cast session takes precedence over both the external-player setting and
        // in-app playback.
        if (castSession != null && castSession.isConnected()) {
            EpisodeListAdapter.EpisodeViewHolder.addToCastQueue(episodeViewHolder, episodeItem, castSession, arrayList.get(0).url);
            return;
        }
        EpisodeListAdapter episodesAdapter = episodeViewHolder.outer;
        // Any setting value other than 1 skips the sheet and falls through to playInEasyPlex with
        // the first link.
        if (episodesAdapter.settings.getSettings().getExternalPlayer() == 1) {
            Dialog bottomSheetDialog = new Dialog(episodesAdapter.context);
            WindowManager.LayoutParams layoutParams = DialogUtils.build(0, androidx.activity.result.e_2.f(bottomSheetDialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(bottomSheetDialog, layoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored to the bottom
            // and fills the window.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout vlc = (LinearLayout) bottomSheetDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) bottomSheetDialog.findViewById(R.id.mxPlayer);
            LinearLayout kodiPlayer = (LinearLayout) bottomSheetDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) bottomSheetDialog.findViewById(R.id.webCast);
            // Each player row gets the same links, episode and dialog so it can act on the chosen
            // link and close the sheet. The trailing ints select behaviour inside those listener
            // classes.
            vlc.setOnClickListener(new ActionClickListener7(this, arrayList, episodeItem, bottomSheetDialog, 4));
            mxPlayer.setOnClickListener(new DialogChoiceListener(this, arrayList, episodeItem, bottomSheetDialog, 5));
            webCast.setOnClickListener(new ActionClickListener8(this, arrayList, episodeItem, bottomSheetDialog, 6));
            kodiPlayer.setOnClickListener(new SourceSelectClickListener(this, episodeItem, arrayList, bottomSheetDialog));
            // Layout params are applied to the window after it is shown, and the show and
            // setAttributes pair runs again once the close button is wired.
            bottomSheetDialog.show();
            bottomSheetDialog.getWindow().setAttributes(layoutParams);
            bottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(bottomSheetDialog, 6));
            bottomSheetDialog.show();
            bottomSheetDialog.getWindow().setAttributes(layoutParams);
            return;
        }
        episodeViewHolder.playInEasyPlex(0, episodeItem, arrayList.get(0).url);
    }
}
