/*
 * Bundles an int selector with two untyped objects so that one class can act as an RxJava Consumer
 * and Action, a popup-menu listener and a preference-click listener, and can also run a
 * subtitle-unzip step in c(File). Each method casts d and e to the types it needs, so an instance
 * is usable only by the method its constructor arguments were built for. accept() and run() branch
 * on c: accept reports a loader error, and run either queues a download item or removes an anime
 * entry from a store. The remaining methods save a chosen directory, forward a download menu
 * action, or unpack subtitles by format.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads.ResumeWorker;
import app.cast.ui.EmbedPlayerHost;
import app.player.callbacks.UnzipSubsAssVttConsumer;
import app.player.callbacks.UnzipSubsSrtAssConsumer;
import app.player.callbacks.UnzipSubsVttSrtConsumer;
import app.presenter.DataManager;
import downloads.DownloadAdapter;
import app.media.DownloadItem;
import media.AnimeModel;
import media.MediaItem2;
import bc.MoveAfterDownloadHost;
import info.InfoListener;
import info.InfoLoader;
import subtitles.EpisodeItem;


import java.io.File;
import java.util.UUID;


public final class p_2 implements io.reactivex.functions.Consumer, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceClickListener, io.reactivex.functions.Action
{

	/**
	 * c is read only by accept() and run(); the other methods ignore it.
	 */
	public final int c;
	public final java.lang.Object d;
	public final java.lang.Object e;

	public p_2(int i, Object obj, Object obj2)
	{
		this.c = i;
		this.d = obj;
		this.e = obj2;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		MoveAfterDownloadHost moveAfterDownloadHost = (MoveAfterDownloadHost) this.d;
		Uri uri = (Uri) this.e;
		int i = MoveAfterDownloadHost.requestCode;
		// downloadPrefKey is set from the string resource before save() runs, and true is returned
		// so the click is reported as handled.
		moveAfterDownloadHost.downloadPrefKey = moveAfterDownloadHost.getString(R.string.pref_key_save_downloads_in);
		moveAfterDownloadHost.directorySaver.save(uri);
		return true;
	}

	@Override
	public final void accept(Object obj)
	{
		int i = this.c;
		java.lang.Object obj2 = this.e;
		java.lang.Object obj3 = this.d;
		switch(i)
		{
			// Only a c of 3 does anything; for any other value accept() returns without touching
			// its argument. In this branch the argument must be a Throwable, and e must hold the
			// UUID that goes into the log line.
			case 3:
				InfoLoader infoLoader = (InfoLoader) obj3;
				UUID uuid = (UUID) obj2;
				java.lang.Throwable th = (java.lang.Throwable) obj;
				InfoLoader infoLoader2 = InfoLoader.instance;
				infoLoader.getClass();
				java.lang.String stackTraceString = Log.getStackTraceString(th);
				Log.e("f", "Getting info " + uuid + " error: " + stackTraceString);
				// Listeners are notified only while the loader is active, and null entries in the
				// list are skipped rather than causing a NullPointerException.
				if(infoLoader.isActive())
				{
					for(InfoListener infoListener : infoLoader.listeners)
					{
						if(infoListener != null)
						{
							infoListener.notifyError();
						}
					}
				}
				return;
		}
	}

	public final void c(File file) throws net.lingala.zip4j.exception.ZipException
	{
		EasyPlexMainPlayer.SubtitleHandler subtitleHandler = (EasyPlexMainPlayer.SubtitleHandler) this.d;
		EpisodeItem episodeItem = (EpisodeItem) this.e;
		subtitleHandler.getClass();
		com.google.android.exoplayer2.util.Log.i("TAG", "file download completed");
		net.lingala.zip4j.ZipFile zipArchive = new net.lingala.zip4j.ZipFile("subs.zip");
		java.lang.String absolutePath = Environment.getDataDirectory().getAbsolutePath();
		Context context = subtitleHandler.outer;
		net.lingala.zip4j.model.FileHeader zipEntryResult = zipArchive.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
		// A non-null header is removed and ends the method; the format checks run only when no
		// header is found.
		if(zipEntryResult != null)
		{
			zipArchive.removeFile(zipEntryResult);
		}
		else
		{
			// A null or empty format, or any format other than vtt, ass or srt, reaches the toast.
			// The null check comes first in each condition, so equals() is never called on null.
			if(episodeItem.getSubtitleFormat() != null && !episodeItem.getSubtitleFormat().isEmpty() && episodeItem.getSubtitleFormat().equals("vtt"))
			{
				// Each branch opens a fresh archive on that path and hands every entry to a
				// consumer along with the downloaded file; only the consumer type differs per
				// format.
				new net.lingala.zip4j.ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new UnzipSubsAssVttConsumer(subtitleHandler, file, 1));
				return;
			}
			else if(episodeItem.getSubtitleFormat() != null && !episodeItem.getSubtitleFormat().isEmpty() && episodeItem.getSubtitleFormat().equals("ass"))
			{
				new net.lingala.zip4j.ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new UnzipSubsSrtAssConsumer(subtitleHandler, file, 1));
				return;
			}
			else if(episodeItem.getSubtitleFormat() != null && !episodeItem.getSubtitleFormat().isEmpty() && episodeItem.getSubtitleFormat().equals("srt"))
			{
				new net.lingala.zip4j.ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new UnzipSubsVttSrtConsumer(subtitleHandler, file, 1));
				return;
			}
			else
			{
				// A duration of 0 is Toast.LENGTH_SHORT, and in this case nothing is extracted.
				Toast.makeText(context, R.string.cannot_load_subs, 0).show();
				return;
			}
		}
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		DownloadAdapter.ItemListener itemListener = (DownloadAdapter.ItemListener) this.d;
		DownloadItem downloadItem = (DownloadItem) this.e;
		int i = DownloadAdapter.Constants.KEY;
		if(itemListener != null)
		{
			// With a null listener the click does nothing, yet true is still returned, so the menu
			// treats it as handled.
			itemListener.onAction(menuItem.getItemId(), downloadItem);
		}
		return true;
	}

	@Override
	public final void run()
	{
		int i = this.c;
		java.lang.Object obj = this.e;
		java.lang.Object obj2 = this.d;
		switch(i)
		{
			// A c of 6 appends the MediaItem2 to the downloads collection reached through the
			// worker's helper; any other value takes the default branch.
			case 6:
				ResumeWorker resumeWorker = (ResumeWorker) obj2;
				MediaItem2 mediaItem2 = (MediaItem2) obj;
				resumeWorker.helper.this$0.downloads.add(mediaItem2);
				return;
			default:
				EmbedPlayerHost.ConfirmHandler confirmHandler = (EmbedPlayerHost.ConfirmHandler) obj2;
				AnimeModel animeModel = (AnimeModel) obj;
				DataManager dataManager = confirmHandler.outer.repository;
				dataManager.getClass();
				java.lang.Object[] objArr = new java.lang.Object[1];
				objArr[0] = animeModel.getName();
				// The name is placed into the argument array before Timber.d is called, so
				// getName() runs even when debug logging produces no output.
				timber.log.Timber.d("Removing %s to database", objArr);
				// The AnimeModel is removed from logStore; if the host has no repository, the
				// getClass() call above throws NullPointerException first.
				dataManager.logStore.remove(animeModel);
				return;
		}
	}

}
