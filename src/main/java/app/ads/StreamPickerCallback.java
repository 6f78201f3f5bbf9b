/*
 * Receives resolved stream links for an episode handled by DownloadQueue.DetailsHandler and starts
 * playback. When z is true, it lists each link's quality in a picker whose rows go to
 * StreamChoiceListener. Otherwise it uses the first link: it casts when a session is connected,
 * shows a bottom sheet of external players when the external-player setting is 1, and otherwise
 * calls playStream. StreamChoiceListener2 installs it as the LinkDialogBuilder callback in mode 0.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telsavo.R;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import links.StreamLink;
import dialogs.DialogUtils;
import app.ui.listeners.ActionClickListener8;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DismissDialogClickListener2;
import app.ui.listeners.SourceSelectClickListener;
import app.episodes.Episode3;
import resolver.LinkDialogBuilder;

public final class StreamPickerCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final DownloadQueue.DetailsHandler handler;
    /**
     * The constructor sets this to the same DetailsHandler as handler.
     */
    public final DownloadQueue.DetailsHandler holder;
    public final Episode3 item;

    public StreamPickerCallback(DownloadQueue.DetailsHandler detailsHandler, Episode3 episodeItem) {
        this.handler = detailsHandler;
        this.holder = detailsHandler;
        this.item = episodeItem;
    }

    @Override // resolvers.LinkDialogBuilder.ClickHandlerBase
    public final void onError() {
        // A resolver failure shows up only as a short generic "Error" toast.
        Toast.makeText(this.handler.this$0.context, "Error", 0).show();
    }

    @Override // resolvers.LinkDialogBuilder.ClickHandlerBase
    public final void onSuccess(ArrayList<StreamLink> arrayList, boolean z) {
        DownloadQueue.DetailsHandler detailsHandler = this.handler;
        Episode3 episodeItem = this.item;
        if (z) {
            // With z true and a null list, the user sees "NULL" and nothing plays.
            if (arrayList != null) {
                // Picker row i corresponds to arrayList.get(i), so list order must be kept. For
                // example, [480p, 720p] makes the second row pick the 720p link.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(detailsHandler.this$0.context, R.style.MyAlertDialogTheme);
                builder.setTitle(detailsHandler.this$0.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new StreamChoiceListener(0, this, episodeItem, arrayList));
                builder.show();
                return;
            }
            Toast.makeText(detailsHandler.this$0.context, "NULL", 0).show();
            return;
        }
        // Only arrayList.get(0) is used from here, so the list needs at least one entry.
        Session castSession = androidx.appcompat.app.z_2.d(detailsHandler.this$0.context);
        // Casting is tried first, ahead of the external-player setting.
        if (castSession != null && castSession.isConnected()) {
            DownloadQueue.DetailsHandler.castStream(detailsHandler, episodeItem, arrayList.get(0).url);
            return;
        }
        DownloadQueue downloadsFragment = detailsHandler.this$0;
        // Any value other than 1 skips the sheet and calls playStream with the first link.
        if (downloadsFragment.settings.getSettings().getExternalPlayer() == 1) {
            Dialog bottomSheetDialog = new Dialog(downloadsFragment.context);
            WindowManager.LayoutParams layoutParams = DialogUtils.build(0, androidx.activity.result.e_2.f(bottomSheetDialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(bottomSheetDialog, layoutParams);
            // Gravity.BOTTOM and MATCH_PARENT anchor the sheet at the bottom and make it fill the
            // window.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout vlc = (LinearLayout) bottomSheetDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) bottomSheetDialog.findViewById(R.id.mxPlayer);
            LinearLayout kodiPlayer = (LinearLayout) bottomSheetDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) bottomSheetDialog.findViewById(R.id.webCast);
            // Each option gets this callback, the links, the episode and the dialog, so the chosen
            // player can use a link and close the sheet. The trailing ints select behaviour inside
            // each listener.
            vlc.setOnClickListener(new DialogChoiceListener(this, arrayList, episodeItem, bottomSheetDialog, 0));
            mxPlayer.setOnClickListener(new ActionClickListener8(this, arrayList, episodeItem, bottomSheetDialog, 2));
            webCast.setOnClickListener(new SourceSelectClickListener(this, arrayList, episodeItem, bottomSheetDialog, 1));
            kodiPlayer.setOnClickListener(new DialogActionListener(this, episodeItem, arrayList, bottomSheetDialog, 4));
            bottomSheetDialog.show();
            bottomSheetDialog.getWindow().setAttributes(layoutParams);
            // After the close button is wired, show and setAttributes run a second time.
            bottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(bottomSheetDialog, 5));
            bottomSheetDialog.show();
            bottomSheetDialog.getWindow().setAttributes(layoutParams);
            return;
        }
        DownloadQueue.DetailsHandler.playStream(detailsHandler, episodeItem, arrayList.get(0).url);
    }
}
