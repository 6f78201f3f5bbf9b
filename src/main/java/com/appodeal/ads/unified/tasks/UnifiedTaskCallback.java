/*
 * Routes callbacks from casting, the navigation drawer, and RxJava actions and consumers to one of
 * several screens, view models, adapters or the download tracker, held as an untyped target. The
 * constructor fixes both the target and an integer kind. accept, run and onOverlayDismissed switch
 * on kind and cast target to the type that kind expects, so a mismatched pair fails with a
 * ClassCastException only when the callback fires. onCastStateChanged and onNavigationItemSelected
 * ignore kind and always treat target as a movie details activity or a details fragment. The
 * largest path, kind 2 of accept, reconciles a list of download entries with the tracker's live
 * notifications while holding the tracker's lock.
 */
package com.appodeal.ads.unified.tasks;

import dialogs.DialogUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Display;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.lifecycle.MutableLiveData;

import app.ads2.EpisodeAdapter2;
import app.ads3.ViewUtils;
import app.episodes.EpisodeAdapter;
import app.home.AdDialogClickListener;
import app.home.DetailsFragment;
import app.home.StreamingClickListener;
import app.home.TopTeenClickListener;
import app.prefs.PreferenceStore;
import app.search.FavouritesAdapter;
import app.search.SearchFragment;
import app.ui.listeners.ActionClickListener6;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogDismissListener3;
import app.ui.listeners.DismissDialogClickListener2;
import app.ui.listeners.DismissDialogListener;


import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.telsavo.ui.viewmodels.StreamingGenresViewModel;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.navigation.NavigationView;

import downloads.DownloadTracker;
import downloads.StatusUpdater;

import io.reactivex.internal.observers.EmptyCompletableObserver;



import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import app.model.DownloadEntry;
import entities.DownloadInfo;


import responses.SearchResponse;

import models.ContentResult;

import app.ads3.AppConstants;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class UnifiedTaskCallback implements
        IntroductoryOverlay.OnOverlayDismissedListener,
        NavigationView.OnNavigationItemSelectedListener, CastStateListener,
        Action, io.reactivex.functions.Consumer {

    /**
     * Selects the branch in accept, run and onOverlayDismissed. accept silently ignores kinds it
     * has no case for, while run and onOverlayDismissed send unmatched kinds to their default
     * branch.
     */
    public final int kind;
    /**
     * Receiver of the callback; its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public UnifiedTaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Throttle flag for the current entry. It starts at 1 (update due) and is reset to 1 at
        // the end of every loop pass, because a throttled entry leaves it at 0.
        int updateDue = 1;
        switch (kind) {
            case 2:
                DownloadTracker downloadTracker = (DownloadTracker) target;
                List list = (List) obj;
                // Holding the lock on activeDownloads makes the notification pass and the removal
                // sweep below one step for any other code that locks the same map.
                synchronized (downloadTracker.activeDownloads) {
                    // Collects the ids whose notifications should survive; the sweep after the
                    // loop cancels any active notification whose id is missing here.
                    HashSet hashSet = new HashSet();
                    for (DownloadEntry downloadEntry : (List<DownloadEntry>) list) {
                        DownloadInfo downloadInfo = downloadEntry.info;
                        // Entries with status 198 are skipped before their id is recorded, so the
                        // sweep cancels any existing notification for them.
                        if (downloadInfo.status == 198) {
                            continue;
                        }
                        // The id is recorded before the null check below, so an entry without a
                        // type string keeps whatever notification it already has.
                        hashSet.add(downloadInfo.id);
                        String typeAndValue = DownloadTracker.getTypeAndValue(downloadEntry.info);
                        if (typeAndValue == null) {
                            continue;
                        }
                        // The notification type is the integer before the first character with
                        // code 58. The string must contain that character and a numeric prefix, or
                        // substring or parseInt throws and ends the whole pass. For example, a
                        // prefix of 2 selects the pending preference below.
                        int parseInt = Integer.parseInt(typeAndValue.substring(0, typeAndValue.indexOf(58)));
                        PreferenceStore preferences = downloadTracker.preferences;
                        boolean notificationEnabled;
                        // Types 1, 2 and 3 each read their own preference, which defaults to true
                        // when unset; any other type counts as disabled.
                        if (parseInt != 1) {
                            if (parseInt != 2) {
                                if (parseInt != 3) {
                                    notificationEnabled = false;
                                } else {
                                    String key = preferences.context.getString(R.string.pref_key_finish_notify);
                                    notificationEnabled = preferences.sharedPreferences.getBoolean(key, true);
                                }
                            } else {
                                String key = preferences.context.getString(R.string.pref_key_pending_notify);
                                notificationEnabled = preferences.sharedPreferences.getBoolean(key, true);
                            }
                        } else {
                            String key = preferences.context.getString(R.string.pref_key_progress_notify);
                            notificationEnabled = preferences.sharedPreferences.getBoolean(key, true);
                        }
                        // Breaking out of this block for a throttled update skips both the
                        // notification and the finished-state check for this entry.
                        update: {
                            if (notificationEnabled) {
                                DownloadTracker.ActiveDownload activeDownload = downloadTracker.activeDownloads.get(downloadEntry.info.id);
                                int typeChanged;
                                // The type counts as changed when there is no active notification
                                // or when its tag's prefix differs from the new type; a null tag
                                // compares as -1.
                                if (activeDownload != null) {
                                    String str = activeDownload.tag;
                                    if (parseInt
                                            == (str == null ? -1 : Integer.parseInt(str.substring(0, str.indexOf(58))))) {
                                        typeChanged = 0;
                                    } else {
                                        typeChanged = 1;
                                    }
                                } else {
                                    typeChanged = 1;
                                }
                                // Only an unchanged type is throttled; a new or changed type posts
                                // at once. Example: with the last update at 1000 ms elapsed and
                                // the clock now at 1400, 400 is not above 500, so the update is
                                // skipped; at 1600 it runs.
                                if (typeChanged == 0) {
                                    DownloadInfo currentInfo = downloadEntry.info;
                                    DownloadTracker.ActiveDownload activeDownload2 = downloadTracker.activeDownloads.get(currentInfo.id);
                                    // same notification type: update at most every 500 ms
                                    if (activeDownload2 != null) {
                                        updateDue = SystemClock.elapsedRealtime() - activeDownload2.lastUpdated > 500L ? 1 : 0;
                                    }
                                    if (updateDue == 0) {
                                        break update;
                                    }
                                }
                                // activeDownload is null here when the download has no
                                // notification yet.
                                downloadTracker.notifyProgress(downloadEntry, activeDownload, typeAndValue, parseInt);
                            } else {
                                // A disabled notification type drops the id, so the sweep cancels
                                // any notification still shown for it.
                                hashSet.remove(downloadEntry.info.id);
                            }
                            // Type 3 moves the entry to state 2 once. The in-memory change comes
                            // first so later passes skip it, and StatusUpdater then runs on the io
                            // scheduler, with its observer kept in the tracker's disposables.
                            if (parseInt == 3) {
                                DownloadInfo downloadInfo2 = downloadEntry.info;
                                if (downloadInfo2.state != 2) {
                                    downloadInfo2.state = 2;
                                    io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new StatusUpdater(downloadTracker, downloadInfo2)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                                    EmptyCompletableObserver emptyObserver = new EmptyCompletableObserver();
                                    completable.subscribe(emptyObserver);
                                    downloadTracker.disposables.add(emptyObserver);
                                }
                            }
                        }
                        updateDue = 1;
                    }
                    // Walks the map by index, removing every id not collected above and canceling
                    // its notification by tag with id 0.
                    for (int i2 = 0; i2 < downloadTracker.activeDownloads.size(); i2++) {
                        UUID keyAt = downloadTracker.activeDownloads.keyAt(i2);
                        if (!hashSet.contains(keyAt)) {
                            DownloadTracker.ActiveDownload remove = downloadTracker.activeDownloads.remove(keyAt);
                            // the next entry has moved into this index
                            i2--;
                            if (remove != null) {
                                downloadTracker.notificationManager.cancel(remove.tag, 0);
                            }
                        }
                    }
                }
                return;
            case 7:
                // The results area is made visible first. Then either the no-results view is shown
                // (null or empty list), or the list, paging and bottom views are shown, using the
                // View constants 0 for visible and 8 for gone.
                SearchFragment searchFragment = (SearchFragment) target;
                SearchResponse searchResponse = (SearchResponse) obj;
                searchFragment.binding.resultsLayout.setVisibility(0);
                if (searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
                    searchFragment.binding.loadingView.setVisibility(8);
                    searchFragment.binding.resultsList.setVisibility(8);
                    searchFragment.binding.emptyView.setVisibility(8);
                    searchFragment.binding.genresView.setVisibility(8);
                    searchFragment.binding.bottomView.setVisibility(8);
                    searchFragment.binding.noResultsView.setVisibility(0);
                } else {
                    // The title is the localized label plus the count; for example, 12 results
                    // give the label followed by " - 12".
                    searchFragment.binding.resultsTitle.setText(searchFragment.getString(R.string.search_results) + " - " + searchResponse.getResults().size());
                    // The fragment keeps its own reference to the list in addition to handing it
                    // to the adapter below.
                    searchFragment.searchResults = searchResponse.getResults();
                    searchFragment.binding.loadingView.setVisibility(8);
                    searchFragment.binding.resultsList.setVisibility(0);
                    searchFragment.binding.emptyView.setVisibility(8);
                    searchFragment.binding.genresView.setVisibility(8);
                    searchFragment.binding.bottomView.setVisibility(0);
                    searchFragment.binding.pagingView.setVisibility(0);
                    searchFragment.resultsAdapter.setData(searchFragment.requireActivity(), searchFragment.adsStore, searchFragment.sessionStore, searchFragment.castSettings, searchFragment.castSession, searchFragment.settingsRepo, searchResponse.getResults());
                    searchFragment.binding.noResultsView.setVisibility(8);
                }
                return;
            case 11:
                MovieDetailViewModel.handleError((MovieDetailViewModel) target, (Throwable) obj);
                return;
            case 12:
                ((MutableLiveData) target).postValue((ContentResult) obj);
                return;
            case 13:
                SerieDetailViewModel.handleError((SerieDetailViewModel) target, (Throwable) obj);
                return;
            case 14:
                StreamingGenresViewModel streamingGenresViewModel = (StreamingGenresViewModel) target;
                Throwable th = (Throwable) obj;
                // getClass() only dereferences the view model, throwing if it is null, before the
                // error message is logged through Timber.
                streamingGenresViewModel.getClass();
                Object[] objArr = {th.getMessage()};
                Timber.e("In onError()%s", objArr);
                return;
        }
    }

    @Override
    public final void onCastStateChanged(int i) {
        MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
        int i2 = MovieDetailsActivity.$r8$clinit;
        // Cast state 1 is CastState.NO_DEVICES_AVAILABLE. In any other state the introductory
        // overlay is shown; with no devices the branch only dereferences the activity.
        if (i != 1) {
            movieDetailsActivity.showCastIntroOverlay();
        } else {
            movieDetailsActivity.getClass();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        DetailsFragment detailsFragment = (DetailsFragment) target;
        int i = DetailsFragment.$r8$clinit;
        detailsFragment.getClass();
        int itemId = menuItem.getItemId();
        // About dialog: untitled, with a transparent background and wrap-content size, showing the
        // app version, the logo and links.
        if (itemId == R.id.nav_aboutus) {
            Dialog dialog = new Dialog(detailsFragment.requireActivity());
            e_2.f(dialog, 1, R.layout.dialog_about, true).setBackgroundDrawable(new ColorDrawable(0));
            ImageView imageView = (ImageView) dialog.findViewById(R.id.logo_aboutus);
            TextView textView = (TextView) dialog.findViewById(R.id.app_version);
            // The configured version name takes priority. When it is null or empty, the installed
            // package's versionName is used instead, and a failed package lookup leaves it null,
            // which the concatenation renders as text.
            if (detailsFragment.appConfigProvider.get().getVersionName() == null || detailsFragment.appConfigProvider.get().getVersionName().isEmpty()) {
                Context requireContext = detailsFragment.requireActivity();
                int i2 = AppConstants.FLAGS;
                String versionName;
                try {
                    versionName = requireContext.getPackageManager().getPackageInfo(requireContext.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                    versionName = null;
                }
                textView.setText(detailsFragment.getString(R.string.app_versions) + versionName);
            } else {
                textView.setText(detailsFragment.getString(R.string.app_versions) + detailsFragment.appConfigProvider.get().getVersionName());
            }
            ViewUtils.loadLogo(detailsFragment.requireActivity(), imageView);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            android.support.v4.media.b_2.i(dialog, layoutParams);
            layoutParams.width = -2;
            layoutParams.height = -2;
            // Both controls open the website (the shared layout names the social page).
            ((TextView) dialog.findViewById(R.id.app_url)).setText(R.string.about_website);
            ((TextView) dialog.findViewById(R.id.bt_getcode)).setText(R.string.open_website);
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new StreamingClickListener(detailsFragment, 2));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 2));
            dialog.findViewById(R.id.app_url).setOnClickListener(new TopTeenClickListener(detailsFragment, 1));
            dialog.show();
            // Window attributes are set after show(), the same order used by every dialog in this
            // method.
            dialog.getWindow().setAttributes(layoutParams);
        } else if (itemId == R.id.nav_suggestions) {
            // With a suggestions mode other than 1, the form opens for anyone. Mode 1 requires a
            // signed-in user and otherwise shows a warning instead.
            if (detailsFragment.appConfigProvider.get().getSuggestionsMode() != 1) {
                Dialog dialog2 = new Dialog(detailsFragment.requireActivity());
                WindowManager.LayoutParams layoutParams2 = DialogUtils.getWindowParams(0, e_2.f(dialog2, 1, R.layout.dialog_suggest, false));
                android.support.v4.media.b_2.i(dialog2, layoutParams2);
                // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so
                // the form fills the screen.
                layoutParams2.gravity = 80;
                layoutParams2.width = -1;
                layoutParams2.height = -1;
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                EditText editText = (EditText) dialog2.findViewById(R.id.et_post);
                dialog2.findViewById(R.id.view_report).setOnClickListener(new AdDialogClickListener(0, detailsFragment, editText, dialog2));
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog2, 2));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
            } else if (detailsFragment.sessionProvider.get().getUser() == null) {
                Dialog dialog3 = new Dialog(detailsFragment.requireActivity());
                dialog3.requestWindowFeature(1);
                dialog3.setContentView(R.layout.dialog_suggest_warning);
                // The warning is not cancelable, so back presses and outside touches do not close
                // it; only its two buttons do.
                dialog3.setCancelable(false);
                WindowManager.LayoutParams layoutParams3 = DialogUtils.getWindowParams(0, dialog3.getWindow());
                android.support.v4.media.b_2.i(dialog3, layoutParams3);
                layoutParams3.width = -2;
                layoutParams3.height = -2;
                dialog3.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissListener3(dialog3, 16));
                dialog3.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog3, 20));
                dialog3.show();
                dialog3.getWindow().setAttributes(layoutParams3);
            } else {
                Dialog dialog4 = new Dialog(detailsFragment.requireActivity());
                WindowManager.LayoutParams layoutParams4 = DialogUtils.getWindowParams(0, e_2.f(dialog4, 1, R.layout.dialog_suggest, false));
                android.support.v4.media.b_2.i(dialog4, layoutParams4);
                layoutParams4.gravity = 80;
                layoutParams4.width = -1;
                layoutParams4.height = -1;
                dialog4.show();
                dialog4.getWindow().setAttributes(layoutParams4);
                EditText editText2 = (EditText) dialog4.findViewById(R.id.et_post);
                // Unlike the branch without a sign-in check, submitting goes through
                // ActionClickListener6, and the close button and window params are handed to
                // DialogUtils.attachCloseButton.
                dialog4.findViewById(R.id.view_report).setOnClickListener(new ActionClickListener6(2, detailsFragment, editText2, dialog4));
                DialogUtils.attachCloseButton(dialog4, 2, dialog4.findViewById(R.id.bt_close), layoutParams4);
            }
        } else if (itemId == R.id.nav_privacy) {
            Dialog dialog5 = new Dialog(detailsFragment.requireActivity());
            dialog5.requestWindowFeature(1);
            dialog5.setContentView(R.layout.dialog_gdpr_basic);
            // The privacy dialog can also be dismissed with back, besides its accept and decline
            // buttons; its body text comes from the app config.
            dialog5.setCancelable(true);
            WindowManager.LayoutParams layoutParams5 = new WindowManager.LayoutParams();
            android.support.v4.media.b_2.i(dialog5, layoutParams5);
            layoutParams5.width = -1;
            layoutParams5.height = -2;
            ((TextView) dialog5.findViewById(R.id.tv_content)).setText(detailsFragment.appConfigProvider.get().getPrivacyText());
            dialog5.findViewById(R.id.bt_accept).setOnClickListener(new DismissDialogClickListener2(dialog5, 2));
            dialog5.findViewById(R.id.bt_decline).setOnClickListener(new DismissDialogListener(dialog5, 3));
            dialog5.show();
            dialog5.getWindow().setAttributes(layoutParams5);
        } else if (itemId == R.id.nav_settings) {
            detailsFragment.requireActivity().startActivity(new Intent(detailsFragment.requireActivity(), SettingsActivity.class));
        }
        // Every branch, including an unknown item id, ends here: the drawer closes and returning
        // true marks the item as handled.
        detailsFragment.drawerHost.drawer.closeDrawers();
        return true;
    }

    @Override
    public final void onOverlayDismissed() {
        switch (kind) {
            // Drops the activity's reference to the dismissed overlay; kind 1 means an anime
            // activity and every other kind a series activity.
            case 1: ((AnimeDetailsActivity) target).castIntroOverlay = null; return;
            default: ((SerieDetailsActivity) target).castIntroOverlay = null; return;
        }
    }

    @Override
    public final void run() {
        // As an RxJava Action, each kind performs a single persistence or click step through the
        // target or its owner.
        switch (kind) {
            case 5:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                // Stores the player's current playback progress through the data manager's record
                // store.
                easyPlexMainPlayer.dataManager.recordStore.save(easyPlexMainPlayer.playbackProgress);
                return;
            case 6:
                EpisodeAdapter2.ModelHolder modelHolder = (EpisodeAdapter2.ModelHolder) target;
                // Saves the owning adapter's current download to the episode history.
                modelHolder.owner.episodeRepository.saveToHistory(modelHolder.owner.currentDownload);
                return;
            case 8:
                FavouritesAdapter.FavouritesClickHandler favouritesClickHandler = (FavouritesAdapter.FavouritesClickHandler) target;
                // Forwards the owning adapter's selected item to its click listener.
                favouritesClickHandler.owner.clickListener.onItemClick(favouritesClickHandler.owner.selected);
                return;
            default:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) target;
                // Any kind other than 5, 6 and 8 lands here and inserts the adapter's current
                // download into the repository session.
                episodeAdapter.episodeRepository.session.insert(episodeAdapter.currentDownload);
                return;
        }
    }
}
