/*
 * Handles a tap in a list of links, with kind, set by the constructor, choosing one of two flows.
 * In kind 0, from a PlaybackChoiceObserver, the tapped position picks a link of the series' first
 * episode. That link then opens an embed page, goes through LinkDialogBuilder, is sent to a
 * connected cast session, is offered in a bottom sheet of players, or is launched directly. In
 * kind 1, from a StreamQualityListener, the position picks a resolved StreamLink, which either
 * gets a bottom sheet or is confirmed straight to the embed host.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.b_2;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.e_2;

import app.cast.ui.HideDialogClickListener;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.StreamQualityListener;
import app.ui.listeners2.DialogEasyClick;
import app.ads.AdDialogClickListener;
import app.ads.ChoiceClickListener;
import links.StreamLink;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogOptionClickListener;
import app.ui.listeners.DismissClickListener2;
import app.ui.listeners.DismissDialogClickListener3;
import app.ui.listeners.ServerOptionListener;
import media.AnimeModel;
import media.MediaItem2;
import series.Episode;
import app.episode.Episode2;
import io.reactivex.Observer;
import resolver.LinkDialogBuilder;
import app.model.HomeResponse;
import dialogs.DialogUtils;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.seriedetails.QualityPickCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.seriedetails.PlaybackChoiceObserver;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

public final class QualityDialogClick implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * holder and payload are typed Object because their real types depend on kind:
     * PlaybackChoiceObserver and MediaItem2 for 0, StreamQualityListener and a list of StreamLinks
     * for 1.
     */
    public final Object holder;
    public final HomeResponse serie;
    public final AnimeModel first;
    public final Object payload;

    /**
     * In the kind 0 constructor, payload is the media item passed on to the player paths.
     */
    public QualityDialogClick(PlaybackChoiceObserver holder, HomeResponse serie, AnimeModel first, MediaItem2 payload) {
        this.kind = 0;
        this.holder = holder;
        this.serie = serie;
        this.first = first;
        this.payload = payload;
    }

    /**
     * In the kind 1 constructor, payload is the list of resolved links indexed by the tapped
     * position.
     */
    public QualityDialogClick(StreamQualityListener observer, ArrayList arrayList, HomeResponse homeResponse, AnimeModel animeModel) {
        this.kind = 1;
        this.holder = observer;
        this.payload = arrayList;
        this.serie = homeResponse;
        this.first = animeModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.payload;
        Object obj2 = this.holder;
        // Only the two constructors set kind, so default handles kind 1 and casts holder to
        // StreamQualityListener.
        switch (i2) {
            case 0:
                PlaybackChoiceObserver observer = (PlaybackChoiceObserver) obj2;
                AnimeModel first = this.first;
                MediaItem2 mediaItem2 = (MediaItem2) obj;
                observer.getClass();
                // Links are always read from episode 0 of the series, and i must be a valid index
                // into its link list; for example, tapping the third entry reads
                // getLinks().get(2).
                int kind = ((Episode2) ((Episode) this.serie.getEpisodes().get(0)).getLinks().get(i)).getKind();
                SerieDetailsActivity activity = observer.activity;
                // A link of kind 1 opens EmbedActivity with its url in the "link" extra, skipping
                // every other check.
                if (kind == 1) {
                    Intent intent = new Intent(activity, EmbedActivity.class);
                    intent.putExtra("link", ((Episode2) ((Episode) this.serie.getEpisodes().get(0)).getLinks().get(i)).getUrl());
                    activity.startActivity(intent);
                } else if (((Episode2) ((Episode) this.serie.getEpisodes().get(0)).getLinks().get(i)).getSupportedHosts() == 1) {
                    LinkDialogBuilder linkDialogBuilder = new LinkDialogBuilder(activity);
                    linkDialogBuilder.clickHandler = new QualityPickCallback(observer, this.serie, first, mediaItem2);
                    linkDialogBuilder.show(((Episode2) ((Episode) this.serie.getEpisodes().get(0)).getLinks().get(i)).getUrl());
                } else {
                    // A connected cast session takes precedence over the stream-mode setting, and
                    // the url goes to the cast queue popup instead.
                    Session session = activity.castSession;
                    if (session != null && session.isConnected()) {
                        observer.showQueuePopup2(this.serie, ((Episode2) ((Episode) this.serie.getEpisodes().get(0)).getLinks().get(i)).getUrl());
                    } else if (activity.remoteConfig.getConfig().getStreamMode() == 1) {
                        // In stream mode 1 the bottom sheet wires three player rows; this branch
                        // looks up no webCast row.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams createParams = DialogUtils.createParams(0, dialog.getWindow());
                        b_2.i(dialog, createParams);
                        createParams.gravity = 80;
                        createParams.width = -1;
                        createParams.height = -1;
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        // The first two rows receive the series and position i, while the third
                        // receives the model and media item instead of the position.
                        linearLayout.setOnClickListener(new DialogActionClickListener(observer, this.serie, i, dialog, 3));
                        linearLayout2.setOnClickListener(new DialogOptionClickListener(observer, this.serie, i, dialog, 2));
                        linearLayout3.setOnClickListener(new DialogEasyClick(observer, first, this.serie, mediaItem2, dialog, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(createParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 15));
                        dialog.show();
                        dialog.getWindow().setAttributes(createParams);
                    } else {
                        // With no cast and no stream mode 1, launchPlayer receives the model,
                        // series and media item but not the tapped position.
                        SerieDetailsActivity.launchPlayer(activity, first, this.serie, mediaItem2);
                    }
                }
                return;
            default:
                StreamQualityListener listener = (StreamQualityListener) obj2;
                ArrayList arrayList = (ArrayList) obj;
                HomeResponse homeResponse = this.serie;
                AnimeModel aniModel = this.first;
                Observer observer2 = listener.clickContext;
                EmbedPlayerHost.ConfirmHandler confirmHandler = listener.clickContext.handler;
                // The stream mode is read through the listener's click-context handler host, and
                // that host's context owns the dialog.
                if (confirmHandler.host.remoteConfig.getConfig().getStreamMode() == 1) {
                    Dialog dialog2 = new Dialog(confirmHandler.host.context);
                    WindowManager.LayoutParams createParams2 = DialogUtils.createParams(0,
                            e_2.f(dialog2, 1, R.layout.dialog_bottom_stream, false));
                    b_2.i(dialog2, createParams2);
                    createParams2.gravity = 80;
                    createParams2.width = -1;
                    createParams2.height = -1;
                    LinearLayout linearLayout4 = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout7 = (LinearLayout) dialog2.findViewById(R.id.webCast);
                    // All four rows, webCast included, receive the links, position i and the
                    // dialog.
                    linearLayout4.setOnClickListener(new ServerOptionListener(listener, arrayList, i, homeResponse, dialog2, 7));
                    linearLayout5.setOnClickListener(new AdDialogClickListener(listener, arrayList, i, homeResponse, dialog2, 8));
                    linearLayout7.setOnClickListener(new ChoiceClickListener(listener, arrayList, i, homeResponse, dialog2, 7));
                    linearLayout6.setOnClickListener(new HideDialogClickListener(listener, this.serie, this.first, (ArrayList) obj, i, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(createParams2);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener3(dialog2, 19));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(createParams2);
                } else {
                    // Without stream mode 1, the tapped link's url goes straight to
                    // ConfirmHandler.confirm together with the series, the model and a literal 0.
                    EmbedPlayerHost.ConfirmHandler.confirm(confirmHandler, homeResponse, aniModel, 0, ((StreamLink) arrayList.get(i)).url);
                }
        }
    }
}
