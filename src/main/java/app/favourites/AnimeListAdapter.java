/*
 * Binds a list of AnimeItem entries to cards that show a title, a poster and two click targets,
 * the card body and an action button. Callers fill the public items and context fields. Each
 * holder keeps a link back to this adapter, which is how OpenAnimeDetailsObserver reaches the
 * context it needs to start the details screen.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import models.AnimeItem;
import app.presenter.ItemRepository;
import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ClickHandler;
import io.reactivex.disposables.CompositeDisposable;

public final class AnimeListAdapter extends RecyclerView.Adapter {
	public List<AnimeItem> items;
	public final CompositeDisposable disposables = new CompositeDisposable();
	public Context context;

	public final ItemRepository animeRepository;

	public AnimeListAdapter(ItemRepository animeRepository) {
		this.animeRepository = animeRepository;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter can be attached before any data is assigned.
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AnimeViewHolder adapterHolder = (AnimeViewHolder) holder;
		// Here items is non-null, because RecyclerView only binds positions below getItemCount,
		// which is 0 while items is null.
		AnimeItem item = items.get(position);
		adapterHolder.binding.itemTitle.setText(item.getName());

		// The body and the action button get different listener classes, each given the holder and
		// the bound item.
		adapterHolder.binding.itemContainer.setOnClickListener(new ClickHandler(10, adapterHolder, item));
		adapterHolder.binding.itemAction.setOnClickListener(new ActionClickListener2(8, adapterHolder, item));
		// context must be assigned by a caller before the first bind, since nothing in this class
		// sets it.
		ViewUtils.loadImage(context, adapterHolder.binding.itemImage, item.getPosterPath());

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


		ItemAnimeCardBinding binding =
				ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

		return new AnimeViewHolder(binding);
	}

	public final class AnimeViewHolder extends RecyclerView.ViewHolder {

		public static final int VIEW_TYPE = 0;

		public final ItemAnimeCardBinding binding;

		// The adapter that created this holder.
		public final AnimeListAdapter adapter = AnimeListAdapter.this;
		/**
		 * outer is the same enclosing adapter instance as adapter.
		 */
		public final AnimeListAdapter outer = adapter;

		public AnimeViewHolder(ItemAnimeCardBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}


}
