/*
 * Binds CastModel entries to the shared card layout, showing a name, a poster and two click
 * targets. The adapter holds only the series repository and a context field that callers set.
 * Click handlers and SerieDetailsObserver reach both through the holder's link back to this
 * adapter.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickRouter;
import app.ui.listeners.ActionClickListener;
import app.presenter.DataManager;

import java.util.List;

import app.ads3.ViewUtils;
import media.CastModel;
import app.databinding.ItemAnimeCardBinding;
import io.reactivex.disposables.CompositeDisposable;

public final class FavouriteSeriesListAdapter extends RecyclerView.Adapter {
	public final DataManager serieRepository;
	public List<CastModel> items;
	public final CompositeDisposable disposables = new CompositeDisposable();
	public Context context;

	public FavouriteSeriesListAdapter(DataManager serieRepository) {

		this.serieRepository = serieRepository;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter can be attached before data arrives.
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavouriteSeriesViewHolder adapterHolder = (FavouriteSeriesViewHolder) holder;
		// Only the name and poster path of each CastModel are read here.
		CastModel item = items.get(position);
		adapterHolder.binding.itemTitle.setText(item.getName());
		// ClickRouter handles the card body and ActionClickListener the action button; both get
		// the holder and the item.
		adapterHolder.binding.itemContainer.setOnClickListener(new ClickRouter(6, adapterHolder, item));
		adapterHolder.binding.itemAction.setOnClickListener(new ActionClickListener(8, adapterHolder, item));
		// context must be assigned before the first bind.
		ViewUtils.loadImage(context, adapterHolder.binding.itemImage, item.getPosterPath());

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		ItemAnimeCardBinding binding =
				ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

		return new FavouriteSeriesViewHolder(binding);
	}

	public final class FavouriteSeriesViewHolder extends RecyclerView.ViewHolder {

		public static final int VIEW_TYPE = 0;

		/**
		 * Unlike the other holders, this one has no outer alias, only adapter.
		 */
		public final ItemAnimeCardBinding binding;

		// The adapter that created this holder.
		public final FavouriteSeriesListAdapter adapter = FavouriteSeriesListAdapter.this;

		public FavouriteSeriesViewHolder(ItemAnimeCardBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

}
