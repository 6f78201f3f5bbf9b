/*
 * Shows a list of Caster entries as RecyclerView rows, each with an image and a name. Callers hand
 * in the list through setItems or setCasts, and both redraw every row; getItemCount and
 * onBindViewHolder then read that same list. The playable flag is fixed at construction and picks
 * one row style for the whole adapter. Playable rows load the image path as given and get click
 * and long-click listeners. Other rows prefix the path with the image base URL from the listener's
 * settings and get no listeners.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import credits.Caster;
import app.settings.AuthState;

import app.ui.ItemClickListener;

import com.telsavo.R;

import config.AdConfigHolder;

import databinding.CastItemBinding;

import app.ads.LongClickToastListener2;

import app.ads3.ViewUtils;

import java.util.List;

public final class CastListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Read only on the non-playable path, for the image base URL in its settings.
     */
    public final AdConfigHolder listener;
    /**
     * Fixed for the adapter's life, so every recycled row is bound in the same style and a plain
     * row never keeps listeners from the clickable style.
     */
    public final boolean playable;
    public List<Caster> items;

    public CastListAdapter(AdConfigHolder listener, Context context, boolean playable) {
        this.listener = listener;
        this.context = context;
        this.playable = playable;
    }

    /** The credits list of the anime screen: rows show the image joined to the base URL. */
    public CastListAdapter(AdConfigHolder listener, Context context, AuthState authManager) {
        this(listener, context, false);
    }

    /**
     * Keeps the caller's list object itself, and null is allowed and shows no rows; later changes
     * to that list appear only after another notify.
     */
    public final void setItems(List<Caster> source) {
        this.items = source;
        this.notifyDataSetChanged();
    }

    /** The details screens' name for setItems. */
    public final void setCasts(List<Caster> source) {
        setItems(source);
    }

    @Override
    public final int getItemCount() {
        final List<Caster> item = items;
        return item != null ? item.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CastViewHolder castHolder = ((CastViewHolder) holder);
        final Caster item = items.get(position);
        final Context context = this.context;
        final boolean playable = this.playable;
        final CastItemBinding binding = castHolder.binding;

        if (playable) {

            ViewUtils.loadImage(context, binding.castImage, item.getImagePath());
            binding.castName.setText(item.getName());
            binding.rootLayout.setOnClickListener(new ItemClickListener(6, castHolder, item));
            binding.rootLayout.setOnLongClickListener(new LongClickToastListener2(castHolder, item, 3));
        } else {
            // Base URL and path are joined with no separator added: base "B/" and path "x.jpg"
            // give "B/x.jpg", so one of the two must supply the slash.
            final String baseUrl = listener.getSettings().getImageBaseUrl();

            ViewUtils.loadImageFromUrl(context, binding.castImage, baseUrl + item.getImagePath());
            binding.castName.setText(item.getName());
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself; viewType is ignored
        // because there is only one row layout.
        CastItemBinding binding = (CastItemBinding) DataBindingUtil.inflate(
                inflater, R.layout.list_item_cast, parent, false);
        return new CastViewHolder(binding);
    }

    public final class CastViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final CastItemBinding binding;
        public final CastListAdapter outer = CastListAdapter.this;

        public CastViewHolder(CastItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
