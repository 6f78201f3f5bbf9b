/*
 * Adapts a list of user agents for a list or spinner view. Each row shows the agent text and a
 * delete button, which is hidden for read-only entries. The constructor keeps the caller's list
 * object itself, so changes made to that list show once the view refreshes.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telsavo.R;

import java.util.List;

import entities.HttpUserAgent;

/** User-agent list of the add-download dialog; each row can delete its custom agent. */
public final class BundleHelper extends BaseAdapter {
    /** Who owns the list (the dialog); the row's delete button reaches it through this. */
    public interface Holder {
    }

    public final List<HttpUserAgent> items;
    public final Holder holder;

    public BundleHelper(List<HttpUserAgent> items, Holder holder) {
        this.items = items;
        this.holder = holder;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HttpUserAgent getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and shift when items are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row view is reused; a new one is inflated only when none is offered.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_agent, parent, false);
        }
        HttpUserAgent item = items.get(position);
        ((TextView) view.findViewById(R.id.user_agent_text)).setText(item.userAgent);
        View delete = view.findViewById(R.id.user_agent_delete);
        // Read-only agents get no delete button, so only custom agents can be removed from the
        // list.
        delete.setVisibility(item.readOnly ? View.GONE : View.VISIBLE);
        // A fresh listener is bound on every call with the current item, so a recycled row never
        // acts on the agent it showed before.
        delete.setOnClickListener(new ActionClickListener(0, this, item));
        return view;
    }
}
