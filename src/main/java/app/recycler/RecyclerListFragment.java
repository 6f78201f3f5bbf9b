/*
 * Shows a vertical list, through ListAdapter, whose rows can be dragged. Once the view exists, it
 * binds the adapter to recycler_view with a linear layout manager. It then attaches an
 * ItemTouchHelper built on ItemTouchCallback and sets a DelayedAction as the adapter's item action
 * listener. Drags started by the adapter arrive through onStartDrag and go to that same helper. It
 * also looks up the shared CastQueueManager, and getRemoteClient exposes the connected Cast
 * session's media client.
 */
package app.recycler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.DelayedAction;
import queue.CastQueueManager;
import com.telsavo.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class RecyclerListFragment extends Fragment implements ListAdapter.ItemClickListener {

    public ItemTouchHelper touchHelper;
    public static final int INITIAL_STATE = 0;
    public CastQueueManager repository;

    /**
     * Returns the current session's RemoteMediaClient only when a Cast session exists and is
     * connected; otherwise it returns null, so callers must check the result before use.
     */
    public final RemoteMediaClient getRemoteClient() {
        CastContext castContext = CastContext.getSharedInstance(getContext());
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        if(castSession != null && castSession.isConnected()) {
            return castSession.getRemoteMediaClient();
        }
        return null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView returns the view produced by onCreateView, which is the same view passed in
        // here.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        repository = CastQueueManager.getInstance(getContext());
        ListAdapter adapter = new ListAdapter(getActivity(), this);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // lets it skip a full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter);
        // onStartDrag uses touchHelper without a null check, so it depends on this assignment
        // having run before any drag starts.
        touchHelper = new ItemTouchHelper(itemTouchCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // The listener is set last, after the adapter is attached; the code 6 is interpreted
        // inside DelayedAction.
        adapter.itemActionListener = new DelayedAction(this, 6);
    }

    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recycler_list_view, container, false);
    }
}
