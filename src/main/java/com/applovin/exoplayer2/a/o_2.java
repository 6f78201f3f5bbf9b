/*
 * Packs an int selector and two untyped objects into one callback that can serve as a popup-menu
 * listener, an RxJava Action, a rewarded-ad listener and a comment delete listener. Each callback
 * casts d and e to the types it expects, so an instance works only for the callback its
 * constructor arguments were built for; any other call fails with ClassCastException. Each
 * callback then hands off to the cast objects to reload a series, delete a comment through the
 * API, play an episode, or remove an item from a store.
 */
package com.applovin.exoplayer2.a;

import models.AnimeItem;
import media.Show;
import app.comments.CommentAdapter;
import app.comments.CommentDeleteObserver;
import app.comments.model.CommentItem;
import app.favourites.AnimeListAdapter;
import app.favourites.ShowListAdapter;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import app.ui.listeners.ObserverDispatcher;
import app.episodes.Episode3;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;


public final class o_2 implements PopupMenu.OnMenuItemClickListener, io.reactivex.functions.Action, OnUserEarnedRewardListener, CommentAdapter.OnDeleteListener
{

	/**
	 * c picks a branch only in run(); every other method ignores it.
	 */
	public final int c;
	public final java.lang.Object d;
	public final java.lang.Object e;

	/**
	 * Stores the three arguments unchanged and checks no types, so a mismatch shows up only when a
	 * callback later casts d or e.
	 */
	public o_2(int i, java.lang.Object obj, java.lang.Object obj2)
	{
		this.c = i;
		this.d = obj;
		this.e = obj2;
	}

	@Override
	public final void onDelete()
	{
		SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.d;
		java.lang.String str = (java.lang.String) this.e;
		// e must hold a decimal integer string; anything else makes Integer.parseInt throw
		// NumberFormatException before the observer is registered.
		serieDetailsActivity.viewModel.loadSeries(java.lang.Integer.parseInt(str));
		serieDetailsActivity.viewModel.series.observe(serieDetailsActivity, new ObserverDispatcher(serieDetailsActivity, 9));
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		CommentAdapter.CommentViewHolder viewHolder = (CommentAdapter.CommentViewHolder) this.d;
		CommentItem commentItem = (CommentItem) this.e;
		CommentAdapter commentAdapter = viewHolder.owner;
		// getClass() throws NullPointerException when the holder has no owner, and it does so
		// before the menu id is checked.
		commentAdapter.getClass();
		if(menuItem.getItemId() == R.id.delete_menu)
		{
			DataManager dataManager = commentAdapter.handler;
			java.lang.String id = java.lang.String.valueOf(commentItem.getId());
			// The delete request runs on the computation scheduler, and its result is delivered on
			// the Android main thread to a CommentDeleteObserver bound to the same adapter.
			dataManager.apiService.deleteComment(id).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommentDeleteObserver(commentAdapter));
		}
		// True is returned for every item, including items other than delete_menu, so the click
		// counts as handled either way.
		return true;
	}

	@Override
	public final void onUserEarnedReward(RewardItem rewardItem)
	{
		EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.d;
		Episode3 episode = (Episode3) this.e;
		int rewardCode = EpisodeDetailsActivity.rewardCode;
		// The episode plays for any reward item passed in, because rewardItem is never read.
		episodeDetailsActivity.playEpisode(episode);
	}

	@Override
	public final void run()
	{
		int i = this.c;
		java.lang.Object obj = this.e;
		java.lang.Object obj2 = this.d;
		switch(i)
		{
			// A c of 2 removes the AnimeItem from the repository's cacheStore. Every other value,
			// including 0, falls to the default branch and removes a Show from alertStore.
			case 2:
				AnimeListAdapter.AnimeViewHolder animeItemHolder = (AnimeListAdapter.AnimeViewHolder) obj2;
				AnimeItem animeItem = (AnimeItem) obj;
				ItemRepository itemRepository = animeItemHolder.outer.animeRepository;
				itemRepository.getClass();
				java.lang.Object[] objArr = new java.lang.Object[1];
				objArr[0] = animeItem.getName();
				timber.log.Timber.d("Removing %s to database", objArr);
				itemRepository.cacheStore.remove(animeItem);
				return;
			default:
				ShowListAdapter.ShowViewHolder showItemHolder = (ShowListAdapter.ShowViewHolder) obj2;
				Show show = (Show) obj;
				DataManager dataManager = showItemHolder.outer.repository;
				dataManager.getClass();
				java.lang.Object[] objArr2 = new java.lang.Object[1];
				objArr2[0] = show.getName();
				timber.log.Timber.d("Removing %s to database", objArr2);
				dataManager.alertStore.remove(show);
				return;
		}
	}

}
