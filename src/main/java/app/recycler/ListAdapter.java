package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.telsavo.R;

import queue.CastQueueManager;

/**
 * The Cast queue as a list: title and subtitle of each queued item, a drag handle, and play and
 * remove buttons whose clicks go to itemActionListener.
 */
public final class ListAdapter extends RecyclerView.Adapter<ListAdapter.QueueViewHolder> {

    /** Starts dragging a row from its handle. */
    public interface ItemClickListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /** Receives the clicks on a row's play and remove buttons; the view's tag is the row position. */
    public interface ItemActionListener {
        void onItemViewClicked(View view);
    }

    public final FragmentActivity context;
    public final ItemClickListener dragListener;
    public final CastQueueManager queue;
    public ItemActionListener itemActionListener;

    public ListAdapter(FragmentActivity context, ItemClickListener dragListener) {
        this.context = context;
        this.dragListener = dragListener;
        this.queue = CastQueueManager.getInstance(context);
    }

    @NonNull
    @Override
    public QueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QueueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_queue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QueueViewHolder holder, int position) {
        MediaQueueItem item = queue.getItem(position);
        holder.title.setText(item.getMedia().getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
        holder.subtitle.setText(item.getMedia().getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE));
        holder.play.setOnClickListener(v -> onAction(v, holder));
        holder.remove.setOnClickListener(v -> onAction(v, holder));
        holder.dragHandle.setOnLongClickListener(v -> {
            dragListener.onStartDrag(holder);
            return true;
        });
    }

    /** Tags the row's position at the click: rows dragged or swiped are not bound again. */
    private void onAction(View view, QueueViewHolder holder) {
        view.setTag(holder.getAdapterPosition());
        if (itemActionListener != null) {
            itemActionListener.onItemViewClicked(view);
        }
    }

    @Override
    public int getItemCount() {
        return queue.getCount();
    }

    /** Moves a queued item while it is dragged. */
    public void onItemMove(int fromPosition, int toPosition) {
        queue.moveItem(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /** Removes a queued item swiped away. */
    public void onItemDismiss(int position) {
        queue.removeFromQueue(position);
        notifyItemRemoved(position);
    }

    public static final class QueueViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, subtitle;
        public final ImageView dragHandle;
        public final View play, remove;

        public QueueViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.queueTitle);
            subtitle = view.findViewById(R.id.queueSubtitle);
            dragHandle = view.findViewById(R.id.queueDragHandle);
            play = view.findViewById(R.id.queuePlay);
            remove = view.findViewById(R.id.queueRemove);
        }
    }
}
