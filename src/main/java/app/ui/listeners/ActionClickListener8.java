/*
 * Routes a click in a comment box or a stream-source dialog to the action chosen by kind. Kind 0
 * posts a comment through the activity's data service on a background scheduler. Kinds 1 to 9 and
 * the default each cast target, payload and extra to that case's types, open a link with a
 * ViewUtils method and then close the dialog. The link is either a String passed in or the url of
 * the first StreamLink in a list, never another index.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import app.ads.AdHost;
import ads.AdItem;
import app.ads.DownloadController;
import app.ads.DownloadListAdapter;
import app.ads.StreamPickerCallback;
import app.ads.DownloadQueue;
import app.ads3.ViewUtils;
import app.cast.ui.SourceSelectCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDetailsController;
import app.episodes.EpisodeOptionsHolder;
import series.Episode;
import app.episodes.Episode3;
import links.StreamLink;
import media.MediaItem2;
import seasons.SeasonGroup;
import app.cast.ui.EmbedPlayerHost;

import java.util.ArrayList;

final public class ActionClickListener8 implements View.OnClickListener {

    /**
     * Chooses the case in onClick; 0 to 9 are explicit, and any other value runs the default
     * branch.
     */
    final public int kind;
    final public Object target;
    final public Object payload;
    final public Object extra;
    /**
     * Typed KeyEvent.Callback because both Dialog and View implement it: kind 0 stores a
     * RecyclerView here and the other kinds store a Dialog.
     */
    final public KeyEvent.Callback callbackView;

    /**
     * General constructor: each argument must match the types that the case for kind casts to, or
     * the click fails with ClassCastException.
     */
    public ActionClickListener8(Object target, Object payload, Object extra, KeyEvent.Callback callbackView, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.callbackView = callbackView;
    }

    /**
     * The String goes into the extra field and the item into the payload field; onClick reads them
     * back as data and item.
     */
    public ActionClickListener8(Object target, String data, Object item, Dialog dialog, int kind) {

        this.kind = kind;
        this.target = target;
        this.extra = data;
        this.payload = item;
        this.callbackView = dialog;
    }

    @Override
    public void onClick(View v) {
        // The locals are renamed from the fields: data is the extra field, item is the payload
        // field and extra is the target field. Each case's casts follow these local names, not the
        // field names.
        KeyEvent.Callback dialog = this.callbackView;
        Object data = this.extra;
        Object item = this.payload;
        Object extra = this.target;
        switch (this.kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) extra;
                EditText commentInput = (EditText) item;
                String itemId = (String) data;
                RecyclerView recyclerView = (RecyclerView) dialog;
                // Blank input is refused with a message. The text is read again for the call
                // rather than kept from this check.
                if (!TextUtils.isEmpty(commentInput.getText().toString())) {
                    // The comment is sent on the computation scheduler and its result is observed
                    // on the main thread. There CommentSubscriber receives the activity, the input
                    // field, the item id and the list.
                    activity.dataManager.service.addComment(commentInput.getText().toString(), itemId).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommentSubscriber(activity, commentInput, itemId, recyclerView));
                } else {
                    ViewUtils.showMessage(activity.getApplicationContext(), activity.getString(R.string.type_comment));
                }
                break;
            }
            case 1: {
                StreamSourceHolder cb = (StreamSourceHolder) extra;
                ArrayList streamLinks = (ArrayList) item;
                Episode episode = (Episode) data;
                Dialog dialog2 = (Dialog) dialog;
                StreamingSourceAdapter.StreamingSourceHolder sourceHolder = cb.holder;
                // Only the first stream link is used, so an empty list throws
                // IndexOutOfBoundsException before the dialog is hidden.
                ViewUtils.openSeasonEpisode(sourceHolder.outer.context, ((StreamLink) (streamLinks.get(0))).url, episode, sourceHolder.outer.configHolder);
                dialog2.hide();


            }
            break;
            case 2:
                StreamPickerCallback holder = (StreamPickerCallback) extra;
                ArrayList arrayList = (ArrayList) item;
                Episode3 episode2 = (Episode3) data;
                Dialog alertDialog = (Dialog) dialog;
                DownloadQueue.DetailsHandler downloadHandler = holder.holder;
                // Same first-link rule as kind 1, but for an Episode3 through openEpisodeLink,
                // using the context and settings of the download queue owner.
                ViewUtils.openEpisodeLink(downloadHandler.owner.context, ((StreamLink) arrayList.get(0)).url, episode2, downloadHandler.owner.settings);
                alertDialog.hide();

                break;
            case 3:
                DownloadListAdapter.DownloadHandler downloadHandler2 = (DownloadListAdapter.DownloadHandler) extra;
                String link = (String) data;
                MediaItem2 mediaItem = (MediaItem2) item;
                Dialog alertDialog2 = (Dialog) dialog;
                DownloadListAdapter downloadListAdapter = downloadHandler2.outer;
                // The link arrives as a String, while the episode is always the first episode of
                // the first season of the media item.
                ViewUtils.openFirstEpisode(downloadListAdapter.context, link, (Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0), downloadListAdapter.settings);
                alertDialog2.hide();

                break;
            case 4:
                DownloadListAdapter.DownloadHandler.DownloadSourceHandler downloadSourceHandler = (DownloadListAdapter.DownloadHandler.DownloadSourceHandler) extra;
                ArrayList streamList2 = (ArrayList) item;
                MediaItem2 anime3 = (MediaItem2) data;
                Dialog show2 = (Dialog) dialog;
                // Reaches the adapter through two outer links: from the source handler to the
                // download handler, then to the adapter.
                DownloadListAdapter.DownloadHandler parentHandler = downloadSourceHandler.outer;
                ViewUtils.openFirstEpisode(parentHandler.outer.context, ((StreamLink) streamList2.get(0)).url, (Episode) ((SeasonGroup) anime3.getSeasons().get(0)).getEpisodes().get(0), parentHandler.outer.settings);

                show2.hide();

                break;
            case 5:
                AdHost.AdHolder adHolder = (AdHost.AdHolder) extra;
                String episodeStream = (String) data;
                Episode3 episode2Stream = (Episode3) item;
                Dialog show3 = (Dialog) dialog;
                AdHost adapter = adHolder.outer;
                // The link string and the Episode3 are used as given, with no list lookup.
                ViewUtils.openEpisodeLink(adapter.context, episodeStream, episode2Stream, adapter.settings);

                show3.hide();

                break;
            case 6:
                AdItem adItem = (AdItem) extra;
                ArrayList streamList3 = (ArrayList) item;
                Episode3 episode4Button = (Episode3) data;
                Dialog show4 = (Dialog) dialog;
                AdHost.AdHolder adapter2 = adItem.holder;
                ViewUtils.openItemEpisode(adapter2.outer.context, ((StreamLink) streamList3.get(0)).url, episode4Button, adapter2.outer.settings);

                show4.hide();

                break;
            case 7:
                EpisodeAdapter episodeHolder = (EpisodeAdapter) extra;
                String downloadLink = (String) data;
                Episode episode3 = (Episode) item;
                Dialog dialog3 = (Dialog) dialog;
                // Passes the adapter's media and settings, the episode and the flag true to
                // openEpisode, and dismisses the dialog rather than hiding it.
                ViewUtils.openEpisode(episodeHolder.context, downloadLink, episodeHolder.media, episodeHolder.settings, episode3, true);

                dialog3.dismiss();

                break;
            case 8:
                EpisodeOptionsHolder optionsHolder = (EpisodeOptionsHolder) extra;
                ArrayList streamList4 = (ArrayList) item;
                Episode episode6 = (Episode) data;
                Dialog dialog4 = (Dialog) dialog;
                EpisodeAdapter.EpisodeViewHolder adp = optionsHolder.holder;
                ViewUtils.openListEpisode(adp.outer.context, ((StreamLink) streamList4.get(0)).url, episode6, adp.outer.settings);

                dialog4.hide();

                break;
            case 9:
                EpisodeDetailsController detailsController = (EpisodeDetailsController) extra;
                ArrayList streamList5 = (ArrayList) item;
                Episode3 episode7 = (Episode3) data;
                Dialog dialog5 = (Dialog) dialog;
                // The link is read before the dialog closes, so an empty list throws and leaves
                // the dialog open.
                String streamingLink = ((StreamLink) streamList5.get(0)).url;
                EpisodeDetailsActivity ctx = detailsController.activity;
                ViewUtils.openDetailEpisode(ctx, streamingLink, episode7, ctx.settings);

                dialog5.hide();

                break;
            // Kind 10 and every other value land here.
            default:
                SourceSelectCallback sourceCallback = (SourceSelectCallback) extra;
                ArrayList streamList6 = (ArrayList) item;
                MediaItem2 media = (MediaItem2) data;
                Dialog dialog6 = (Dialog) dialog;
                // The host is reached from the callback through its outer object's handler.
                EmbedPlayerHost itemHandler = sourceCallback.outer.handler.host;
                Context context = itemHandler.context;
                String link2 = ((StreamLink) streamList6.get(0)).url;
                ViewUtils.openMediaLink(context, media, itemHandler.settings, link2);

                dialog6.hide();
        }
    }
}
