/*
 * Observes paged-list LiveData. caseId 0 installs a vertical list in the details fragment's
 * RecyclerView. Any other id feeds search results to a genre selection listener's fragment and
 * toggles an empty-state view that names the search keyword.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import streaming.GenreSelectionListener;

public final class ListObserver implements Observer {
		/**
		 * Typed by caseId: a RecyclerView for case 0, and the search keyword String otherwise.
		 */
		public final Object recycler;
		/**
		 * Typed by caseId: a DetailsFragment for case 0, and a GenreSelectionListener otherwise.
		 */
		public final Object fragment;
		public final int caseId;

		public ListObserver(int caseId, Object fragment, Object recycler) {
			this.caseId = caseId;
			this.fragment = fragment;
			this.recycler = recycler;
		}

		@Override
		public final void onChanged(Object value) {
			int caseId = this.caseId;
			Object recycler = this.recycler;
			Object fragment = this.fragment;
			switch (caseId) {
				case 0: {
					DetailsFragment detailsFragment = (DetailsFragment) fragment;
					RecyclerView recyclerView = (RecyclerView) recycler;
					androidx.paging.PagedList pagedList = (androidx.paging.PagedList) value;

					if (pagedList != null) {
						recyclerView.setLayoutManager(new LinearLayoutManager(detailsFragment.getActivity()));
						recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(detailsFragment.requireActivity(), 0)));
						// setHasFixedSize(true) tells the RecyclerView that its own size does not
						// depend on adapter contents.
						recyclerView.setHasFixedSize(true);
						detailsFragment.pagedAdapter.submitList(pagedList);
						recyclerView.setAdapter(detailsFragment.pagedAdapter);
					}
				}break;
				default: {
					GenreSelectionListener holder = (GenreSelectionListener) fragment;
					String keyword = (String) recycler;
					androidx.paging.PagedList pagedList = (androidx.paging.PagedList) value;
					// Only a null list shows the empty state. An empty but non-null PagedList is
					// still submitted and hides it.
					if (pagedList != null) {
						holder.fragment.adapter.submitList(pagedList);
						holder.fragment.binding.recyclerView.setAdapter(holder.fragment.adapter);
						holder.section.binding.emptyImage.setVisibility(View.GONE);
						holder.section.binding.emptyLayout.setVisibility(View.GONE);
						holder.section.binding.emptyText.setVisibility(View.GONE);
						holder.section.binding.emptyLayout.setVisibility(View.GONE);
						holder.section.binding.emptyText.setVisibility(View.GONE);
					} else {
						holder.section.binding.emptyLayout.setVisibility(View.VISIBLE);
						holder.section.binding.emptyText.setVisibility(View.VISIBLE);
						// For example, the keyword "rock" gives "No Results found for rock".
						holder.section.binding.emptyText.setText(String.format("No Results found for %s", keyword));
						holder.section.binding.emptyImage.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
