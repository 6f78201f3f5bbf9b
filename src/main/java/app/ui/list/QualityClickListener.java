/*
 * Reacts to a pick in a quality list whose entries are StreamLink objects, looked up by the index
 * the dialog reports. The option value set at construction decides the outcome. 0 opens the
 * download options for a download row, and 1 restarts the running player on the picked URL. Any
 * other value casts or plays a favourites item. handler and target are cast to the types that
 * branch expects, so the option must match the objects passed in, or onClick throws
 * ClassCastException.
 */
package app.ui.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.z_2;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.Session;

import details.EasyPlexClickListener2;

import dialogs.DialogUtils;

import media.MediaItem2;

import resolver.LinkDialogBuilder;

import links.StreamLink;

import app.ui.listeners.DialogClickListener3;
import app.ui.listeners.PlayerActionListener;
import app.ui.listeners.StreamActionListener;

import timber.log.Timber;

import playback.PlaybackRequest;

import player.PlayerController;

import app.ads2.PlayerCallback;
import app.ads2.PlayerLinkAdapter;

import app.search.FavouritesAdapter;

import app.episode.Episode2;

import java.util.ArrayList;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final LinkDialogBuilder.ClickHandlerBase handler;
    public final Object target;
    /**
     * Holds StreamLink entries in the same order as the dialog's labels, which is why onClick can
     * index it with which.
     */
    public final ArrayList options;

    public QualityClickListener(LinkDialogBuilder.ClickHandlerBase handler, Object target, ArrayList options, int option) {
        this.option = option;
        this.handler = handler;
        this.target = target;
        this.options = options;
    }

    /**
     * Player constructor: always option 1, with the player callback as handler and the link whose
     * embed the new request will carry.
     */
    public QualityClickListener(PlayerCallback handler, ArrayList options, Episode2 target) {
        this.option = 1;
        this.handler = handler;
        this.options = options;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.option) {
            case 0:
                // handler must be the StreamSelectCallback that built this listener; its parent
                // row supplies the context for the options dialog.
                StreamSelectCallback handler = (StreamSelectCallback) this.handler;
                Episode2 link = (Episode2) this.target;
                DownloadListAdapter.DownloadViewHolder.showDownloadOptions(handler.parent, link, ((StreamLink) this.options.get(which)).url);
                // The picked URL is also logged at debug level through Timber.
                String info = (((StreamLink) this.options.get(which)).url);
                Object[] obj = new Object[0];
                Timber.d(info, obj);
                return;
            case 1:
                PlayerCallback handler1 = (PlayerCallback) this.handler;
                Episode2 target1 = (Episode2) this.target;
                PlayerLinkAdapter.PlayerLinkClickHandler options1 = (PlayerLinkAdapter.PlayerLinkClickHandler) handler1.parent;
                PlayerLinkAdapter adapter = options1.outer();
                // Apart from the null arguments, the picked URL and target1's embed, every value
                // is read back from the player controller's current state. The new request
                // therefore keeps subtitles, speed index, counters and the other session values,
                // and changes only the source.
                String str4 = ((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getContentId();
                String str5 = ((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getSubtitleUrl();
                String str7 = ((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getPlayerSource();
                String str8 = ((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getSelectSubsLabel();
                String str9 = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getVideoUri());
                PlaybackRequest paramMap = PlaybackRequest.create(str4, str5, str8, str7, (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getQuality()), ((StreamLink) this.options.get(which)).url, str9, null, null, null, (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getEpisodeName()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getEpisodeUrl()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getEmbedUrl()), null, (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).bufferCount.get()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getEpisodeName()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getSelectedSpeedIndex()), target1.getEmbed(), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getStreamId()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getNextTitle()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).playCount.get()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).introEndSeconds.get()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getMediaType()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getServer()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).volumeLevel.get()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getSourceUrl()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).getUserAgent()), (((PlayerController) ((EasyPlexMainPlayer) adapter.playerCallbacks).getPlayerController()).retryCount.get()));
                // The request is stored on the adapter first; the player is then told to play it,
                // and the host is told that the media changed.
                adapter.mediaModel = paramMap;
                ((EasyPlexMainPlayer) adapter.playerCallbacks).playMedia(paramMap);
                ((EasyPlexMainPlayer) adapter.playerHost).onMediaChanged();

                return;
            default:
                // Any option other than 0 or 1 ends here, and it expects a favourites
                // SeasonDetailCallback as handler and a MediaItem2 as target.
                FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback handler2 = (FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback) this.handler;
                MediaItem2 target2 = (MediaItem2) this.target;
                FavouritesAdapter.FavouritesClickHandler options2 = (FavouritesAdapter.FavouritesClickHandler) handler2.outer;
                Session session = z_2.d(options2.outer().context);
                // With a connected cast session the picked URL goes to the cast device and no
                // local player is offered.
                if (session != null && session.isConnected()) {
                    options2.castStream(target2, ((StreamLink) this.options.get(which)).url);
                } else {
                    final FavouritesAdapter adapter2 = options2.outer();
                    // A player-chooser setting of 1 lets the user choose a player from the
                    // dialog_bottom_stream layout; any other value plays at once, passing the
                    // item's premium value.
                    if (adapter2.configHolder.getSettings().getPlayerChooser()==1) {
                        Dialog dialog = new Dialog(adapter2.context);
                        WindowManager.LayoutParams dialogParam = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                        android.support.v4.media.b_2.i(dialog, dialogParam);
                        dialogParam.gravity = 80;
                        dialogParam.width = -1;
                        dialogParam.height = -1;
                        final LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        final LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        final LinearLayout easyPlexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        final LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // All four options receive the same options list, index, item and dialog,
                        // so whichever one is tapped acts on the same picked link.
                        vlcLayout.setOnClickListener(new EasyPlexClickListener2(handler2, this.options, which, target2, dialog, 4));
                        mxPlayerLayout.setOnClickListener(new StreamActionListener(which, 10, dialog, handler2, target2, this.options));
                        webCastLayout.setOnClickListener(new PlayerActionListener(handler2, this.options, which, target2, dialog, 6));
                        easyPlexLayout.setOnClickListener(new DialogClickListener3(handler2, target2, this.options, which, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(dialogParam);
                        DialogUtils.attachCloseButton(dialog, 14, dialog.findViewById(R.id.bt_close), dialogParam);
                    } else {
                        options2.playStream(target2, ((StreamLink) this.options.get(which)).url, target2.getPremium());
                    }
                }
                return;
        }
    }
}
