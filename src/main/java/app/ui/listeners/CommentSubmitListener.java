/*
 * Routes a click to one of five actions chosen by caseId: starting an episode stream, sending a
 * report, posting a movie comment, or opening the first link of a source list. Both constructors
 * fill the same four untyped slots (owner, text, query, dialog), and onClick casts them per case,
 * so a caseId paired with the wrong objects fails with ClassCastException only when the view is
 * clicked. Network calls subscribe on a background scheduler and hand results to a dedicated
 * observer on the main thread. The other branches end by dismissing or hiding the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.cast.ui.StreamQualityListener;
import app.ui.listeners.CommentSubscriber;
import app.presenter.DataManager;
import app.ads.DownloadController;
import app.ads.QualitySelectionCallback2;
import app.model.HomeResponse;
import links.StreamLink;
import io.reactivex.android.schedulers.AndroidSchedulers;
import series.Episode;
import media.MediaItem2;
import io.reactivex.schedulers.Schedulers;
import seasons.SeasonGroup;
import app.ads3.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommentSubmitListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick their own branch; every other value, including negatives, runs the
     * default branch.
     */
    public final int caseId;
    public final Object owner;
    /**
     * Holds an Episode in case 0, an EditText in cases 1 and 3, a MediaItem2 in case 2 and a
     * HomeResponse in the default branch.
     */
    public final Object text;
    /**
     * A String in cases 0, 1 and 3, or an ArrayList of StreamLink in case 2 and the default
     * branch; the Serializable type lets both fit.
     */
    public final Serializable query;
    /**
     * Typed as KeyEvent.Callback because Dialog and View both implement it, so this slot can hold
     * a Dialog or, in case 3, a RecyclerView.
     */
    public final KeyEvent.Callback dialog;

    /**
     * Fits the input cases, where text is an EditText and query a String.
     */
    public CommentSubmitListener(Object owner, EditText userInput, String query, KeyEvent.Callback dialog, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.text = userInput;
        this.query = query;
        this.dialog = dialog;
    }

    /**
     * Stores the same slots as the other constructor, but takes query before text and requires a
     * Dialog.
     */
    public CommentSubmitListener(Object owner, Serializable query, Object text, Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.query = query;
        this.text = text;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                StreamingSourceAdapter adapter = (StreamingSourceAdapter) this.owner;
                String videoUrl = (String) this.query;
                Episode selectedEpisode = (Episode) this.text;
                Dialog builder = (Dialog) this.dialog;
                ViewUtils.startEpisodeStream(adapter.context, videoUrl, adapter.media, adapter.configHolder, selectedEpisode, true);
                builder.dismiss();
                return;
            }
            case 1: {
                StreamingSourceAdapter.StreamingSourceHolder holder = (StreamingSourceAdapter.StreamingSourceHolder) this.owner;
                EditText input = (EditText) this.text;
                String str = (String) this.query;
                Dialog progressDialog = (Dialog) this.dialog;
                input.getText();
                // A null Editable skips the report; empty text is still sent, since no emptiness
                // check is made here.
                if (input.getText() != null) {
                    StreamingSourceAdapter streamingSourceAdapter = holder.outer;
                    // The report carries the config token, the query string and the typed text,
                    // runs on the io scheduler, and ReportSentObserver receives the holder and
                    // progress dialog to handle the reply on the main thread.
                    streamingSourceAdapter.dataManager.api.sendReport(streamingSourceAdapter.configHolder.getConfig().token, str, input.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportSentObserver(holder, progressDialog));
                }
                return;
            }
            case 2: {
                QualitySelectionCallback2 selectionCallback = (QualitySelectionCallback2) this.owner;
                ArrayList<StreamLink> sourceList = (ArrayList<StreamLink>) this.query;
                MediaItem2 movie = (MediaItem2) this.text;
                Dialog builder2 = (Dialog) this.dialog;
                DownloadController.DownloadHandler downloadHandler = selectionCallback.owner;
                // Only the first link is read, so an empty list, a movie without seasons or a
                // first season without episodes throws IndexOutOfBoundsException before the dialog
                // is hidden.
                StreamLink streamLink = sourceList.get(0);
                ViewUtils.startEpisodeLink(downloadHandler.outer.context, streamLink.url, (Episode) ((SeasonGroup) movie.getSeasons().get(0)).getEpisodes().get(0), selectionCallback.owner.outer.configHolder);
                builder2.hide();
                return;
            }
            case 3: {
                MovieDetailsActivity activity = (MovieDetailsActivity) this.owner;
                EditText input2 = (EditText) this.text;
                String movieUrl = (String) this.query;
                RecyclerView listView = (RecyclerView) this.dialog;
                // Empty or blank-free empty input only shows the type-comment toast and posts
                // nothing.
                if (TextUtils.isEmpty(input2.getText().toString())) {
                    ViewUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.type_comment));
                    return;
                } else {
                    DataManager dataManager = activity.movieRepository;
                    String valueOf = input2.getText().toString();
                    // Runs on the computation scheduler; MovieCommentSubscriber gets the activity,
                    // the input and the movie URL to handle the reply on the main thread.
                    dataManager.sessionApi.addMovieComment(valueOf, movieUrl).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieCommentSubscriber(activity, input2, movieUrl));
                    return;
                }
            }
            default: {
                StreamQualityListener qualityListener = (StreamQualityListener) this.owner;
                ArrayList<StreamLink> sourceList2 = (ArrayList<StreamLink>) this.query;
                HomeResponse homeResponse = (HomeResponse) this.text;
                Dialog dialog = (Dialog) this.dialog;
                // Context and config are reached through
                // qualityListener.clickContext.parent.outer; the first episode and first link are
                // used, so either list being empty throws.
                ViewUtils.launchEpisodeLink(qualityListener.clickContext.parent.outer.context, sourceList2.get(0).url, (Episode) homeResponse.getEpisodes().get(0), qualityListener.clickContext.parent.outer.configHolder);
                dialog.hide();
            }
        }
    }
}
