/*
 * Adapts one target object to several listener roles: bottom-navigation selection, RxJava Action,
 * Consumer and Predicate, swipe-to-refresh, and a plain d method for JSON link replies. The int
 * type chosen at construction picks the branch inside accept and run, while the other entry points
 * ignore it and only cast target. Each instance must therefore be built with the target class its
 * entry point expects, or the cast fails with ClassCastException at call time.
 */
package com.appodeal.ads.services.firebase;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.DownloadItem;
import media.MediaItem2;

import bc.BatteryFragment;

import app.home.DetailsFragment;

import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.SearchViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.telsavo.ui.viewmodels.SettingsViewModel;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.ads.DownloadController;

import app.genres.BrowseFragment;


import app.ui.list.DownloadListAdapter;

import app.search.FavouritesAdapter;
import app.search.SearchFragment;

import resolver.LinkDialogBuilder;


import java.util.ArrayList;

import k0.DispatchRunnable;

import links.StreamLink;

import kb.ItemWrapper;

import app.sources.SourceState;

import ld.LiveFragment;

import app.web.WebLinkHandler;

import s3.DispatchTask;

import app.dialog.BaseDialogFragment;

import app.presenter.DataManager;

import wb.ResultHolder;
import wb.ResultViewModel;

import zb.DownloadFragment;
import zb.ListFilter;

public final class CallbackDispatcher implements 
    NavigationBarView.OnItemSelectedListener, 
    io.reactivex.functions.Action, 
    SwipeRefreshLayout.OnRefreshListener, 
    io.reactivex.functions.Consumer, 
    io.reactivex.functions.Predicate {

    public final int type;
    /**
     * Stored untyped and cast by each method to its own expected class.
     */
    public final Object target;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Each known item id loads a new fragment tagged with its simple class name; any other id
        // falls back to DetailsFragment. Returning true tells the navigation bar to show the item
        // as selected.
        BaseActivity activity = (BaseActivity) target;
        switch (item.getItemId()) {
            case R.id.navigation_browse:
                activity.loadFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
                break;
            case R.id.navigation_download:
                activity.loadFragment(new DownloadFragment(), DownloadFragment.class.getSimpleName());
                break;
            case R.id.navigation_live:
                activity.loadFragment(new LiveFragment(), LiveFragment.class.getSimpleName());
                break;
            case R.id.navigation_search:
                activity.loadFragment(new SearchFragment(), SearchFragment.class.getSimpleName());
                break;
            default:
                activity.loadFragment(new DetailsFragment(), DetailsFragment.class.getSimpleName());
                break;
        }
        return true;
    }

    @Override
    public final void accept(Object value) {
        // Types 3, 5 and 11 to 16 have their own branch; every other type value treats target as a
        // StreamingDetailViewModel and value as a Throwable.
        switch (type) {
            case 3:
                ResultHolder resultHolder = (ResultHolder) target;
                String calculationResult = (String) value;
                ResultViewModel resultViewModel = resultHolder.result;
                resultViewModel.value = calculationResult;
                // The value is published with property id 11 before status turns CALCULATED and is
                // published with id 12, so observers of 11 may still see the old status.
                resultViewModel.notifyPropertyChanged(11);
                resultViewModel.status = ResultViewModel.Status.CALCULATED;
                resultViewModel.notifyPropertyChanged(12);
                break;

            case 5:
                BatteryFragment batteryFragment = (BatteryFragment) target;
                BaseDialogFragment.Event payload = (BaseDialogFragment.Event) value;
                // Only a negative-button click from the dialog tagged custom_battery_dialog
                // reaches the fragment; a null tag or any other event type is ignored.
                if (payload.dialogTag != null && payload.dialogTag.equals("custom_battery_dialog") && payload.type == BaseDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED) {
                    batteryFragment.onNegativeClick();
                }
                break;

            case 11:
                ((MutableLiveData) target).postValue((MediaItem2) value);
                break;

            case 12:
                AnimeViewModel.onError((AnimeViewModel) target, (Throwable) value);
                break;

            case 13:
                MovieDetailViewModel.onError((MovieDetailViewModel) target, (Throwable) value);
                break;

            case 14:
                SearchViewModel searchViewModel = (SearchViewModel) target;
                Throwable error = (Throwable) value;
                // Only the error message is logged through Timber; nothing on the view model
                // changes.
                Object[] objArr = {error.getMessage()};
                timber.log.Timber.d("In onError()%s", objArr);
                break;

            case 15:
                SerieDetailViewModel.onError((SerieDetailViewModel) target, (Throwable) value);
                break;

            case 16:
                SettingsViewModel.onError((SettingsViewModel) target, (Throwable) value);
                break;

            default:
                StreamingDetailViewModel.onError((StreamingDetailViewModel) target, (Throwable) value);
                break;
        }
    }

    public CallbackDispatcher(Object networkQueue, int type) {
        this.type = type;
        this.target = networkQueue;
    }

    /**
     * Parses obj as a JSON object and reads its dlink member; a missing member or an empty string
     * reports onError and adds nothing. Otherwise a StreamLink labelled from args[5] is appended
     * to the handler's links list.
     */
    public final void d(Object obj) {
        WebLinkHandler webLinkHandler = (WebLinkHandler) this.target;
        String str = (String) obj;
        JsonElement dlinkElement = new Gson().fromJson(str, JsonObject.class).get("dlink");
        String asString = dlinkElement == null ? null : dlinkElement.getAsString();
        // The handler must actually be a SourceState, since its listener, args and links are read
        // from it.
        SourceState sourceState = (SourceState) webLinkHandler;
        LinkDialogBuilder.ClickHandlerBase clickHandlerBase = sourceState.listener;
        if (asString == null || asString.isEmpty()) {
            clickHandlerBase.onError();
            return;
        }
        StreamLink streamLink = new StreamLink();
        streamLink.label = (String) sourceState.args[5];
        streamLink.url = asString;
        ArrayList arrayList = sourceState.links;
        arrayList.add(streamLink);
        if (arrayList.isEmpty()) {
            clickHandlerBase.onError();
        } else {
            // The whole accumulated list is shown, so links added by earlier calls on the same
            // SourceState appear again.
            clickHandlerBase.showLinks(arrayList, false);
        }
    }

    @Override
    public final void onRefresh() {
        // Shows the progress view fully opaque and hides the content at once, then queues two
        // tasks on the main looper: DispatchRunnable with 8 after 1500 ms and DispatchTask with 9
        // after 2000 ms, so the first always runs 500 ms before the second.
        LiveFragment liveFragment = (LiveFragment) target;
        liveFragment.binding.progressView.setVisibility(View.VISIBLE);
        liveFragment.binding.progressView.setAlpha(1.0f);
        liveFragment.binding.contentView.setVisibility(View.GONE);

        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(liveFragment, 8), 1500L);

        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(liveFragment, 9), 2000L);
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj = this.target;
        // Types 6 and 7 have their own branch; any other type treats target as a
        // FavouritesAdapter.FavouritesClickHandler.
        switch (type) {
            case 6:
                DownloadController downloadController = ((DownloadController.DownloadHandler) obj).outer;
                // Hands the outer controller's pending value to its own dispatcher.
                downloadController.dispatcher.dispatch(downloadController.pending);
                return;

            case 7:
                // The holder must still be bound to an adapter, since getBindingAdapter returns
                // null otherwise and the repository read below would throw.
                DownloadListAdapter downloadListAdapter = (DownloadListAdapter) ((DownloadListAdapter.DownloadViewHolder) obj).getBindingAdapter();
                DataManager dataManager = downloadListAdapter.repository;
                DownloadItem downloadItem = downloadListAdapter.downloadTask;
                // Saves the adapter-wide downloadTask through the repository's session.
                dataManager.session.save(downloadItem);
                return;

            default:
                FavouritesAdapter favouritesAdapter = ((FavouritesAdapter.FavouritesClickHandler) obj).outer;
                // Reports the adapter's currently selected value to its click listener.
                favouritesAdapter.clickListener.onItemClick(favouritesAdapter.selected);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        ItemWrapper itemWrapper = (ItemWrapper) obj;
        ListFilter listFilter = (ListFilter) this.target;
        // An empty or null query keeps every item. Otherwise the query is lowercased and trimmed,
        // and an item passes when its title or its non-null subtitle contains it: query " Star "
        // matches title "Lone star", and a query of only spaces trims to "" and matches
        // everything.
        if (!TextUtils.isEmpty(listFilter.query)) {
            String lowerCase = listFilter.query.toLowerCase().trim();
            kb.ItemDetails itemDetails = itemWrapper.details;
            String str = itemDetails.title;
            String str2 = itemDetails.subtitle;
            if (!str.toLowerCase().contains(lowerCase) && (str2 == null || !str2.toLowerCase().contains(lowerCase))) {
                return false;
            }
        }
        return true;
    }
}
