/*
 * Handles a pick in a quality list dialog, where which is the chosen row, and sends that stream to
 * an embed page, the resolver, casting, an external-player chooser or the built-in player. target
 * and extra are cast per kind. Kind 0 expects a MovieAdapter holder and a CastSession and reads
 * the movie's own streams. Kind 1 expects a LinkSelectionCallback and a StreamLink list, and any
 * other kind a LinkChoiceCallback and a StreamLink list. When external players are enabled, a
 * bottom sheet is built whose four options each get a listener carrying the same index.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import browse.BrowseAdapter;
import browse.LinkChoiceCallback;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import dialogs.DialogUtils;
import links.StreamLink;
import app.ui.listeners.DismissClickListener2;
import app.ui.listeners.DismissDialogClickListener3;
import listeners.LinkActionClickListener;
import listeners.LinkOptionClickListener;
import listeners.StreamOptionClickListener;
import media.MediaItem2;
import selection.LinkSelectionCallback;
import app.episode.Episode2;
import app.ads3.AppConstants;

import java.util.ArrayList;

public final class QualityPickerListener implements DialogInterface.OnClickListener {
    /**
     * 0, 1 or any other value; the switch shows what target and extra must hold for each.
     */
    public final int kind;
    public final Object target;
    public final MediaItem2 movie;
    public final Object extra;

    public QualityPickerListener(Object target, MediaItem2 movie, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.movie = movie;
        this.extra = extra;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaItem2 movie = this.movie;
        Object item = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                MovieAdapter.MovieViewHolder movieViewHolder = (MovieAdapter.MovieViewHolder) target;
                CastSession session = (CastSession) item;
                // Non-empty referer and origin are copied into static fields of AppConstants
                // before launching; null or empty values leave whatever an earlier pick stored.
                if (((Episode2) movie.getStreams().get(which)).getReferer() != null && !((Episode2) movie.getStreams().get(which)).getReferer().isEmpty()) {
                    AppConstants.referer = ((Episode2) movie.getStreams().get(which)).getReferer();
                }
                if (((Episode2) movie.getStreams().get(which)).getOrigin() != null && !((Episode2) movie.getStreams().get(which)).getOrigin().isEmpty()) {
                    AppConstants.origin = ((Episode2) movie.getStreams().get(which)).getOrigin();
                }
                int streamKind = ((Episode2) movie.getStreams().get(which)).getKind();
                MovieAdapter controller = movieViewHolder.this$0;
                // Order of checks: a stream of kind 1 opens in EmbedActivity, then a flag of 1
                // sends it to resolveStream, then a connected cast session casts its URL, then the
                // external player setting shows the chooser. Only if none apply does the built-in
                // player start.
                if (streamKind == 1) {
                    Intent intent = new Intent(controller.context, EmbedActivity.class);
                    intent.putExtra("link", ((Episode2) movie.getStreams().get(which)).getUrl());
                    controller.context.startActivity(intent);
                    dialog.dismiss();
                } else if (((Episode2) movie.getStreams().get(which)).getFlag() == 1) {
                    movieViewHolder.resolveStream(movie, which, (Episode2) movie.getStreams().get(which));
                } else if (session != null && session.isConnected()) {
                    movieViewHolder.startCast(movie, session, ((Episode2) movie.getStreams().get(which)).getUrl());
                } else if (controller.remoteConfig.getSettings().getExternalPlayer() == 1) {
                    // Builds the chooser from dialog_bottom_stream as a bottom sheet: gravity 80
                    // is Gravity.BOTTOM and -1 is MATCH_PARENT for width and height.
                    Dialog dialog3 = new Dialog(controller.context);
                    WindowManager.LayoutParams params = DialogUtils.newLayoutParams(0,
                            androidx.activity.result.e_2.f(dialog3, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog3, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout linearLayout = (LinearLayout) dialog3.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog3.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog3.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout) dialog3.findViewById(R.id.webCast);
                    // Each option listener gets the same holder, movie, index and sheet; the
                    // trailing number picks a branch inside that listener, and
                    // DialogActionClickListener with 1 reads the URL from the movie's streams.
                    linearLayout.setOnClickListener(new PlayerOptionClickListener(movieViewHolder, movie, which, dialog3, 0));
                    linearLayout2.setOnClickListener(new DialogActionClickListener(movieViewHolder, movie, which, dialog3, 1));
                    linearLayout4.setOnClickListener(new WebCastClickListener(movieViewHolder, movie, which, dialog3, 1));
                    linearLayout3.setOnClickListener(new EasyPlexClickListener(movieViewHolder, movie, which, dialog3, 1));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(params);
                    dialog3.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener3(dialog3, 9));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(params);
                } else {
                    movieViewHolder.startPlayer(which, movie, ((Episode2) movie.getStreams().get(which)).getUrl());
                }
                // The quality list is dismissed on every kind 0 path once the stream has been
                // passed on.
                dialog.dismiss();
                return;
            }
            case 1: {
                LinkSelectionCallback selectionCallback = (LinkSelectionCallback) target;
                ArrayList streamList = (ArrayList) item;
                // Kind 1 only forwards the chosen URL with the movie to the owner's playLink.
                String url = ((StreamLink) streamList.get(which)).url;
                selectionCallback.owner.playLink(movie, url);
                return;
            }
            default: {
                LinkChoiceCallback choiceCallback = (LinkChoiceCallback) target;
                ArrayList streamList = (ArrayList) item;
                BrowseAdapter.BrowseViewHolder browseViewHolder = choiceCallback.holder;
                // The default kind checks for a cast session first. Unlike kind 0 there is no
                // embed or resolver step, and the URL comes from the StreamLink list instead of
                // the movie.
                Session session = androidx.appcompat.app.z_2.d(browseViewHolder.this$0.context);
                if (session != null && session.isConnected()) {
                    browseViewHolder.startCast(movie, ((StreamLink) streamList.get(which)).url);
                } else {
                    BrowseAdapter controller = browseViewHolder.this$0;
                    if (controller.settings.getSettings().getExternalPlayer() == 1) {
                        Dialog dialog4 = new Dialog(controller.context);
                        WindowManager.LayoutParams params = DialogUtils.newLayoutParams(0,
                                androidx.activity.result.e_2.f(dialog4, 1, R.layout.dialog_bottom_stream, false));
                        android.support.v4.media.b_2.i(dialog4, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout linearLayout5 = (LinearLayout) dialog4.findViewById(R.id.vlc);
                        LinearLayout linearLayout6 = (LinearLayout) dialog4.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout7 = (LinearLayout) dialog4.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout8 = (LinearLayout) dialog4.findViewById(R.id.webCast);
                        // Here the sheet options get listeners that carry the callback, the
                        // StreamLink list and the index, not the holder and the movie's streams.
                        linearLayout5.setOnClickListener(new StreamOptionClickListener(which, 6, dialog4, choiceCallback, movie, streamList));
                        linearLayout6.setOnClickListener(new LinkOptionClickListener(choiceCallback, streamList, which, movie, dialog4, 6));
                        linearLayout8.setOnClickListener(new LinkActionClickListener(choiceCallback, streamList, which, movie, dialog4, 5));
                        linearLayout7.setOnClickListener(new EasyPlexLinkClickListener(choiceCallback, movie, streamList, which, dialog4, 3));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(params);
                        dialog4.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog4, 11));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(params);
                    } else {
                        // Without casting or external players, the built-in player gets the URL
                        // together with the movie's getTmdbId() value.
                        browseViewHolder.startPlayer(movie, ((StreamLink) streamList.get(which)).url, movie.getTmdbId());
                    }
                }
                return;
            }
        }

    }

}
