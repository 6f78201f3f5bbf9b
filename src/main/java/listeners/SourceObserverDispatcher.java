package listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.SourceLoadObserver;

/**
 * Observer of the in-player paged lists; kind 7: the picked source's titles (target: the
 * SourceLoadObserver), shown in the player's item list through its overlayBinding adapter.
 */
public final class SourceObserverDispatcher implements Observer<PagedList> {
    public final Object target;
    public final int kind;

    public SourceObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(PagedList list) {
        EasyPlexMainPlayer player = ((SourceLoadObserver) target).listener.host.player;
        if (list != null) {
            player.binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
            player.overlayBinding.submitList(list);
        }
        player.binding.itemsRecyclerView.setAdapter(player.overlayBinding);
    }
}
