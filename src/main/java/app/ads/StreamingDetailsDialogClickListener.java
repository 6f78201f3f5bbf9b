/*
 * Handles button clicks in streaming-detail dialogs. actionId picks the action, and the untyped
 * owner, items and extra are cast for it. Action 0 opens the first stream link for the first
 * server of the first season. Action 2 opens it for the first episode, and any other actionId
 * besides 1 plays it for the first episode; each of these hides the dialog. Action 1 posts the
 * dialog's text as a comment through the view model and watches the result.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;

import java.util.ArrayList;

import androidx.fragment.app.RxOutline;
import androidx.lifecycle.MutableLiveData;

import app.ads3.ViewUtils;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.cast.ui.StreamQualityListener;
import consumers.ConsumerAdapter;
import app.genres.ObserverWrapper;
import media.MediaItem2;
import app.model.HomeResponse;
import reports.MovieDetailState;
import consumers.ErrorConsumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import seasons.SeasonGroup;
import series.Episode;
import links.StreamLink;
import io.reactivex.disposables.Disposable;

public final class StreamingDetailsDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;
    public final Object items;
    public final Object extra;
    public final Dialog dialog;

    public StreamingDetailsDialogClickListener(Object owner, Object items, Object extra, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.items = items;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every actionId other than 0, 1 and 2 reaches the default branch, which casts owner to
        // StreamQualityListener.
        switch (actionId) {
            case 0: {
                DownloadController.DownloadHandler.DownloadSourceHandler downloadSourceHandler = (DownloadController.DownloadHandler.DownloadSourceHandler) owner;
                ArrayList arrayList = (ArrayList) items;
                MediaItem2 mediaItem2 = (MediaItem2) extra;
                Dialog bottomSheetDialog = dialog;
                DownloadController.DownloadHandler downloadHandler = downloadSourceHandler.parent;
                // Only index 0 of the link list and of the first season's server list is read, so
                // both must be non-empty.
                ViewUtils.openLink(downloadHandler.outer.context, ((StreamLink) arrayList.get(0)).url, (Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getServers().get(0), downloadHandler.outer.settings);
                bottomSheetDialog.hide();
                return;
            }
            case 1: {
                StreamingetailsActivity streamingDetailsActivity = (StreamingetailsActivity) owner;
                EditText editText = (EditText) items;
                String str = (String) extra;
                Dialog dialog1 = dialog;
                editText.getText();
                // Only a null Editable skips posting. Empty text is still sent as a comment.
                if (editText.getText() != null) {
                    StreamingDetailViewModel streamingDetailsViewModel = streamingDetailsActivity.viewModel;
                    String obj = editText.getText().toString();
                    // The comment is tied to the current profile's user id, with str from extra as
                    // the second argument of addComment.
                    String userId = streamingDetailsViewModel.profile.getProfile().userId;
                    // The report request runs on the IO scheduler.
                    Observable task = RxOutline.schedule(streamingDetailsViewModel.api.service.addComment(userId, str, obj).subscribeOn(Schedulers.io()));
                    MutableLiveData<MovieDetailState> mutableLiveData = streamingDetailsViewModel.result;
                    // Success values go to result through ConsumerAdapter with code 9, and errors
                    // go to ErrorConsumer with code 15. The Disposable joins the view model's
                    // disposables.
                    Disposable consumerSubscriber = task.subscribe(new ConsumerAdapter(mutableLiveData, 9), new ErrorConsumer(streamingDetailsViewModel, 15));
                    streamingDetailsViewModel.disposables.add(consumerSubscriber);
                    // Each click adds another ObserverWrapper on result, tied to the activity's
                    // lifecycle and handed the dialog.
                    streamingDetailsActivity.viewModel.result.observe(streamingDetailsActivity, new ObserverWrapper(1, streamingDetailsActivity, dialog1));
                    return;
                }
                return;
            }
            case 2: {
                StreamLinkCallbackWithCast streamLinkCallback = (StreamLinkCallbackWithCast) owner;
                ArrayList arrayList2 = (ArrayList) items;
                HomeResponse homeResponse = (HomeResponse) extra;
                Dialog bottomSheetDialog2 = dialog;
                app.cast.ui.EmbedPlayerHost.ConfirmHandler.StreamControllerState subscriber = streamLinkCallback.owner;
                // This action calls openLink, as action 0 does, while the default branch calls
                // playLink.
                ViewUtils.openLink(subscriber.parent.outer.context, ((StreamLink) arrayList2.get(0)).url, (Episode) homeResponse.getEpisodes().get(0), subscriber.parent.outer.settings);
                bottomSheetDialog2.hide();
                return;
            }
            default: {
                StreamQualityListener streamQualityListener = (StreamQualityListener) owner;
                ArrayList arrayList3 = (ArrayList) items;
                HomeResponse homeResponse2 = (HomeResponse) extra;
                Dialog bottomSheetDialog3 = dialog;
                app.episodes.EpisodeAdapter.EpisodeViewHolder.StreamObserver subscriber2 = streamQualityListener.owner;
                ViewUtils.playLink(subscriber2.parent.outer.context, ((StreamLink) arrayList3.get(0)).url, (Episode) homeResponse2.getEpisodes().get(0), subscriber2.parent.outer.settings);
                bottomSheetDialog3.hide();
                return;
            }
        }
    }

}
