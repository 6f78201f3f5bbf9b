/*
 * Binds a list of Show entries to the same poster-card layout the movie grid uses. Each card shows
 * the name and poster, with separate click handlers on the card and its action button. Items and
 * context are assigned from outside. Each holder points back to this adapter, so the handlers can
 * reach the repository, the settings and the subscription container.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.List;

import app.ads3.ViewUtils;
import app.databinding.ItemShowBinding;
import media.Show;
import app.presenter.DataManager;
import config.AdConfigHolder;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ClickHandler;
import io.reactivex.disposables.CompositeDisposable;

public final class ShowListAdapter extends RecyclerView.Adapter {

    public final AdConfigHolder sessionProvider;

    public final DataManager repository;

    /**
     * Groups Rx subscriptions made for rows so they can be disposed together. It is created once
     * for each adapter.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public Context context;
    public List<Show> items;

    public ShowListAdapter(DataManager repository, AdConfigHolder sessionProvider) {
        super();
        this.repository = repository;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final int getItemCount() {
        // Null items give zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowViewHolder viewHolder = (ShowViewHolder) holder;
        ShowListAdapter adapter = viewHolder.adapter;
        // Position indexes items directly, so replacing the list needs a matching notification.
        Show item = adapter.items.get(position);

        ItemShowBinding binding = viewHolder.binding;
        // Shows use getName, where the movie adapters use getTitle.
        binding.titleText.setText(item.getName());
        binding.itemLayout.setOnClickListener(new ClickHandler(11, viewHolder, item));
        binding.actionButton.setOnClickListener(new ActionClickListener2(9, viewHolder, item));

        ViewUtils.loadImage(adapter.context, binding.posterImage, item.getPosterPath());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        ItemShowBinding binding = (ItemShowBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.item_show_streaming_home, parent, false, null);
        return new ShowViewHolder(binding);
    }

    /**
     * Inner class, so each holder keeps this adapter reachable for as long as the holder lives.
     */
    public final class ShowViewHolder extends RecyclerView.ViewHolder {

        public final ItemShowBinding binding;
        public static final int $stable = 0;
        // Adapter that created this holder.
        public final ShowListAdapter adapter = ShowListAdapter.this;
        public final ShowListAdapter outer = adapter;
        public static final int viewType = 0;

        public ShowViewHolder(ItemShowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
