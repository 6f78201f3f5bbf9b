/*
 * Receives resolved stream links for an EmbedPlayerSelect that carries a quality index. There are
 * three outcomes. When quality choice is requested, it shows a label chooser backed by
 * StreamDialogClickListener. When a connected Cast session exists, it sends the first link to the
 * receiver. Otherwise it either offers a four-option player dialog or plays the first link
 * externally, depending on the player-type setting. Errors and a null list show short toasts.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import media.AnimeModel;
import app.model.HomeResponse;
import androidx.activity.result.e_2;

import app.player.callbacks.StreamDialogClickListener;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.ObjectClickListener;
import app.ui.listeners.SourceSelectClickListener;
import dialogs.DialogUtils;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import resolver.LinkDialogBuilder;
import links.StreamLink;

import java.util.ArrayList;

public final class StreamLinkCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect owner;
    public final HomeResponse source;
    public final AnimeModel target;
    public final int qualityIndex;

    public StreamLinkCallback(EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect owner,HomeResponse source, AnimeModel target, int qualityIndex)
    {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.qualityIndex = qualityIndex;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamLink> resolvedLinks,boolean quality) {
        // The quality path lists every link by label and defers playback to
        // StreamDialogClickListener, which gets this callback, the list and the captured quality
        // index.
        if(quality) {
            if(resolvedLinks!=null) {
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

                builder.setItems(array, new StreamDialogClickListener(this, source, resolvedLinks, target, qualityIndex, 2));
                builder.show();

            }else{
                Toast.makeText(owner.handler.host.context,"NULL",Toast.LENGTH_SHORT).show();
            }

        }else {
            // Looks up the current CastSession for the host context. Any null or disconnected
            // result falls through to local playback.
            CastSession castSession = androidx.appcompat.app.z_2.d(owner.handler.host.context);
            if (castSession != null && castSession.isConnected())
            {
                // Casting uses the first link, plus the handler's current selection index and the
                // target, so a connected device takes priority over the player-type setting.
                EmbedPlayerHost.castStream(owner.handler.host,source,resolvedLinks.get(0).url, castSession,owner.handler.selection.index,target);

            }
            else {

                // Player type 1 shows the bottom player-choice dialog; any other value plays
                // directly.
                if (owner.handler.host.settings.get().getPlayerType() == 1) {
                        final Dialog dialog = new Dialog(owner.handler.host.context);
                        // Builds the bottom-stream dialog and its window parameters in the same
                        // way QualityChoiceListener does.
                        WindowManager.LayoutParams layout = DialogUtils.createParams(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                        android.support.v4.media.b_2.i(dialog, layout);
                        layout.gravity = 80;
                        layout.width = -1;
                        layout.height = -1;

                        LinearLayout linearLayout = dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout4 = dialog.findViewById(R.id.webCast);

                        // All four options share this callback, the link list, the source and the
                        // dialog. Only the easyplex option, PlayerChoiceClickListener, also gets
                        // the target and quality index, and it always plays link 0.
                        linearLayout.setOnClickListener(  new SourceSelectClickListener(this, resolvedLinks, source, dialog, 9));
                        linearLayout2.setOnClickListener( new DialogActionListener(this, resolvedLinks, source, dialog, 10));
                        // Dialog implements KeyEvent.Callback, so the dialog satisfies that
                        // parameter type of ObjectClickListener.
                        linearLayout4.setOnClickListener(new ObjectClickListener((Object) this, (Object) resolvedLinks, (Object) source, (KeyEvent.Callback) dialog, 9));
                        linearLayout3.setOnClickListener( new PlayerChoiceClickListener(this, source, target, qualityIndex, resolvedLinks, dialog));

                        dialog.show();
                        dialog.getWindow().setAttributes(layout);
                        // The close button dismisses through DialogDismissClickListener, passing
                        // the dialog and the given integer.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 18));
                    dialog.show();
                    dialog.getWindow().setAttributes(layout);

                }else
                EmbedPlayerHost.ConfirmHandler.launchPlayExternal(owner.handler,source,target,qualityIndex ,resolvedLinks.get(0).url);

            }

        }
    }


    @Override
    public void onError() {
        Toast.makeText(owner.handler.host.context,"Error",Toast.LENGTH_SHORT).show();
    }
}
