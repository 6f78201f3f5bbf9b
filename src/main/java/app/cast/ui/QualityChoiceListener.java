/*
 * Handles a row click in the quality dialog that LinkResolveCallback builds. When the user's
 * setting asks for player type 1, it opens a full bottom dialog with four player options, each
 * wired to a listener carrying the chosen row index. Otherwise it plays the chosen link right away
 * through ConfirmHandler.launchPlayExternal. The links, the source and the target all come from
 * the callback that built the dialog.
 */
package app.cast.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import media.AnimeModel;
import app.model.HomeResponse;
import androidx.activity.result.e_2;

import app.ui.listeners.LinkClickListener;
import app.ads.OptionClickListener;
import app.ui.listeners.PlayerActionListener;
import app.ui.listeners.StreamActionListener;
import dialogs.DialogUtils;

import com.telsavo.R;

import links.StreamLink;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final LinkResolveCallback callback;
    public final ArrayList links;
    public final HomeResponse source;
    public final AnimeModel target;

    public QualityChoiceListener(LinkResolveCallback callback, ArrayList resultedLinks, HomeResponse source, AnimeModel target) {
        this.callback = callback;
        this.links = resultedLinks;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ArrayList resolvedLinks = links;
        HomeResponse source = this.source;
        AnimeModel target = this.target;
        LinkResolveCallback callback = this.callback;
        EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect select = callback.owner;
        // The player type is read from the settings on every click, so a change in settings takes
        // effect on the next choice.
        int playerType = select.handler.host.settings.get().getPlayerType();
        EmbedPlayerHost.ConfirmHandler handler = select.handler;

        if(playerType==1) {
            final Dialog dialogA = new Dialog(handler.host.context);
            // Inflates the bottom-stream layout into a new Dialog and gets the window parameters
            // that are later applied to it.
            WindowManager.LayoutParams layout = DialogUtils.createParams(0, e_2.f(dialogA, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(dialogA, layout);
            layout.gravity = 80;
            layout.width = -1;
            layout.height = -1;

          // The four option views come from R.layout.dialog_bottom_stream. If that layout lacks
          // any of these ids, setOnClickListener below throws NullPointerException.
          final  LinearLayout linearLayout = dialogA.findViewById(R.id.vlc);
          final   LinearLayout linearLayout2 = dialogA.findViewById(R.id.mxPlayer);
          final    LinearLayout linearLayout3 = dialogA.findViewById(R.id.easyplexPlayer);
           final   LinearLayout linearLayout4 = dialogA.findViewById(R.id.webCast);

            // Each option listener receives the callback, the links and the row index i, so the
            // picked quality travels into whichever player is launched. The trailing integers are
            // passed through as given.
            linearLayout.setOnClickListener(
                    new LinkClickListener(callback, resolvedLinks, i, source, dialogA, 6));
            linearLayout2.setOnClickListener(new StreamActionListener(i, 13, dialogA, callback, source, resolvedLinks));
            linearLayout4.setOnClickListener(new PlayerActionListener(callback, resolvedLinks, i, source, dialogA, 11));
            linearLayout3.setOnClickListener(new OptionClickListener(callback, source, target, resolvedLinks, i, dialogA));
            dialogA.show();
            // The prepared layout parameters are set on the window only after show().
            dialogA.getWindow().setAttributes(layout);
            // Wires the close button inside the dialog to a shared close helper, using the same
            // layout parameters.
            DialogUtils.setupClose(dialogA, 21, dialogA.findViewById(R.id.bt_close), layout);
        }else {

            // Direct path: plays link i with quality index 0, with no player picker.
            EmbedPlayerHost.ConfirmHandler.launchPlayExternal(handler, source, target, 0, ((StreamLink) resolvedLinks.get(i)).url);

        }
    }
}
