/*
 * Plays the picked link of a player-choice sheet in the app's own player, then hides the sheet.
 * Constructors store owner, data and item as plain objects, and kind decides at click time how
 * each is cast and where the URL comes from, so every kind needs matching argument types.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.seriedetails.QualityPickCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.episode.Episode2;
import app.episodes.Episode3;
import app.model.HomeResponse;
import links.StreamLink;
import media.MediaItem2;

/**
 * "Play in the app" button of the player-choice sheets: the chosen link plays in the app's own
 * player. The constructor used fixes which sheet the button belongs to.
 */
public final class EasyPlexClickListener2 implements View.OnClickListener {

    /** -1 latest episode, 0 latest-episodes row server, 1 genre episode, 2 featured anime, 3 serie details. */
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object item;
    public final int index;
    public final Dialog dialog;

    public EasyPlexClickListener2(EpisodeListAdapter.EpisodeViewHolder holder, Episode3 episode, String url, int position, Dialog dialog) {
        // Kind -1 keeps the URL itself in data and the episode in item.
        this(holder, url, position, episode, dialog, -1);
    }

    public EasyPlexClickListener2(QualityPickCallback owner, HomeResponse source, ArrayList streams, int position, Dialog dialog) {
        // The streams list goes to data and the response to item, the reverse of this
        // constructor's own argument order.
        this(owner, streams, position, source, dialog, 3);
    }

    public EasyPlexClickListener2(Object owner, Object data, int index, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than -1, 0, 1 and 2 takes the serie-details branch.
        switch (kind) {
            case -1:
                ((EpisodeListAdapter.EpisodeViewHolder) owner).playInEasyPlex(index, (Episode3) item, (String) data);
                break;
            case 0: {
                // The index selects among the videos of the response's first episode; index 2
                // picks the third server's link.
                Episode2 video = ((HomeResponse) data).getEpisodes().get(0).getVideos().get(index);
                DownloadQueue.DetailsHandler.playStream(((CloseDialogListener) owner).handler, (Episode3) item, video.getLink());
                break;
            }
            case 1:
                ((QualitySelectListener2) owner).viewHolder.playDirectly(index, (Episode3) item, ((StreamLink) ((ArrayList) data).get(index)).url);
                break;
            case 2:
                ((QualitySelectionCallback2) owner).owner.playLink((MediaItem2) item, ((StreamLink) ((ArrayList) data).get(index)).url);
                break;
            default: {
                QualityPickCallback callback = (QualityPickCallback) owner;
                SerieDetailsActivity.playStream(callback.host.activity, ((StreamLink) ((ArrayList) data).get(index)).url,
                        callback.cacheHelper, (HomeResponse) item, callback.callbackHandler);
                break;
            }
        }
        // The sheet hides only after the chosen branch returns without throwing.
        dialog.hide();
    }
}
