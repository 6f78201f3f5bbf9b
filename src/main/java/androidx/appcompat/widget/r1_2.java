package androidx.appcompat.widget;

import androidx.recyclerview.widget.RecyclerView;

import player.PlayerController;

/**
 * The app's delayed tasks: kind 6 is the player's progress tick, kind 5 refreshes the list that
 * holds a view holder after a change.
 */
public final class r1_2 implements Runnable {

    public final Object target;
    public final int kind;

    public r1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((PlayerController) target).updateProgress();
        } else if (kind == 5) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView.ViewHolder) target).getBindingAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
