/*
 * Lets a text query narrow the items an ArrayAdapter shows. allItems keeps the full list given to
 * the constructor, and visibleItems holds the subset that getCount and getItem read; both start as
 * the same list. getFilter hands out a new Filter on each call: its performFiltering picks the
 * matches, and its publishResults stores them and refreshes the attached views.
 */
package app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterArrayAdapter<T> extends ArrayAdapter<T> implements Filterable {

    public final Context context;
    public final List<T> allItems;
    public List<T> visibleItems;

    public FilterArrayAdapter(FragmentActivity context, List<T> items, int resId) {
        super(context, resId, items);
        this.context = context;
        allItems = items;
        visibleItems = items;
    }

    @Override
    public final int getCount() {
        // A null visible list counts as empty, so the view asks for no rows.
        return visibleItems != null ? visibleItems.size() : 0;
    }

    @Override
    public final T getItem(int position) {
        return visibleItems != null ? visibleItems.get(position) : null;
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                String filterString = charSequence != null ? charSequence.toString() : null;
                // A null or empty query restores the full list instead of testing each item.
                if (filterString == null || filterString.isEmpty()) {
                    visibleItems = allItems;
                } else {
                    List<T> filteredList = new ArrayList<>();
                    for (T item : allItems) {
                        String itemName = item.toString();
                        // Matching is a case-insensitive substring test on toString, so the query
                        // "AN" keeps an item printing "Banana" and drops one printing "Cherry".
                        if (itemName.toLowerCase().contains(filterString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    visibleItems = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = visibleItems;
                filterResults.count = visibleItems.size();
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                visibleItems = (List<T>) filterResults.values;
                FilterArrayAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
