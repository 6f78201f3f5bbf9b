/*
 * Handles the popup menu of one episode row, which has three known items, each opening its own
 * full-size bottom dialog built from the holder's adapter. Comments loads the episode's comment
 * list from the episode API. Play shows a sheet with the episode's details and progress taken from
 * its live record. Report shows a form titled with season and episode numbers. The comments item
 * requires the adapter's stored auth token. The single return at the end gives true for any item
 * id, so the menu always treats the click as consumed.
 */
package app.episodes;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DialogActionListener;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.comments.CommentAdapter;
import dialogs.DialogUtils;
import series.Episode;
import app.ui.listeners.DialogCloseListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogDismissListener3;
import app.ui.listeners.DialogActionClickListener2;

import com.appodeal.ads.c6_2;
import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class EpisodeMenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Episode serie;
    /**
     * Only passed on to the play button's DialogActionListener.
     */
    public final int episodeIndex;

    public EpisodeMenuItemClickListener(EpisodeAdapter.EpisodeViewHolder holder, Episode episode, int i) {
        this.owner = holder;
        this.serie = episode;
        this.episodeIndex = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EpisodeAdapter adapter = this.owner.adapter;
        if (menuItem.getItemId() == R.id.episode_comments) {
            String userToken = adapter.progressTracker.getAuthData().getToken();
            Context context = adapter.context;
            // Comments are only available to logged-in users
            if (userToken != null) {
                // The boxed id goes to the delete listener and the observer, and is unboxed to an
                // int for the API request.
                Integer episodeId = this.serie.getId();
                // A fresh CommentAdapter replaces the adapter's adLoader each time this dialog
                // opens, so the delete listener set below is tied to this episode's id.
                adapter.adLoader = new CommentAdapter();
                Dialog dialog = androidx.activity.result.e_2.e(context, 1, R.layout.dialog_comments, false);
                WindowManager.LayoutParams dialogLayoutParams = DialogUtils.createLayoutParams(0, dialog.getWindow());
                android.support.v4.media.b_2.i(dialog, dialogLayoutParams);
                // -1 is MATCH_PARENT, so the sheet fills the window.
                dialogLayoutParams.width = -1;
                dialogLayoutParams.height = -1;
                dialogLayoutParams.gravity = Gravity.BOTTOM;

                final TextView commentTotal = dialog.findViewById(R.id.comment_total);
                final FloatingActionButton sendComment = dialog.findViewById(R.id.add_comment_btn);
                final EditText editTextComment = dialog.findViewById(R.id.comment_message);
                LinearLayout notFound = dialog.findViewById(R.id.no_comment_found);
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_comments);
                // setHasFixedSize tells RecyclerView that adapter changes do not alter its own
                // size, so updates can skip a full relayout.
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                final SpacingItemDecoration item = new SpacingItemDecoration(1, ViewUtils.dpToPx(context, 0));
                recyclerView.addItemDecoration(item);
                adapter.adLoader.deleteListener = new com.applovin.exoplayer2.a.h0_2(3, adapter, episodeId);

                int id = episodeId;
                String token = adapter.settingsRepo.getSettings().token;
                // The request runs on the io scheduler and is delivered on the main thread, where
                // it is safe to touch views. CommentsUiObserver is handed the list, the
                // empty-state layout, the total label, the send button, the input field and the
                // episode id.
                adapter.episodeRepository.api.getEpisodeComments(id, token)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CommentsUiObserver(adapter, recyclerView, notFound, commentTotal, sendComment, editTextComment, episodeId));

                dialog.show();
                dialog.getWindow().setAttributes(dialogLayoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(dialogLayoutParams);
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "You need to login to able to add a comment !", 0).show();
            }
        } else if (menuItem.getItemId() == R.id.play_menu) {
            final Dialog dialog = new Dialog(adapter.context);
            WindowManager.LayoutParams dialogLayoutParams = DialogUtils.createLayoutParams(0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_mini_play, false));
            android.support.v4.media.b_2.i(dialog, dialogLayoutParams);
            dialogLayoutParams.gravity = Gravity.BOTTOM;
            dialogLayoutParams.width = -1;
            dialogLayoutParams.height = -1;

            TextView releaseDate = dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView overview = dialog.findViewById(R.id.text_overview_label);
            RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
            TextView rating = dialog.findViewById(R.id.view_movie_rating);
            ImageView posterImage = dialog.findViewById(R.id.next_cover_media);
            ProgressBar progressBar = dialog.findViewById(R.id.resume_progress_bar);
            TextView epResumeTitle = dialog.findViewById(R.id.epResumeTitle);
            TextView mseason = dialog.findViewById(R.id.mseason);
            TextView timeRemaning = dialog.findViewById(R.id.timeRemaning);
            LinearLayout progressLayout = dialog.findViewById(R.id.resumePlayProgress);
            LinearLayout resumeLinear = dialog.findViewById(R.id.resumeLinear);
            Button playButtonIcon = dialog.findViewById(R.id.PlayButtonIcon);
            ImageView episodeDownload = dialog.findViewById(R.id.episodeDownload);
            episodeDownload.setOnClickListener(new c6_2(this.owner, 12));
            // The play button receives the episode, its row index and this dialog, with action
            // code 2.
            playButtonIcon.setOnClickListener(new DialogActionListener(this.owner, this.serie, this.episodeIndex, dialog, 2));

            final int episodeId = this.serie.getId();
            Context context = adapter.context;
            // The live record is observed with the context as lifecycle owner, so the context must
            // be a SerieDetailsActivity or the cast throws ClassCastException. The observer is
            // handed the progress bar, the progress and resume layouts and the time label.
            final DownloadProgressObserver observer = new DownloadProgressObserver(this.owner, this.serie, progressBar, progressLayout, timeRemaning, resumeLinear);
            adapter.episodeRepository.getLiveRecord(episodeId).observe((SerieDetailsActivity) context, observer);

            releaseDate.setText(this.serie.getName());
            // The rating string is parsed and halved for the bar, so "8.4" gives 4.2 stars. A null
            // rating throws NullPointerException, and a non-numeric one throws
            // NumberFormatException.
            ratingBar.setRating(Float.parseFloat(this.serie.getRating()) / 2.0f);
            rating.setText(String.valueOf(this.serie.getRating()));
            epResumeTitle.setText(this.serie.getName());
            mseason.setText("Seasons: " + adapter.serieName);
            releaseDate.setText(this.serie.getName());
            overview.setText(this.serie.getOverview());
            // Glide loads the cover center-cropped, and DiskCacheStrategy.ALL keeps both the
            // source and the transformed image on disk.
            com.bumptech.glide.Glide.with(context).load(this.serie.getImage()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(posterImage);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 14));
            dialog.show();
            dialog.getWindow().setAttributes(dialogLayoutParams);
        } else if (menuItem.getItemId() == R.id.report_menu) {
            final Dialog dialog = new Dialog(adapter.context);
            WindowManager.LayoutParams dialogLayoutParams = DialogUtils.createLayoutParams(0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_report, false));
            android.support.v4.media.b_2.i(dialog, dialogLayoutParams);
            dialogLayoutParams.gravity = Gravity.BOTTOM;
            dialogLayoutParams.width = -1;
            dialogLayoutParams.height = -1;
            final EditText et_post = dialog.findViewById(R.id.et_post);
            TextView textView = dialog.findViewById(R.id.movietitle);
            ImageView cover = dialog.findViewById(R.id.image_movie_poster);
            // The title joins seasonTitle, "S0" plus serieName, "E" plus the episode number, and
            // the name. For example, "Show", "2", 5 and "Pilot" give "Show : S02E5 : Pilot".
            String Title = adapter.seasonTitle + " : " + "S0" + adapter.serieName + "E" + serie.getEpisodeNumber() + " : " + serie.getName();
            textView.setText(Title);
            ViewUtils.loadImage(adapter.context, cover, this.serie.getImage());

            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 10));
            // The report button receives the holder, the input field, the built title and the
            // dialog, with action code 4.
            dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionClickListener2((Object) this.owner, (Object) et_post, (Object) Title, (KeyEvent.Callback) dialog, 4));
            dialog.show();
            dialog.getWindow().setAttributes(dialogLayoutParams);
            // This replaces the close listener set a few steps earlier, so the DialogCloseListener
            // with code 13 is the one in effect.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 13));
            dialog.show();
            dialog.getWindow().setAttributes(dialogLayoutParams);
        }
        return true;
    }
}
