/*
 * Shows related titles as RecyclerView rows, each with a title and a backdrop image, and gives
 * each row a click listener bound to its item. items is a public field with no setter, so whoever
 * assigns it must also notify the adapter before the rows change. A null list counts as empty.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import databinding.RelatedItemBinding;

import app.listeners.ActionClickListener;

import media.MediaItem2;

import app.ads3.ViewUtils;

import java.util.List;

public final class RelatedListAdapter extends RecyclerView.Adapter {
    public List<MediaItem2> items;

    public final class RelatedViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RelatedItemBinding binding;

        public RelatedViewHolder(RelatedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        final List<MediaItem2> item = this.items;
        return item != null ? item.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RelatedViewHolder holder1 = ((RelatedViewHolder) holder);
        final MediaItem2 item = this.items.get(position);
        final RelatedItemBinding binding = holder1.binding;
        // The context comes from the bound view, so the adapter needs no context of its own.
        final Context context = binding.poster.getContext();
        final String title = (item.getTitle());
        binding.title.setText(title);
        binding.rootLayout.setOnClickListener(new ActionClickListener(7, context, item));
        // The backdrop path is passed as it is; no base URL is joined to it, unlike the plain rows
        // of CastListAdapter.
        ViewUtils.loadImageFromUrl(context, binding.poster, item.getBackdropPath());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RelatedViewHolder((RelatedItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_relateds, parent, false));
    }
}
