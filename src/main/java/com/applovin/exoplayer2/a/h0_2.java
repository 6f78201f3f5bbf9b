/*
 * Bundles three callbacks into one object that holds an owner d and a value e; the method that
 * gets invoked decides how d and e are cast. onDelete removes a comment, onMenuItemClick forwards
 * a browser menu choice, and run saves a media record.
 */
package com.applovin.exoplayer2.a;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import browser.BrowserListAdapter;
import browser.BrowserListItem;

import com.telsavo.ui.viewmodels.MovieDetailViewModel;

import app.comments.CommentAdapter;
import app.episodes.EpisodeAdapter;
import app.episodes.CommentsRefreshObserver;

import media.MediaItem2;



public final class h0_2
        implements PopupMenu.OnMenuItemClickListener,
        CommentAdapter.OnDeleteListener,
        io.reactivex.functions.Action {

    public final int c;
    public final Object d;
    public final Object e;

    public h0_2(int kind, Object owner, Object value) {
        c = kind;
        d = owner;
        e = value;
    }

    @Override
    public final void onDelete() {
        EpisodeAdapter controller = (EpisodeAdapter) d;
        Integer num = (Integer) e;
        int intValue = num;
        String token = controller.userSession.getToken().accessToken;
        // The delete request runs on the io scheduler, and its result reaches
        // CommentsRefreshObserver on the main thread. Unboxing e throws if it is null.
        controller.episodeRepository.api.deleteComment(intValue, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommentsRefreshObserver(controller));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BrowserListAdapter.ClickListener listener = (BrowserListAdapter.ClickListener) d;
        BrowserListItem item = (BrowserListItem) e;
        if (listener != null) {
            listener.onItemMenuClicked(menuItem.getItemId(), item);
        }
        // Returns true even when no listener is set, so the click always counts as handled.
        return true;
    }

    @Override
    public final void run() {
        MovieDetailViewModel viewModel = (MovieDetailViewModel) d;
        MediaItem2 record = (MediaItem2) e;
        viewModel.repository.save(record);
    }
}
