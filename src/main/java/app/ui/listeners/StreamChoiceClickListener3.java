/*
 * Handles a choice in a stream-selection dialog, where index is the chosen entry and position is
 * the episode's place in its list. Kind 0 takes a StreamingSourceHolder and a CastSession. It
 * reads the link from the episode, may overwrite global request headers, then goes to an embed
 * activity, a link resolver, a cast session, a bottom-sheet player chooser or the in-app player.
 * Any other kind takes an EpisodeOptionsHolder and a list of StreamLink. It reads URLs from that
 * list, skips the embed checks and asks the shared CastContext for the current session.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads3.AppConstants;
import resolver.LinkDialogBuilder;
import app.episodes.EpisodeOptionsHolder;
import series.Episode;
import links.StreamLink;
import dialogs.DialogUtils;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public final class StreamChoiceClickListener3 implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Episode item;
    public final int position;
    /**
     * Holds a CastSession for kind 0 and an ArrayList of StreamLink for every other kind; a
     * mismatch fails at the cast.
     */
    public final Object extra;
    public final int kind;

    public StreamChoiceClickListener3(
            Object owner,
            Episode item,
            Object extra,
            int position,
            int kind
    ) {
        this.owner = owner;
        this.item = item;
        this.extra = extra;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        switch (kind) {
            case 0: {
                final StreamingSourceAdapter.StreamingSourceHolder this$0 = (StreamingSourceAdapter.StreamingSourceHolder) owner;
                final CastSession castSession = (CastSession) extra;
                final int position = this.position;
                final Episode item = this.item;
                // The static USER_AGENT and REFERER change only when the chosen link has a
                // non-empty value. Otherwise the values set by an earlier link stay in place for
                // later requests.
                if (item.getLinks().get(index).getUserAgent() != null && !item.getLinks().get(index).getUserAgent().isEmpty()) {
                    AppConstants.USER_AGENT = item.getLinks().get(index).getUserAgent();
                }
                if (item.getLinks().get(index).getReferer() != null && !item.getLinks().get(index).getReferer().isEmpty()) {
                    AppConstants.REFERER = item.getLinks().get(index).getReferer();
                }
                // The order of the tests matters. A link of type 1 always goes to EmbedActivity
                // even if isEmbed is also 1, and casting is tried only for links that are neither.
                if (item.getLinks().get(index).getType() == 1) {
                    Intent intent = new Intent(this$0.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", item.getLinks().get(index).getUrl());

                    this$0.adapter.context.startActivity(intent);

                } else if (item.getLinks().get(index).getIsEmbed() == 1) {

                    // A new LinkDialogBuilder replaces the adapter's previous one on every click.
                    // The static sharedDialog is reassigned only when a cast key exists and the
                    // resolver is enabled; otherwise it keeps its earlier value.
                    this$0.adapter.linkDialog = new LinkDialogBuilder(this$0.adapter.context);

                    if (this$0.adapter.adConfig.getConfig().getCastKey() != null && !ComponentHelper.isResolverDisabled(this$0.adapter.adConfig)) {
                        LinkDialogBuilder.sharedDialog = DialogUtils.create(this$0.adapter.adConfig, this$0.adapter.linkDialog);
                    }

                    LinkDialogBuilder.linkTag = AppConstants.LINK_TAG;
                    // The listener is attached before load() starts, so the resolved links have a
                    // receiver.
                    this$0.adapter.linkDialog.listener = new StreamSourceListener(this$0, item, index);
                    this$0.adapter.linkDialog.load(item.getLinks().get(index).getUrl());

                } else if (castSession != null && castSession.isConnected()) {
                    this$0.castStream(item, castSession, item.getLinks().get(index).getUrl());

                } else if (this$0.adapter.adConfig.getConfig().getPlayerType() == 1) {
                    // Player type 1 opens a bottom sheet from dialog_bottom_stream; its layout
                    // params are built from the window value returned by e_2.f.
                    Dialog dialog2 = new Dialog(this$0.adapter.context);
                    WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0,
                            androidx.activity.result.e_2.f(dialog2, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog2, layoutParams);
                    // The sheet is anchored to the bottom and stretched to match the parent in
                    // both directions.
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout plex = dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog2.findViewById(R.id.webCast);

                    // Each player option gets its own listener carrying the holder, episode, link
                    // index and dialog, so the handler can dismiss the sheet; only the easyplex
                    // option also receives the episode position.
                    vlc.setOnClickListener(new AdShowClickListener(this$0, item, index, dialog2, 0));
                    mxPlayer.setOnClickListener(new DialogButtonClickListener(this$0, item, index, dialog2, 0));

                    webCast.setOnClickListener(new DialogActionClickListener(this$0, item, index, dialog2, 0));
                    plex.setOnClickListener(new ServerClickListener(position, index, dialog2, item, this$0));

                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);

                    View bt_close = dialog2.findViewById(R.id.bt_close);
                    // DismissDialogClickListener kind 1 is the close button's handler; show() and
                    // setAttributes then run a second time with the same params.
                    bt_close.setOnClickListener(new DismissDialogClickListener(dialog2, 1));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);

                } else {
                    // The fallback plays in the app's own player, passing the episode position,
                    // the chosen link object and its URL.
                    String serverUrl = item.getLinks().get(index).getUrl();
                    this$0.playInPlayer(position, item, item.getLinks().get(index), serverUrl);
                }
                break;
            }
            default: {
                final EpisodeOptionsHolder this$0 = (EpisodeOptionsHolder) owner;
                final Episode episode = item;
                final ArrayList<StreamLink> list = (ArrayList<StreamLink>) extra;
                final int position1 = position;

                // Unlike kind 0, the session is looked up from the shared CastContext when the
                // click happens rather than supplied at construction.
                final CastSession castSession = CastContext.getSharedInstance().getSessionManager()
                        .getCurrentCastSession();

                if (castSession != null && castSession.isConnected()) {
                    // The URL comes from the supplied list at index, not from the episode's own
                    // links.
                    this$0.viewHolder.castEpisode(episode, castSession, list.get(index).url);

                } else if (this$0.viewHolder.adapter.adConfig.getConfig().getPlayerType() == 1) {
                    Dialog dialog2 = new Dialog(this$0.viewHolder.adapter.context);
                    WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0,
                            androidx.activity.result.e_2.f(dialog2, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog2, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout plex = dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog2.findViewById(R.id.webCast);

                    // The numbers passed to these listeners (11, 7, 10, 1) select branches inside
                    // those listener classes.
                    vlc.setOnClickListener(new StreamActionListener(index, 11, dialog2, this$0, episode, list));

                    mxPlayer.setOnClickListener(new PlayerActionListener(this$0, list, index, episode, dialog2, 7));
                    webCast.setOnClickListener(new DialogClickListener3(index, 10, dialog2, this$0, episode, list));

                    plex.setOnClickListener(new SourceSelectListener(this$0, episode, position1, list, index, dialog2, 1));

                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);

                    View bt_close = dialog2.findViewById(R.id.bt_close);
                    bt_close.setOnClickListener(new DialogDismissListener2(dialog2, 11));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);

                } else {
                    String url = list.get(index).url;
                    // The link object comes from episode.getLinks() at position1, while the URL
                    // comes from the list at index.
                    this$0.viewHolder.playInPlayer(position1, episode, episode.getLinks().get(position1), url);
                }
            }
        }
    }
}
