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
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.my.target.s5_2;
import com.my.target.v0_2;

import io.sentry.k1_2;
import io.sentry.l1_2;

/**
 * One holder type serves many callback interfaces. d and e are stored as plain Objects, and each
 * method casts them to the types it needs, so a wrong pairing fails with ClassCastException only
 * when that callback fires, not at construction.
 */
public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, PopupMenu.OnMenuItemClickListener, io.reactivex.functions.Action, OnUserEarnedRewardListener, CommentAdapter.OnDeleteListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, v0_2.a_2, l1_2, io.sentry.util.c_2.a_2
{

	/**
	 * c picks a branch only in run() and invoke(); every other method ignores it.
	 */
	public final int c;
	public final java.lang.Object d;
	public final java.lang.Object e;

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
		// parseInt throws NumberFormatException unless e holds a base-10 int string such as "42".
		serieDetailsActivity.viewModel.loadSeries(java.lang.Integer.parseInt(str));
		// Each call adds another observer bound to the activity's lifecycle.
		serieDetailsActivity.viewModel.series.observe(serieDetailsActivity, new ObserverDispatcher(serieDetailsActivity, 9));
	}

	@Override
	public final void d(k1_2 holder)
	{
		io.sentry.android.core.c_2 owner = (io.sentry.android.core.c_2) this.d;
		io.sentry.e0_2 expected = (io.sentry.e0_2) this.e;
		// getClass() is called only so that a null owner throws NullPointerException here.
		owner.getClass();
		// Holding holder.n makes the check and a() one step for any code locking the same object,
		// so b cannot change between them.
		synchronized(holder.n)
		{
			// Reference comparison: a() runs only if b is still this exact instance, not merely an
			// equal one.
			if(holder.b == expected)
			{
				holder.a();
			}
		}
	}

	@Override
	public final java.lang.Object execute()
	{
		Uploader uploader = (Uploader) this.d;
		TransportContext transportContext = (TransportContext) this.e;
		// The value p0 returns becomes the critical section's result.
		return uploader.c.p0(transportContext);
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		CommentAdapter.ViewHolder viewHolder = (CommentAdapter.ViewHolder) this.d;
		CommentItem commentItem = (CommentItem) this.e;
		CommentAdapter commentAdapter = viewHolder.this$0;
		commentAdapter.getClass();
		// Only the delete item sends a request, but true is returned for every item, so no click
		// falls through to another handler.
		if(menuItem.getItemId() == R.id.delete_menu)
		{
			DataManager dataManager = commentAdapter.dataManager;
			java.lang.String id = java.lang.String.valueOf(commentItem.getId());
			dataManager.apiService.deleteComment(id).g(io.reactivex.schedulers.Schedulers.c).e(io.reactivex.android.schedulers.AndroidSchedulers.a()).c(new CommentDeleteObserver(commentAdapter));
		}
		return true;
	}

	@Override
	public final void onUserEarnedReward(RewardItem rewardItem)
	{
		EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.d;
		Episode3 episode = (Episode3) this.e;
		int rewardCode = EpisodeDetailsActivity.rewardCode;
		// Neither the reward's type nor its amount is read; any reward plays the episode.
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
			// Any c other than 2 takes the Show branch, so d and e must then be a
			// ShowListAdapter.ItemHolder and a Show.
			case 2:
				AnimeListAdapter.ItemHolder animeItemHolder = (AnimeListAdapter.ItemHolder) obj2;
				AnimeItem animeItem = (AnimeItem) obj;
				ItemRepository itemRepository = animeItemHolder.this$0.animeRepository;
				itemRepository.getClass();
				java.lang.Object[] objArr = new java.lang.Object[1];
				// getName() runs before the store call, so a null item throws before the store
				// changes.
				objArr[0] = animeItem.getName();
				timber.log.Timber.a.f("Removing %s to database", objArr);
				itemRepository.cacheStore.remove(animeItem);
				return;
			default:
				ShowListAdapter.ItemHolder showItemHolder = (ShowListAdapter.ItemHolder) obj2;
				Show show = (Show) obj;
				DataManager dataManager = showItemHolder.this$0.repository;
				dataManager.getClass();
				java.lang.Object[] objArr2 = new java.lang.Object[1];
				objArr2[0] = show.getName();
				timber.log.Timber.a.f("Removing %s to database", objArr2);
				dataManager.alertStore.add(show);
				return;
		}
	}

	@Override
	public final void accept(java.lang.Object obj)
	{
		io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) this.d, (io.sentry.transport.n_2) this.e, (io.sentry.hints.i) obj);
	}

	@Override
	public final void d()
	{
		s5_2.b((s5_2) this.d, (com.my.target.k_2) this.e);
	}

	@Override
	public final void invoke(java.lang.Object obj)
	{
		int i3 = this.c;
		java.lang.Object obj2 = this.e;
		java.lang.Object obj3 = this.d;
		switch(i3)
		{
			case 7:
				DefaultAnalyticsCollector.C((AnalyticsListener.EventTime) obj3, (MediaLoadData) obj2, (AnalyticsListener) obj);
				return;
			// For c 0 the argument order shifts: eventTime, then the string, then the listener
			// passed in.
			case 0:
				a_2.E((b_2.a_2) obj3, (java.lang.String) obj2, (b_2) obj);
				return;
			// Any c other than 7 or 0 expects e to be an Exception.
			default:
				DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) obj3, (java.lang.Exception) obj2, (AnalyticsListener) obj);
				return;
		}
	}
}
