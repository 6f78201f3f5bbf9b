/*
 * Handles a tap on an entry of a stream-link list dialog, with two behaviours chosen by the
 * constructor that built it. Kind 0 serves the anime details screen and kind 1 the cast source
 * picker. Both either play the chosen link at once or, when the player choice setting is 1, open a
 * bottom sheet. Each of the sheet's vlc, mxPlayer, easyplexPlayer and webCast rows gets a listener
 * carrying the same position and links. Kind 1 first checks for a connected cast session and, if
 * there is one, casts the link instead.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeDetailsActivity.ClickContext;
import com.telsavo.ui.animes.AnimeDetailsHolder;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import dialogs.DialogUtils;
import media.AnimeModel;
import media.MediaItem2;
import app.cast.ui.CastDialogHolder;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.ProviderClickListener;
import app.cast.ui.SourceSelectCallback;
import app.model.HomeResponse;
import resolver.LinkDialogBuilder;
import links.StreamLink;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 for the details holder and 1 for the cast callback; onClick treats any non-zero value as
     * the cast case.
     */
    public final int kind;
    public final LinkDialogBuilder.ClickHandlerBase host;
    /**
     * Holds a HomeResponse for kind 0 and a CastSession, possibly null, for kind 1, so it is
     * declared as Object and cast back in onClick.
     */
    public final Object session;
    public final ArrayList items;
    public final AnimeModel episode;
    public final MediaItem2 source;

    // Constructor para AnimeDetailsHolder
    public StreamDialogClickListener(AnimeDetailsHolder host, ArrayList items, AnimeModel episode, HomeResponse session, MediaItem2 source) {
        this.kind = 0;
        this.host = host;
        this.items = items;
        this.episode = episode;
        this.session = session;
        this.source = source;
    }

    // Constructor para SourceSelectCallback
    public StreamDialogClickListener(SourceSelectCallback host, CastSession session, ArrayList items, MediaItem2 source, AnimeModel episode) {
        this.kind = 1;
        this.host = host;
        this.session = session;
        this.items = items;
        this.source = source;
        this.episode = episode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        switch (this.kind) {
            case 0: {
                AnimeDetailsHolder holder = (AnimeDetailsHolder) this.host;
                ClickContext click = holder.clickContext;
                HomeResponse homeResponse = (HomeResponse) this.session;
                AnimeDetailsActivity activity = click.activity;

                // Player choice 1 shows the chooser sheet; any other value opens the selected URL
                // directly through openStream.
                if (activity.settingsManager.getSettings().getPlayerChoice() == 1) {
                    Dialog dlgBottomStream = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    dlgBottomStream.requestWindowFeature(1);
                    dlgBottomStream.setContentView(R.layout.dialog_bottom_stream);
                    // Not cancelable, so back presses and outside taps leave it open; bt_close
                    // gets a dismiss listener below.
                    dlgBottomStream.setCancelable(false);
                    WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, dlgBottomStream.getWindow());
                    android.support.v4.media.b_2.i(dlgBottomStream, params);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                    // and is anchored to the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;

                    LinearLayout vlc_layout = (LinearLayout) dlgBottomStream.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dlgBottomStream.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dlgBottomStream.findViewById(R.id.easyplexPlayer);

                    ((LinearLayout) dlgBottomStream.findViewById(R.id.webCast)).setOnClickListener(
                            new ActionClickListener5(position, 1, holder, this.items, this.episode));

                    vlc_layout.setOnClickListener(new StreamOptionListener(position, 0, dlgBottomStream, holder, this.episode, this.items));

                    mxPlayer.setOnClickListener(new ServerOptionListener(holder, this.items, position, this.episode, dlgBottomStream, 0));

                    // Only the easyplex row also receives the HomeResponse and the source item.
                    easyplexPlayer.setOnClickListener(new DownloadClickListener(holder, this.items, position, this.episode, homeResponse, this.source, dlgBottomStream));

                    dlgBottomStream.show();
                    dlgBottomStream.getWindow().setAttributes(params);

                    dlgBottomStream.findViewById(R.id.bt_close).setOnClickListener(
                            new DialogDismissListener3(dlgBottomStream, 0));

                    dlgBottomStream.show();
                    dlgBottomStream.getWindow().setAttributes(params);
                } else {
                    String selectedUrl = ((StreamLink) this.items.get(position)).url;
                    AnimeDetailsActivity.openStream(activity, selectedUrl, this.episode, homeResponse, this.source);
                }
                break;
            }
            default: {
                SourceSelectCallback callback = (SourceSelectCallback) this.host;
                CastSession session = (CastSession) this.session;
                CastDialogHolder outer = callback.outer;

                // A connected cast session takes priority over the player choice setting: the link
                // goes to the receiver and no sheet appears.
                if (session != null && session.isConnected()) {
                    EmbedPlayerHost.ConfirmHandler confirm = outer.confirm;
                    String url = ((StreamLink) this.items.get(position)).url;
                    EmbedPlayerHost.ConfirmHandler.startCast(confirm, session, url, this.source);
                } else {
                    if (outer.confirm.host.settingsManager.getSettings().getPlayerChoice() == 1) {
                        Dialog dlg = new Dialog(outer.confirm.host.context);
                        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0,
                                androidx.activity.result.e_2.f(dlg, 1, R.layout.dialog_bottom_stream, false));
                        android.support.v4.media.b_2.i(dlg, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;

                        LinearLayout lVlc = (LinearLayout) dlg.findViewById(R.id.vlc);
                        LinearLayout lExoplayer = (LinearLayout) dlg.findViewById(R.id.mxPlayer);
                        LinearLayout lEasyplex = (LinearLayout) dlg.findViewById(R.id.easyplexPlayer);
                        LinearLayout lCast = (LinearLayout) dlg.findViewById(R.id.webCast);

                        lVlc.setOnClickListener(new StreamActionListener(position, 12, dlg, callback, this.source, this.items));
                        lExoplayer.setOnClickListener(new PlayerActionListener(callback, this.items, position, this.source, dlg, 10));
                        lCast.setOnClickListener(new DialogClickListener3(position, 12, dlg, callback, this.source, this.items));
                        // In this branch only the easyplex row receives the episode, alongside the
                        // source.
                        lEasyplex.setOnClickListener(new ProviderClickListener(callback, this.source, this.episode, this.items, position, dlg));

                        dlg.show();
                        dlg.getWindow().setAttributes(params);

                        dlg.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dlg, 15));

                        dlg.show();
                        dlg.getWindow().setAttributes(params);
                    } else {
                        // With no connected session and any player choice other than 1, the link
                        // plays directly through startPlayback.
                        EmbedPlayerHost.ConfirmHandler confirm = outer.confirm;
                        String url = ((StreamLink) this.items.get(position)).url;
                        EmbedPlayerHost.ConfirmHandler.startPlayback(confirm, this.source, 0, this.episode, url);
                    }
                }
                break;
            }
        }
    }
}
