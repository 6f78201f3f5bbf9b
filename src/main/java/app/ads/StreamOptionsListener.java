/*
 * Handles the choice of a stream link in a dialog. When the settings' player chooser flag is 1, it
 * opens a full-screen bottom dialog offering four players. Otherwise it plays the chosen link at
 * once. Each player option gets its own listener that carries the links, the chosen index, the
 * episode and the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.episodes.Episode3;
import links.StreamLink;
import dialogs.DialogUtils;

import com.telsavo.R;

import java.util.ArrayList;

public final class StreamOptionsListener implements DialogInterface.OnClickListener {

    private final QualitySelectListener2 listener;
    private final ArrayList links;
    private final Episode3 item;

    public StreamOptionsListener(QualitySelectListener2 listener, ArrayList links, Episode3 item) {
        this.listener = listener;
        this.links = links;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the exact value 1 shows the chooser. Any other value plays directly.
        if(listener.owner.adapter.settings.getSettings().getPlayerChooserFlag() == 1) {
            final Dialog dialogBottom = new Dialog(listener.owner.adapter.context);
            final WindowManager.LayoutParams params = DialogUtils.createParams(0,
                    androidx.activity.result.e_2.f(dialogBottom, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(dialogBottom, params);
            // Bottom gravity plus match-parent width and height make the dialog cover the screen
            // from the bottom edge.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialogBottom.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialogBottom.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialogBottom.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialogBottom.findViewById(R.id.webCast);

            // Every option listener receives the same clicked index, so all four act on the same
            // link.
            vlc.setOnClickListener(new AdDialogClickListener(listener, links, which, item, dialogBottom, 1));
            mxPlayer.setOnClickListener(new EasyPlexClickListener2(listener, links, which, item, dialogBottom, 1));
            webCast.setOnClickListener(new app.ui.listeners.StreamActionListener(which, 5, dialogBottom, listener, item, links));
            easyplexPlayer.setOnClickListener(new app.ui.listeners.PlayerActionListener(listener, item, links, which, dialogBottom));

            dialogBottom.show();
            dialogBottom.getWindow().setAttributes(params);

            // The close button gets its own listener built with the dialog.
            dialogBottom.findViewById(R.id.bt_close).setOnClickListener(new app.ui.listeners.DialogDismissClickListener(dialogBottom, 6));
            dialogBottom.show();
            dialogBottom.getWindow().setAttributes(params);
        } else {
            // Direct play passes the url of the link at the clicked index, so which must lie
            // within links.
            listener.owner.playDirectly(0, item, ((StreamLink) links.get(which)).url);
        }
    }
}
