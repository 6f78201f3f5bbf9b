package browser;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Base of the browser's list screens: holds the rows shown; subclasses bind them. */
public abstract class BrowserListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final List<Object> items = new ArrayList<>();

    /** Told which menu entry was picked on a row. */
    public interface ClickListener {
        void onItemMenuClicked(int menuItemId, BrowserListItem item);
    }

    /** Replaces the rows with list. */
    public void submitItems(List<?> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
