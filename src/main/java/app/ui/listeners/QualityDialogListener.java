/*
 * Handles a tap on one quality in a quality list dialog, in one of two modes fixed by the
 * constructor used. Mode 0 opens the chosen episode link through the streaming source adapter.
 * Mode 1, for anime, starts playback straight away, or, when the player chooser setting is 1,
 * shows a bottom dialog whose option rows each pass the chosen quality on to another listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;

import app.ads.AdDialogClickListener;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.IndexedHideDialogClickListener;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.model.HomeResponse;
import series.Episode;
import app.episode.Episode2;
import dialogs.DialogUtils;
import links.StreamLink;
import media.AnimeModel;
import resolver.LinkDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public final class QualityDialogListener implements DialogInterface.OnClickListener {
    /**
     * Either 0 or 1, set by whichever constructor ran; 1 takes the default branch.
     */
    public final int mode;
    public final LinkDialogBuilder.ClickHandlerBase owner;
    /**
     * data, items, extra and index hold different types per mode: an Episode and the server list
     * in mode 0, a HomeResponse and an AnimeModel in mode 1.
     */
    public final Object data;
    public final ArrayList items;
    public final Object extra;
    public final int index;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) owner;
                Episode episode = (Episode) data;
                List serverVideos = (List) extra;
                // getClass throws NullPointerException if owner is null, before any link is read.
                qualityPickerCallback.getClass();
                // which is the tapped row, and the rows were built in list order, so tapping row 2
                // picks items.get(2).
                String quality = ((StreamLink) items.get(which)).url;
                // index picks the server entry, whatever quality was chosen; it must be a valid
                // position in the server list.
                Episode2 serverVideo = (Episode2) serverVideos.get(index);
                qualityPickerCallback.parent.openLink(episode, quality, serverVideo);
                break;
            default:
                StreamLinkCallbackWithCast streamLinkCallbackWithCast = (StreamLinkCallbackWithCast) owner;
                ArrayList qualities = items;
                HomeResponse details = (HomeResponse) data;
                AnimeModel anime = (AnimeModel) extra;
                int position = index;
                EmbedPlayerHost.ConfirmHandler.StreamControllerState observer = streamLinkCallbackWithCast.owner;
                // Any chooser mode other than 1 skips the option dialog and starts playback with
                // the chosen quality at once.
                if (observer.parent.outer.settingsManager.getSettings().getPlayerChooserMode() == 1) {
                    Dialog qualitiesDialog = new Dialog(
                            observer.parent.outer.context
                    );
                    WindowManager.LayoutParams params = DialogUtils.createLayoutParams(
                            0,
                            androidx.activity.result.e_2.f(qualitiesDialog, 1, R.layout.dialog_bottom_stream, false)
                    );
                    android.support.v4.media.b_2.i(qualitiesDialog, params);
                    // Gravity 80 and full width and height are set on the params object, which is
                    // applied to the window after show.
                    params.gravity = 80;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // All four rows must exist in the inflated layout; a null from findViewById
                    // would make the setOnClickListener calls below throw.
                    LinearLayout vlcPlayer = qualitiesDialog.findViewById(
                            R.id.vlc
                    );
                    LinearLayout mxPlayer = qualitiesDialog.findViewById(
                            R.id.mxPlayer
                    );
                    LinearLayout easyplexPlayer = qualitiesDialog.findViewById(
                            R.id.easyplexPlayer
                    );
                    LinearLayout webcast = qualitiesDialog.findViewById(
                            R.id.webCast
                    );
                    // Every option listener receives which and the whole quality list, so each
                    // resolves the same tapped link; only the player row also gets the anime and
                    // its position.
                    vlcPlayer.setOnClickListener(
                            new StreamOptionListener(which, 6, qualitiesDialog, streamLinkCallbackWithCast, details, qualities)

                    );
                    mxPlayer.setOnClickListener(
                            new ServerOptionListener(
                                    streamLinkCallbackWithCast,
                                    qualities,
                                    which,
                                    details,
                                    qualitiesDialog,
                                    6
                            )
                    );
                    webcast.setOnClickListener(
                            new AdDialogClickListener(
                                    streamLinkCallbackWithCast,
                                    qualities,
                                    which,
                                    details,
                                    qualitiesDialog,
                                    7
                            )
                    );
                    easyplexPlayer.setOnClickListener(
                            new IndexedHideDialogClickListener(
                                    streamLinkCallbackWithCast,
                                    details,
                                    anime,
                                    position,
                                    qualities,
                                    which,
                                    qualitiesDialog
                            )
                    );
                    qualitiesDialog.show();
                    qualitiesDialog.getWindow().setAttributes(params);
                    // The close button is wired between the two rounds of show and setAttributes,
                    // and it closes the dialog through a type-18 dismiss listener.
                    qualitiesDialog.findViewById(
                            R.id.bt_close
                    ).setOnClickListener(new DismissDialogClickListener2(qualitiesDialog, 18));
                    qualitiesDialog.show();
                    qualitiesDialog.getWindow().setAttributes(params);
                } else {
                    // Direct path: the stream controller's parent starts playback with the
                    // details, the anime, the position and the URL of the tapped quality.
                    EmbedPlayerHost.ConfirmHandler.startPlayback(
                            observer.parent,
                            details,
                            anime,
                            position,
                            ((StreamLink) qualities.get(
                                    which
                            )).url
                    );
                }
                break;
        }

    }

    /**
     * Mode 0: owner is the picker callback, data the episode, items the resolved links, extra the
     * server video list and index the server position.
     */
    public QualityDialogListener(QualityPickerCallback callback, Episode episode, ArrayList links, List list, int position) {
        this.mode = 0;
        this.owner = callback;
        this.data = episode;
        this.items = links;
        this.extra = list;
        this.index = position;
    }

    /**
     * Mode 1: owner is the cast-aware stream callback, items the qualities, data the details,
     * extra the anime and index its position.
     */
    public QualityDialogListener(StreamLinkCallbackWithCast streamLinkCallbackWithCast, ArrayList arrayList, HomeResponse homeDetails, AnimeModel anime, int n) {
        this.mode = 1;
        this.owner = streamLinkCallbackWithCast;
        this.items = arrayList;
        this.data = homeDetails;
        this.extra = anime;
        this.index = n;
    }
}
