/*
 * Routes a click to one of eight actions chosen by the kind value fixed at construction, so one
 * listener class serves several dialogs and lists. The owner, payload, extra and dialog fields are
 * untyped holders, and onClick casts them back to the types that kind implies. A caller must pair
 * each kind with matching arguments, or a ClassCastException follows at click time. Most kinds
 * open a stream link through ViewUtils and then close the dialog; kind 1 starts a download and
 * kind 5 posts a comment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import app.ads.DownloadController;
import app.ads.EpisodeListAdapter;
import app.ads.QualityPickerCallback;
import app.ads.QualitySelectionCallback2;
import app.ads3.ViewUtils;
import app.cast.ui.CastDialogHolder;
import app.cast.ui.SourceSelectCallback;
import app.episodes.CommentSendObserver;
import app.episodes.CommentsUiObserver;
import app.episodes.EpisodeOptionsHolder;

import app.media.DownloadItem;
import media.MediaItem2;
import series.Episode;
import app.episodes.Episode3;
import links.StreamLink;
import seasons.SeasonGroup;
import app.episode.Episode2;
import app.ui.listeners2.MediaHolder;

import java.util.ArrayList;

public final class ActionClickListener7 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 have their own cases, and any other value falls to the
     * cast-source branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * Typed as KeyEvent.Callback so it can carry either a Dialog or, for kind 5, a RecyclerView,
     * since both implement that interface.
     */
    public final KeyEvent.Callback dialog;

    // Constructor para MediaHolder
    public ActionClickListener7(MediaHolder host, DownloadItem server, String alias, Dialog dialog) {
        // The download item goes into extra and the alias string into payload, which is where case
        // 1 reads them back, although the parameter order differs.
        this.kind = 1;
        this.owner = host;
        this.extra = server;
        this.payload = alias;
        this.dialog = dialog;
    }

    // Constructor general para los demás casos
    public ActionClickListener7(Object owner, Object payload, Object extra, KeyEvent.Callback dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Kind 0 opens one URL string rather than an entry from a list and passes true as
                // the last flag; it dismisses the dialog, while the other dialog kinds only hide
                // it.
                StreamingSourceAdapter p = (StreamingSourceAdapter) this.owner;
                String url = (String) this.payload; Episode ep = (Episode) this.extra; Dialog d = (Dialog) this.dialog;
                ViewUtils.openEpisodeLink(p.context, url, p.media, p.settingsRepo, ep, true); d.dismiss(); break;
            }
            case 1: {
                MediaHolder h = (MediaHolder) this.owner; DownloadItem item = (DownloadItem) this.extra;
                String qual = (String) this.payload; Dialog d = (Dialog) this.dialog;
                h.startDownload(item, qual); d.hide(); break;
            }
            case 2: {
                QualitySelectionCallback2 cb = (QualitySelectionCallback2) this.owner; ArrayList links = (ArrayList) this.payload;
                MediaItem2 item = (MediaItem2) this.extra; Dialog d = (Dialog) this.dialog;
                DownloadController.DownloadHandler h = cb.handler;
                // Always takes the first link and the first episode of the first season, so an
                // empty link, season or episode list throws IndexOutOfBoundsException before the
                // dialog is hidden.
                ViewUtils.openSeasonEpisodeLink(h.controller.context, ((StreamLink) links.get(0)).url, (Episode) ((SeasonGroup) item.getSeasons().get(0)).getEpisodes().get(0), h.controller.settingsRepo);
                d.hide(); break;
            }
            case 3: {
                DownloadController.DownloadHandler.DownloadOptionHandler opt = (DownloadController.DownloadHandler.DownloadOptionHandler) this.owner; ArrayList links = (ArrayList) this.payload;
                MediaItem2 item = (MediaItem2) this.extra; Dialog d = (Dialog) this.dialog;
                // Uses the first link only; an empty list throws before hide runs.
                DownloadController.DownloadHandler h = opt.handler; ViewUtils.openMediaLink(h.controller.context, item, h.controller.settingsRepo, ((StreamLink) links.get(0)).url);
                d.hide(); break;
            }
            case 4: {
                QualityPickerCallback cb = (QualityPickerCallback) this.owner; ArrayList links = (ArrayList) this.payload;
                Episode3 ep = (Episode3) this.extra; Dialog d = (Dialog) this.dialog;
                QualityPickerCallback h = cb; EpisodeListAdapter.EpisodeViewHolder ch = h.holder;
                ViewUtils.openAnimeEpisodeLink(ch.adapter.context, ((StreamLink) links.get(0)).url, ep, ch.adapter.settingsRepo);
                d.hide(); break;
            }
            case 5: {
                CommentsUiObserver cb = (CommentsUiObserver) this.owner; EditText et = (EditText) this.payload;
                Integer id = (Integer) this.extra; RecyclerView rv = (RecyclerView) this.dialog;
                // getClass() throws NullPointerException when the observer is null, so nothing is
                // read from the text field in that case.
                cb.getClass();
                // An empty text is not sent; the toast branch asks the user to type a comment
                // instead.
                if (et.getText() != null && et.getText().length() > 0) {
                    // The id is sent as its decimal string; the request runs on the io scheduler
                    // and its result arrives on the main thread, where CommentSendObserver
                    // receives the field, id and list.
                    cb.holder.episodeRepository.sessionApi.addComment(et.getText().toString(), String.valueOf(id))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new CommentSendObserver(cb, et, id, rv));
                } else {
                    // Length 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(cb.holder.context, R.string.type_to_comment, 0).show();
                }
                break;
            }
            case 6: {
                EpisodeOptionsHolder cb = (EpisodeOptionsHolder) this.owner; ArrayList links = (ArrayList) this.payload;
                Episode ep = (Episode) this.extra; Dialog d = (Dialog) this.dialog;
                ViewUtils.openEpisodeStreamLink(cb.viewHolder.adapter.context, ((StreamLink) links.get(0)).url, ep, cb.viewHolder.adapter.settingsRepo);
                d.hide(); break;
            }
            default: {
                // Uses the first link and the item's first video as the episode, so an item with
                // no videos or an empty link list throws before the dialog is hidden.
                SourceSelectCallback cb = (SourceSelectCallback) this.owner; ArrayList links = (ArrayList) this.payload;
                MediaItem2 item = (MediaItem2) this.extra; Dialog d = (Dialog) this.dialog;
                CastDialogHolder o = cb.outer;
                ViewUtils.openMediaStreamLink(o.confirm.host.context, ((StreamLink) links.get(0)).url, item, (Episode2) item.getVideos().get(0));
                d.hide(); break;
            }
        }
    }
}
