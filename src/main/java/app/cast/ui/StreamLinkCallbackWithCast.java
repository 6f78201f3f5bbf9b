/*
 * Receives resolved stream links for a StreamControllerState and, unlike StreamLinkCallback, never
 * looks for a Cast session. When quality choice is requested, it shows a label chooser backed by
 * QualityDialogListener with the captured quality index. Otherwise it opens the four-option player
 * dialog for player type 1, or plays the first link in the in-app player through
 * ConfirmHandler.launchPlayer. Errors and a null list end in short toasts.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import media.AnimeModel;
import app.model.HomeResponse;
import androidx.activity.result.e_2;

import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.QualityDialogListener;
import app.ads.SerieDetailsDialogClickListener;
import app.ads.StreamListClickListener;
import app.ads.StreamingDetailsDialogClickListener;
import app.search.MultiActionClickListener;
import dialogs.DialogUtils;

import com.telsavo.R;

import resolver.LinkDialogBuilder;
import links.StreamLink;

import java.util.ArrayList;

public final class StreamLinkCallbackWithCast implements LinkDialogBuilder.ClickHandlerBase {
   /**
    * The state whose handler supplies the host context, the settings and the launch target for
    * every path below.
    */
   public final EmbedPlayerHost.ConfirmHandler.StreamControllerState owner;
    public final HomeResponse source;
    public final AnimeModel target;
    public final int qualityIndex;


   public StreamLinkCallbackWithCast(EmbedPlayerHost.ConfirmHandler.StreamControllerState owner,HomeResponse source,AnimeModel target,int qualityIndex)
   {
       this.owner = owner;
       this.source = source;
       this.target = target;
       this.qualityIndex = qualityIndex;
   }



    @Override
    public void onLinksResolved(ArrayList<StreamLink> resolvedLinks,boolean quality) {

        if(quality) {
            if(resolvedLinks!=null) {
                // Row i shows the label of link i, so the row index that QualityDialogListener
                // gets maps straight back to the list.
                int n = resolvedLinks.size();
                CharSequence[] array = new CharSequence[n];
                for (int i = 0; i < n; i++)
                    array[i] = resolvedLinks.get(i).label;

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.handler.host.context, R.style.MyAlertDialogTheme);
                // Setting Dialog Title
                builder.setTitle(owner.handler.host.context.getString(R.string.select_qualities));
                builder.setCancelable(true);

                HomeResponse source = this.source;
                AnimeModel target = this.target;
                int qualityIndex = this.qualityIndex;

                // QualityDialogListener gets the list, the source, the target and the quality
                // index, so it can launch the chosen row without calling back here.
                builder.setItems(array, new QualityDialogListener(this, resolvedLinks,source,target,qualityIndex));
                builder.show();


            }else{
                Toast.makeText(owner.handler.host.context,"NULL",Toast.LENGTH_SHORT).show();
            }

        }else {

            // Player type is read from the settings at resolve time. The value 1 selects the
            // bottom player dialog.
            if (owner.handler.host.settings.get().getPlayerType() == 1) {
                final Dialog dialog = new Dialog(owner.handler.host.context);
                // Inflates the bottom-stream layout into a new Dialog with its window parameters,
                // in the same way as the other link callbacks.
                WindowManager.LayoutParams layout = DialogUtils.createParams(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.b_2.i(dialog, layout);
                layout.gravity = 80;
                layout.width = -1;
                layout.height = -1;

                LinearLayout linearLayout = dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = dialog.findViewById(R.id.webCast);

                // Each option listener receives this callback, the links, the source and the
                // dialog. MultiActionClickListener alone also gets the target and the quality
                // index, and the trailing integers pass through as given.
                linearLayout.setOnClickListener(new StreamListClickListener(this, resolvedLinks, source, dialog, 4));
                linearLayout2.setOnClickListener(new SerieDetailsDialogClickListener(this, resolvedLinks, source, dialog, 3));
                linearLayout4.setOnClickListener(new StreamingDetailsDialogClickListener(this, resolvedLinks, source, dialog, 2));
                linearLayout3.setOnClickListener(new MultiActionClickListener(this, source, target, qualityIndex, resolvedLinks, dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layout);
                // The close button dismisses the dialog through DismissDialogClickListener.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 14));
                dialog.show();
                dialog.getWindow().setAttributes(layout);

            } else
                EmbedPlayerHost.ConfirmHandler.launchPlayer(owner.handler, source, target, qualityIndex, resolvedLinks.get(0).url);

        }
    }



    @Override
    public void onError() {
        // Any resolution failure ends in a short generic toast with no retry.
        Toast.makeText(owner.handler.host.context,"Error",Toast.LENGTH_SHORT).show();
    }
}
