/*
 * Routes callbacks from several screens and services through one class: each instance stores a
 * target object and an integer kind, and each interface method casts the target to the type that
 * method expects. accept, run and onOverlayDismissed switch on kind, while the other methods
 * ignore it. The kind and target given to the constructor must therefore match the role the
 * instance is registered for, or a ClassCastException follows. The download branch of accept frees
 * the job's slot, starts the next queued job and then reacts to the job's status.
 */
package app.web;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Single;
import app.callbacks.CallbackDispatcher;
import app.checks.ValueCheck;
import app.checksum.ChecksumInfo;
import app.checksum.Md5Calculator;
import app.contract.ItemSource;
import downloads.DownloadAdapter;
import app.downloadlist.DownloadFilter;
import app.downloadlist.DownloadListViewModel;
import app.downloads.DownloadAction;
import app.downloads.DownloadEngine;
import app.downloads.DownloadEngineListener;
import app.ads.DownloadQueue;
import app.utils.DownloadTask;
import app.filemanager.FileManagerState;
import app.functions.ActionCallback;
import app.functions.ValueReceiver;
import app.media.DownloadItem;
import app.lambdas.TaggedFunction;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.prefs.PreferenceStore;
import io.reactivex.schedulers.Schedulers;
import app.search.FavouritesAdapter;
import browser.BrowserSettingsFragment;
import app.sources.SearchLinkResolver;
import io.reactivex.disposables.Disposable;

import com.applovin.exoplayer2.a.e0_2;
import com.applovin.exoplayer2.dispatch.p_2;
import com.applovin.exoplayer2.a0_2;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import job.JobRecord;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Kinds handled below: 1 and any other in onOverlayDismissed, 2, 3, 5 and any other in accept, and
 * 8 and any other in run. An unmatched kind always falls into the default branch.
 */
public final class TaggedCallback implements Response.ErrorListener,
        IntroductoryOverlay.OnOverlayDismissedListener, ValueCheck,
        SwipeRefreshLayout.OnRefreshListener, ItemSource, Preference.OnPreferenceClickListener, ActionCallback,
        ValueReceiver {

    public final int kind;
    /**
     * No method checks target for null or type before casting it.
     */
    public final Object target;

    /**
     * Shows the refresh indicator, then reloads the nodes synchronously on the calling thread and
     * pushes the new list to the state's nodes consumer; this method never turns the indicator
     * off.
     */
    @Override
    public final void onRefresh() {

        FileManagerDialog fileManagerDialog = (FileManagerDialog) this.target;

        // show swipe-refresh
        fileManagerDialog.binding.swipeRefreshLayout.setRefreshing(true);

        FileManagerState fileManagerState = fileManagerDialog.state;

        ArrayList arrayList =
                fileManagerState.loadNodes();

        fileManagerState.nodes.accept(arrayList);

    }

@Override
public final void onOverlayDismissed() {
    // Kind 1 expects a BaseActivity; every other kind expects a StreamingetailsActivity, and both
    // branches only drop the stored overlay reference.
    switch (kind) {
        case 1:{
            BaseActivity baseActivity = (BaseActivity) target;

            baseActivity.introductoryOverlay = null;
            break;
        }
        default:{
            StreamingetailsActivity StreamingetailsActivity = (StreamingetailsActivity)target;
            StreamingetailsActivity.introductoryOverlay = null;
            break;

        }
    }
}

    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        BrowserSettingsFragment settingsFragment = (BrowserSettingsFragment) this.target;

        // All WebView cookies are removed with no completion callback, then flush asks the store
        // to write its state to disk.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();

        // Duration -1 is Snackbar.LENGTH_SHORT; returning true tells the preference framework that
        // the click was handled.
        Snackbar.make(settingsFragment.rootView, R.string.pref_browser_delete_cookies_done, -1).show();
        return true;

    }

    @Override
    public final void accept(Object o) {

        switch (kind) {
            case 2: {

                // A null report is ignored entirely: no slot is freed and no queued download
                // starts.
                if (o != null) {

                    JobRecord jobRecord = (JobRecord) o;

                    HashMap<UUID, DownloadTask> hashMap = ((DownloadEngine) this.target).activeTasks;

                    UUID jobId = jobRecord.jobId;

                    // Removing the finished job first means the size read below counts only the
                    // remaining tasks, e.g. 3 active minus this one gives 2.
                    hashMap.remove(jobId);

                    PreferenceStore preferenceStore;
                    preferenceStore = ((DownloadEngine) this.target).preferenceStore;

                    int size = ((DownloadEngine) this.target).activeTasks.size();

                    String str = preferenceStore.context.getString(R.string.pref_key_max_active_downloads);

                    // The limit is read from shared preferences and defaults to 3 when unset.
                    int i = preferenceStore.sharedPreferences.getInt(str, 3);

                    // Only an exact match with the limit skips starting a job, e.g. a limit of 3
                    // with 2 still active lets one queued job begin.
                    if (size == i) {
                        // the limit of active downloads is reached, nothing more is started
                    } else {

                        DownloadQueue downloadQueue = ((DownloadEngine) this.target).pendingQueue;

                        // take the next queued id, skipping null entries, until the queue is empty
                        UUID uuid = null;
                        // Pops until a non-null id appears or the empty queue throws
                        // NoSuchElementException. For example, a queue holding null then A
                        // discards the null and starts A, while an empty queue starts nothing.
                        while (true) {
                            if (uuid != null) {
                                break;
                            }
                            try {
                                uuid = (UUID) downloadQueue.ids.pop();
                            } catch (NoSuchElementException unused) {
                                break;
                            }
                        }
                        if (uuid != null) {
                            ((DownloadEngine) this.target).startDownload(uuid);
                        }

                    }
                    switch (jobRecord.status) {
                        case FINISHED:

                            // The finished record is reloaded by id on the io scheduler and
                            // delivered on the main thread.
                            Single subscribeOnSingle = ((DownloadEngine) this.target).repository.findById(jobId).subscribeOn(Schedulers.io());
                            Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
                            Single observeOnSingle = subscribeOnSingle.observeOn(mainThreadScheduler);
                            a0_2 errorHandler = new a0_2(10);
                            // filter turns the Single into a Maybe, so the success consumer runs
                            // only if the predicate accepts the record. The subscription is kept
                            // in the engine's disposables.
                            Disposable subscription = observeOnSingle.filter(errorHandler).subscribe(
                                    new CallbackDispatcher(2, ((DownloadEngine) this.target), jobId),
                                    new p_2(3, (DownloadEngine) this.target, jobId)
                            );
                            ((DownloadEngine) this.target).disposables.add(subscription);

                            break;


                        case PAUSED:
                        case STOPPED:

                            // A pending action stored for this job takes priority: it runs with
                            // the flag true, and no idle check is made.
                            DownloadAction downloadAction = ((DownloadEngine) this.target).pendingActions.get(jobId);
                            if (downloadAction != null) {
                                ((DownloadEngine) this.target).runAction(jobId, downloadAction, true);
                                break;
                            } else {
                                boolean idle = ((DownloadEngine) this.target).isIdle();

                                // Listeners receive onIdle only when there is no pending action
                                // and the engine reports idle; null listener entries are skipped.
                                if (idle) {

                                    Iterator<DownloadEngineListener> it = ((DownloadEngine) this.target).listeners.iterator();

                                    while (it.hasNext()) {

                                        DownloadEngineListener listener = it.next();

                                        if (listener != null) {
                                            listener.onIdle();

                                        }
                                    }

                                }
                                return;
                            }

                        default:
                            break;
                    }
                }
                break;

            }
            case 3:{

                // Kind 3 expects the Throwable from the MD5 computation and logs its full stack
                // trace under tag "c".
                Throwable th = (Throwable) o;

                StringBuilder sb = new StringBuilder("md5 calculation error: ");

                String stackTrace = Log.getStackTraceString(th);

                String obj = sb.append(stackTrace).toString();

                String tag = "c";

                Log.e(tag, obj);

                // On failure the state still moves to CALCULATED, and the change notification
                // follows the assignment so that listeners read the new value.
                ChecksumInfo.Md5State md5State = ChecksumInfo.Md5State.CALCULATED;

                ((Md5Calculator) this.target).info.md5State = md5State;

                ((Md5Calculator) this.target).info.notifyPropertyChanged(12);

                break;

            }
            case 5: {

                Boolean bool = (Boolean) o;

                DownloadListViewModel viewModel = (DownloadListViewModel) this.target;

                // Each notification triggers a full reload: all records are fetched on the io
                // scheduler and mapped by the view model's function with selector 7, and the
                // results are delivered on the main thread.
                Single observeOn = viewModel.databaseManager.api.service.fetchAll().toSingle().subscribeOn(Schedulers.io());


                TaggedFunction taggedFunction = new TaggedFunction(viewModel, 7);

                Single mapSingle = observeOn.map(taggedFunction);

                Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();

                Single source = mapSingle.observeOn(mainThreadScheduler);

                DownloadAdapter downloadAdapter = viewModel.adapter;

                e0_2 onSuccess = new e0_2(downloadAdapter, 5);

                a0_2 onError = new a0_2(11);

                // ConsumerSingleObserver is itself a Disposable, so adding it to the view model's
                // disposables ties the pending load to the view model's other subscriptions.
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);

                source.subscribe(observer);

                viewModel.disposables.add(observer);

                break;
            }
            default: {

                // Any other kind treats o as a Throwable and passes it with the target to
                // AnimeViewModel.handleError.
                AnimeViewModel.handleError((AnimeViewModel) this.target, (Throwable) o);

                break;
            }
        }

    }

    /**
     * Every Volley failure is reduced to a bare onError on the resolver's callback, and the
     * error's details are not passed on.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {

        ((SearchLinkResolver) (LinkResolver) this.target).callback.onError();

    }

    @Override
    public final boolean test(Object o) {

        DownloadFilter downloadFilter = (DownloadFilter) this.target;
        DownloadItem downloadItem = (DownloadItem) o;

        // An item passes only if all four filters accept it. && stops at the first rejection, so
        // an item failing the status filter never reaches the other three.
        return downloadFilter.statusFilter.test(downloadItem) && downloadFilter.categoryFilter.test(downloadItem)
                && downloadFilter.dateFilter.test(downloadItem) && downloadFilter.searchFilter.test(downloadItem);

    }

    @Override
    public final void run() {
        // Kind 8 emits the player's progress updater on its subject; any other kind does the same
        // for the adapter behind a favourites click handler.
        switch (this.kind) {
            case 8: {

                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;

                easyPlexMainPlayer.progressSubject.onNext(easyPlexMainPlayer.progressUpdater);
                break;
            }
            default: {

                FavouritesAdapter.FavouritesClickHandler favouritesClickHandler = (FavouritesAdapter.FavouritesClickHandler) this.target;

                FavouritesAdapter favouritesAdapter = favouritesClickHandler.adapter;

                favouritesAdapter.progressSubject.onNext(favouritesAdapter.progressUpdater);
                break;
            }
        }
    }
    }
