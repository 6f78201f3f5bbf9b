package com.applovin.exoplayer2.a;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import browser.BrowserListAdapter;
import browser.BrowserListItem;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.e_2;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.interfaces.SelectedListener;

import app.comments.CommentAdapter;
import comments.CommentsController;
import app.episodes.CommentsRefreshObserver;

import app.ui.MediaRecord;

import io.sentry.f1_2;
import io.sentry.hints.f_2;

import java.io.File;
import java.util.Map;
import java.util.Set;

/**
 * c picks the branch, and d and e hold the captured arguments whose types must match that kind.
 * The constructor takes kind first.
 */
public final class h0_2
        implements com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.l.p_2.a_2,
        PopupMenu.OnMenuItemClickListener,
        CommentAdapter.OnDeleteListener,
        io.reactivex.functions.Action,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        SelectedListener,
        io.sentry.util.c_2.a_2 {

    public final int c;
    public final Object d;
    public final Object e;

    public h0_2(int kind, Object owner, Object value) {
        c = kind;
        d = owner;
        e = value;
    }

    /**
     * Kind 10 routes to io.sentry.n_2 and all others to f1_2. In both cases e must be a File.
     */
    @Override
    public final void accept(Object object) {
        switch (c) {
            case 10:
                io.sentry.n_2.d((io.sentry.n_2) d, (File) e, (f_2) object);
                return;
            default:
                f1_2.d((f1_2) d, (File) e, (f_2) object);
        }
    }

    /**
     * Kinds 1, 6 and 7 are explicit. Any other kind expects a PlaybackException in e.
     */
    @Override
    public final void invoke(Object object) {
        switch (c) {
            case 1:
                a_2.R((b_2.a_2) d, (e_2) e, (b_2) object);
                return;
            case 6:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) d, (Metadata) e, (AnalyticsListener) object);
                return;
            case 7:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) d, (TrackSelectionParameters) e, (AnalyticsListener) object);
                return;
            default:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) d, (PlaybackException) e, (AnalyticsListener) object);
        }
    }

    @Override
    public final void invoke(Object object, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.M((a_2) d, (an_2) e, (b_2) object, flags);
    }

    @Override
    public final void onDelete() {
        CommentsController controller = (CommentsController) d;
        Integer num = (Integer) e;
        // Unboxing a null Integer throws NullPointerException before any request is made.
        int intValue = num;
        String token = controller.tokenManager.getToken().accessToken;
        // The delete is asynchronous. The list refresh happens only in CommentsRefreshObserver
        // once the call completes.
        controller.repository.api.deleteComment(intValue, token)
                .g(io.reactivex.schedulers.Schedulers.b)
                .e(io.reactivex.android.schedulers.AndroidSchedulers.a())
                .c(new CommentsRefreshObserver(controller));
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) d;
        Map values = (Map) e;
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            // Integer counts are widened to long. Every key is recorded with reason
            // INVALID_PAYLOD.
            long count = ((Integer) entry.getValue()).intValue();
            LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            uploader.i.e(count, reason, key);
        }
        return null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BrowserListAdapter.ClickListener listener = (BrowserListAdapter.ClickListener) d;
        BrowserListItem item = (BrowserListItem) e;
        // With a null listener the click is still reported handled, so the menu closes without
        // action.
        if (listener != null) {
            listener.onItemMenuClicked(menuItem.getItemId(), item);
        }
        return true;
    }

    @Override
    public final void onTaskCompleted(CardUiModel model) {
        PayPalSnappingRecyclerView.p((PayPalSnappingRecyclerView) d, (Context) e, model);
    }

    @Override
    public final void run() {
        MovieDetailViewModel viewModel = (MovieDetailViewModel) d;
        MediaRecord record = (MediaRecord) e;
        // Saves on whatever thread runs this Runnable.
        viewModel.repository.save(record);
    }
}
