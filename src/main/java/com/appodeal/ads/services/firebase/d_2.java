package com.appodeal.ads.services.firebase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import app.sources.LinkResponseHandler;
import app.ui.list.DownloadListAdapter;
import io.reactivex.functions.Action;
import streaming.StreamingFragment2;
import tracks.TrackSelectionManager;

/**
 * The app's small callbacks, by kind: 1 hands a host reply to the link handler (d), 7 stores the
 * download item of a download row (d: the row), 8 carries the player the track picker applies to
 * (d: the Player), 10 reloads the streaming genres on pull-to-refresh (d: the fragment).
 */
public final class d_2 implements Action, SwipeRefreshLayout.OnRefreshListener, TrackSelectionManager.TrackSelectionListener,
        Response.Listener<String> {

    public final Object d;
    public final int kind;

    public d_2(Object d, int kind) {
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        ((LinkResponseHandler) d).onResponse(response);
    }

    @Override
    public void run() {
        DownloadListAdapter adapter = (DownloadListAdapter) ((DownloadListAdapter.DownloadViewHolder) d).getBindingAdapter();
        adapter.repository.addDownload(adapter.downloadTask);
    }

    @Override
    public void onRefresh() {
        StreamingFragment2 fragment = (StreamingFragment2) d;
        fragment.setupObservers();
        fragment.binding.swipeContainer.setRefreshing(false);
    }
}
