/*
 * Connects ItemTouchHelper gestures to ListAdapter. Vertical drags call onItemMove with both rows'
 * adapter positions, and horizontal swipes in either direction call onItemDismiss; the adapter
 * then updates the Cast queue and the list.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Drag to reorder and swipe to remove the rows of the Cast queue list. */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ListAdapter adapter;

    public ItemTouchCallback(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-pressing a row does not start a drag. Drags start only from ListAdapter's drag
        // handle, whose long click calls onStartDrag.
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the move happened, so the drag continues from the target
        // position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
