/*
 * Routes two kinds of callback through one object: the kind field picks the behaviour, and the
 * target is cast to the screen that kind belongs to. As an RxJava error consumer, it logs the
 * throwable's message and, for kind 7, hides the search screen's progress bar. As a list item
 * listener, it reads the tapped row's position from the view tag and sends a jump or remove
 * command for that queue item to the Cast device.
 */
package actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.telsavo.R;

import app.recycler.ListAdapter;
import app.recycler.RecyclerListFragment;
import app.search.SearchFragment;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Small callbacks chosen by kind: 6 the play and remove buttons of the Cast queue list, 7 a failed
 * search, 8 a failed caster credits request.
 */
public final class DelayedAction implements Consumer<Throwable>, ListAdapter.ItemActionListener {
    /**
     * Cast according to kind: to SearchFragment in accept for kind 7, and to RecyclerListFragment
     * in onItemViewClicked; a mismatched pairing throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Timber.d("In onError()%s", error.getMessage());
        // Any other kind only logs.
        if (kind == 7) {
            SearchFragment fragment = (SearchFragment) target;
            // When binding is null there is no progress bar to hide, so nothing changes.
            if (fragment.binding != null) {
                fragment.binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemViewClicked(View view) {
        RecyclerListFragment fragment = (RecyclerListFragment) target;
        RemoteMediaClient client = fragment.getRemoteClient();
        // With no remote client there is nothing to command, so the tap is ignored.
        if (client == null) {
            return;
        }
        // The view's tag must hold the row's Integer position; the repository turns it into the
        // queue item.
        MediaQueueItem item = fragment.repository.getItem((Integer) view.getTag());
        if (view.getId() == R.id.queuePlay) {
            // The device addresses queue entries by the item's id, not by the list position.
            client.queueJumpToItem(item.getItemId(), null);
        } else if (view.getId() == R.id.queueRemove) {
            client.queueRemoveItem(item.getItemId(), null);
            // The list shows the device's queue: redraw it without the item.
            ((RecyclerView) fragment.getView()).getAdapter().notifyDataSetChanged();
        }
    }
}
