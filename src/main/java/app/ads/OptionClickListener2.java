/*
 * Handles a pick from a list dialog of links. The kind value selects one of three flows, and each
 * flow reads the three untyped constructor arguments as different classes. Kind 0 either shows a
 * bottom sheet of player choices for an episode source or starts playback at once, depending on
 * the player-chooser setting. Kind 1 builds a new playback request inside a running player from
 * the chosen link and plays it. Any other kind handles a download pick: external links open in
 * another app, resolvable links go through a link resolver that reports back to a callback, and
 * the rest go straight to the adapter.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.ads2.PlayerFragment;
import app.ads2.VideoCallback;
import app.ads3.AppConstants;
import app.ads3.DialogHelper;
import app.episodes.ServerLinkCallback;
import app.episodes.SourceLinkCallback;
import dialogs.DialogUtils;
import playback.PlaybackRequest;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import links.StreamLink;
import resolver.LinkDialogBuilder;
import app.ui.listeners.ComponentHelper;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.RewardedAdClickListener2;
import app.ui.listeners.StreamOptionListener;
import player.PlayerController;

public final class OptionClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value for the download flow.
     */
    public final int kind;
    /**
     * Holds a QualitySelectionCallback, a VideoCallback or an EpisodeAdapter, depending on kind.
     */
    public final Object first;
    /**
     * The dialog's link list. The clicked index selects the entry, so the index must be below the
     * list size or get throws.
     */
    public final List items;
    /**
     * Holds the episode, which is an Episode3, an Episode2 or an Episode depending on kind.
     */
    public final Object second;

    public OptionClickListener2(Object first, List items, Object second, int kind){
        this.kind = kind;
        this.first = first;
        this.items = items;
        this.second = second;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind){
            case 0:
                QualitySelectionCallback callback = (QualitySelectionCallback) first;
                ArrayList<StreamLink> sources = (ArrayList<StreamLink>) items;
                Episode3 episode = (Episode3) second;
                EpisodeAdapter.EpisodeViewHolder presenter = callback.holder;
                // A player-chooser setting of 1 shows the sheet of player options. Any other value
                // skips the sheet and plays the chosen source URL directly.
                if (presenter.owner.settings.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(presenter.owner.context);
                    WindowManager.LayoutParams wlp  = DialogUtils.buildLayoutParams(0, androidx.activity.result.e_2.f(dialog, Window.FEATURE_NO_TITLE,
                            R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog, wlp);

                    LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    LinearLayout easyPlexPlayer = dialog.findViewById(R.id.easyplexPlayer);

                    // Each option listener gets the same callback, source list, clicked index,
                    // episode and dialog. The trailing int is passed through as a mode value for
                    // that listener class.
                    vlcPlayer.setOnClickListener(new RewardedAdClickListener2(
                            callback,
                            sources,
                            which,
                            episode, dialog,3));
                    mxPlayer.setOnClickListener(new DialogChoiceClickListener(
                            callback,
                            sources,
                            which,
                            episode,
                            dialog, 1));
                    webCast.setOnClickListener(new ClickActionListener(which,0, dialog, callback, episode, sources));

                    easyPlexPlayer.setOnClickListener(new StreamOptionListener(callback, episode, sources, which, dialog,1 ));
                    // Gravity and size are written into wlp before show, and the attributes are
                    // applied to the dialog window after show. The sheet sits at the bottom and
                    // fills the width and height.
                    wlp.gravity = Gravity.BOTTOM;
                    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.show();
                    dialog.getWindow().setAttributes(wlp);

                    // Wires the close button of the sheet using the same layout params.
                    DialogUtils.bindCloseButton(dialog, 4, dialog.findViewById(R.id.bt_close), wlp);
                } else {
                    // Plays sources.get(which).url through the holder's static helper for this
                    // episode.
                    EpisodeAdapter.EpisodeViewHolder.startPlayer(presenter, episode, sources.get(which).url);
                }
                break;
            case 1:
                VideoCallback callback2 = (VideoCallback) first;
                ArrayList<StreamLink> sources2 = (ArrayList<StreamLink>) items;
                Episode2 item = (Episode2) second;
                PlayerFragment.PlayerHolder presenter2 = callback2.holder;
                // Builds a new request that keeps the content id, subtitle label, player source,
                // quality and video URI read from the running player controller. It swaps in the
                // chosen link's url and takes server, header, user agent and extra from the chosen
                // episode. The remaining arguments are null or zero. The request is stored on the
                // owner before playMedia, and then the player is refreshed.
                presenter2.owner.mediaModel = PlaybackRequest.create(((PlayerController)((EasyPlexMainPlayer)
                                        presenter2.owner.playerHost).getPlayerController()).getContentId(),
                                null, ((PlayerController)((EasyPlexMainPlayer)
                                        presenter2.owner.playerHost).getPlayerController()).getSelectSubsLabel(),
                                ((PlayerController)((EasyPlexMainPlayer)
                                        presenter2.owner.playerHost).getPlayerController()).getPlayerSource(),
                                ((PlayerController)((EasyPlexMainPlayer)
                                        presenter2.owner.playerHost).getPlayerController()).getQuality(), sources2.get(which).url,
                                String.valueOf((((PlayerController)((EasyPlexMainPlayer)
                                        presenter2.owner.playerHost).getPlayerController()).getVideoUri())),
                                null, null, null, null, null, null, null,
                                null,
                                null, null, item.getServer(), null, null, 0, 0, null, null, 0.0F,
                                item.getHeader(), item.getUserAgent(), item.getExtra());
                ((EasyPlexMainPlayer) presenter2.owner.playerHost).playMedia(presenter2.owner.mediaModel);
                ((EasyPlexMainPlayer)presenter2.owner.playerActivity).refreshPlayer();
                break;
            default:
                // Download flow: the adapter supplies the context, the settings and the resolver
                // slot, and every entry in items is cast to Episode2.
                app.episodes.EpisodeAdapter adapter = (app.episodes.EpisodeAdapter) first;
                Episode ep = (Episode) second;
                // An entry whose noDownload value is 1 is blocked, and a dialog explaining that
                // download is unavailable is shown instead.
                if (((Episode2) items.get(which)).getNoDownload() != 1) {
                    // The two branches differ only for non-external entries. With download option
                    // 1, resolved links go to SourceLinkCallback and direct links to handleLink.
                    // Otherwise, resolved links go to ServerLinkCallback and direct links to
                    // handleFallbackLink.
                    if (adapter.settingsRepo.getSettings().getDownloadOption() == 1) {
                        // External entries hand the raw link to whatever app handles ACTION_VIEW
                        // for that URI.
                        if (((Episode2) items.get(which)).getExternal() == 1) {
                            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((Episode2) items.get(which)).getLink())));
                        } else if (((Episode2) items.get(which)).getResolvable() == 1) {
                            // A new resolver replaces any earlier one on the adapter. Its listener
                            // is set before resolve is called, so the result has a receiver.
                            adapter.streamResolver = new LinkDialogBuilder(adapter.context);
                            if (adapter.settingsRepo.getSettings().getResolverKey() != null
                                    && !ComponentHelper.isResolverDisabled(adapter.settingsRepo)) {
                                // The resolver key and base URL are static on LinkDialogBuilder,
                                // so they apply to every resolver instance, not only this one. The
                                // key is set only when one is configured and resolving is not
                                // disabled; otherwise any earlier static value stays.
                                LinkDialogBuilder.resolverKey =
                                        DialogUtils.buildResolverKey(adapter.settingsRepo, adapter.streamResolver);
                            }

                            LinkDialogBuilder.baseUrl = AppConstants.BASE_URL;
                            adapter.streamResolver.listener = new SourceLinkCallback(adapter, ep, items, which);
                            adapter.streamResolver.resolve(((Episode2) items.get(which)).getLink());
                        } else {
                            adapter.handleLink(ep, ((Episode2) items.get(which)).getLink(), (Episode2) items.get(which));
                        }
                    } else if (((Episode2) items.get(which)).getExternal() == 1) {
                        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(((Episode2) items.get(which)).getLink())));
                    } else if (((Episode2) items.get(which)).getResolvable() == 1) {
                        adapter.streamResolver = new LinkDialogBuilder(adapter.context);
                        if (adapter.settingsRepo.getSettings().getResolverKey() != null
                                && !ComponentHelper.isResolverDisabled(adapter.settingsRepo)) {
                            LinkDialogBuilder.resolverKey =
                                    DialogUtils.buildResolverKey(adapter.settingsRepo, adapter.streamResolver);
                        }

                        LinkDialogBuilder.baseUrl = AppConstants.BASE_URL;
                        adapter.streamResolver.listener = new ServerLinkCallback(adapter, ep, items, which);
                        adapter.streamResolver.resolve(((Episode2) items.get(which)).getLink());

                    } else {
                        // Neither external nor resolvable: the raw link and its entry go to the
                        // adapter's fallback handler together with the episode.
                        adapter.handleFallbackLink(ep, ((Episode2) items.get(which)).getLink(), (Episode2) items
                                .get(which));
                    }
                } else {
                    DialogHelper.showNoDownloadDialog(adapter.context, adapter.context.getString(R.string.about_no_stream_download));
                }
                break;
        }
    }
}
