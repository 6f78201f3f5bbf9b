/*
 * Bundles several unrelated callbacks into one class. Each instance keeps a captured target d and
 * a case number c, and is handed to whichever API expects one of its interfaces. accept and run
 * branch on c, while apply, subscribe, onCastStateChanged and onNativeAdLoaded always treat d as
 * one fixed type. Targets include a download dialog, adapters, view models, a preference store,
 * activities and a player. Instances share no state beyond what d points to.
 */
package com.applovin.exoplayer2.h;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.SearchViewModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;

import downloads.DownloadAdapter;
import app.ads.DownloadController;
import app.ads.EpisodeAdapter;
import app.dialog.ClipboardDialogFragment;
import app.listeners.DownloadDialogFragment;
import app.listeners.DownloadParams;
import timber.log.Timber;
import models.AnimeItem;
import app.prefs.PreferenceChangeListener;
import app.prefs.PreferenceStore;
import app.prefs.UnregisterListenerTask;
import app.presenter.DataManager;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import app.search.SearchFragment;
import media.DownloadState;


import java.util.List;

// Merged callbacks; c selects which case applies and d holds the captured target.
public final class l0_2 implements NativeAd.OnNativeAdLoadedListener,
        ObservableOnSubscribe, Action, Consumer, CastStateListener, Function {

    /**
     * Only accept and run look at c. Every other callback casts d to one fixed type whatever c
     * holds, so d must match the callback the instance is handed to.
     */
    public final int c;
    public final Object d;

    /**
     * Branches on c. Case 4 routes clipboard text into the download dialog's params, 5 replaces
     * the adapter's items, 11 passes an error to the view model, and any other c logs value as a
     * Throwable, so value must fit the branch that c selects.
     */
    @Override
    public final void accept(Object value) {
        switch (this.c) {
            case 4: {
                DownloadDialogFragment dialog = (DownloadDialogFragment) this.d;
                ClipboardDialogFragment.ClipEvent event = (ClipboardDialogFragment.ClipEvent) value;
                String text = event.text;
                // The event tag picks which params field gets the text. Each branch sets its field
                // and then notifies with its own property id (checksum 1, referer 17, url 26) so
                // bound views refresh. Null or empty text, or an unknown tag, changes nothing.
                switch (event.tag) {
                    case "checksum_clipboard_dialog":
                        if (!TextUtils.isEmpty(text)) {
                            DownloadParams params = dialog.viewModel.params;
                            params.checksum = text;
                            params.notifyPropertyChanged(1);
                        }
                        break;
                    case "referer_clipboard_dialog":
                        if (!TextUtils.isEmpty(text)) {
                            DownloadParams params = dialog.viewModel.params;
                            params.referer = text;
                            params.notifyPropertyChanged(17);
                        }
                        break;
                    case "url_clipboard_dialog":
                        if (!TextUtils.isEmpty(text)) {
                            DownloadParams params = dialog.viewModel.params;
                            params.url = text;
                            params.notifyPropertyChanged(26);
                            if (!TextUtils.isEmpty(dialog.viewModel.params.url)) {
                                PreferenceStore store = dialog.viewModel.preferenceStore;
                                String key = store.context.getString(com.telsavo.R.string.pref_key_auto_connect);
                                // getBoolean defaults to true, so when the auto-connect preference
                                // was never saved, pasting a URL still starts fetchLink.
                                if (store.preferences.getBoolean(key, true)) {
                                    dialog.fetchLink();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            case 5: {
                ((DownloadAdapter) this.d).setItems((List) value);
                return;
            }
            case 11: {
                AnimeViewModel.handleError((AnimeViewModel) this.d, (Throwable) value);
                return;
            }
            default: {
                Throwable error = (Throwable) value;
                // The message goes in an array matched to the single %s placeholder, and a null
                // message is logged as the text null.
                Object[] args = {error.getMessage()};
                Timber.d("In onError()%s", args);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        SearchFragment fragment = (SearchFragment) this.d;
        String query = (String) value;
        SearchViewModel searchViewModel = fragment.searchViewModel;
        String apiKey = fragment.settingsManager.getSettings().apiKey;
        return searchViewModel.repository.api.search(query, apiKey).subscribeOn(Schedulers.io());
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PreferenceStore store = (PreferenceStore) this.d;
        PreferenceChangeListener listener = new PreferenceChangeListener(emitter);
        // Nothing is registered if the subscriber has already disposed. Registration comes before
        // setDisposable. If disposal happens in between, RxJava's emitter disposes the new
        // resource at once, so the unregister task still runs.
        if (!emitter.isDisposed()) {
            store.preferences.registerOnSharedPreferenceChangeListener(listener);
            UnregisterListenerTask unregisterTask = new UnregisterListenerTask(store, listener);
            CancellableDisposable disposable = new CancellableDisposable(unregisterTask::run);
            emitter.setDisposable(disposable);
        }
    }

    @Override
    public final void onCastStateChanged(int state) {
        StreamingetailsActivity activity = (StreamingetailsActivity) this.d;
        // In the Cast framework, CastState value 1 means no devices are available. Every other
        // state, connected or not, calls onCastAvailable.
        if (state != 1) {
            activity.onCastAvailable();
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AnimeDetailsActivity activity = (AnimeDetailsActivity) this.d;
        // An ad that arrives after the activity is destroyed, finishing or being recreated is not
        // shown. It is destroyed at once in the else branch so it is released rather than kept.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            // Only one ad is kept: the previous one is destroyed before the new one replaces it in
            // admobNativeAd.
            NativeAd previousAd = activity.admobNativeAd;
            if (previousAd != null) {
                previousAd.destroy();
            }
            activity.admobNativeAd = nativeAd;
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(com.telsavo.R.layout.ad_unified, null);
            adView.setMediaView((MediaView) adView.findViewById(com.telsavo.R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(com.telsavo.R.id.ad_headline));
            adView.setBodyView(adView.findViewById(com.telsavo.R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(com.telsavo.R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(com.telsavo.R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(com.telsavo.R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(com.telsavo.R.id.ad_stars));
            adView.setStoreView(adView.findViewById(com.telsavo.R.id.ad_store));
            // Each asset view is registered with the ad view before it is filled, so the ad view
            // can tie each view to its asset.
            adView.setAdvertiserView(adView.findViewById(com.telsavo.R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            if (nativeAd.getBody() == null) {
                // A missing optional asset is hidden with visibility 4 (INVISIBLE), which keeps
                // its layout space. Only the icon uses 8 (GONE), which collapses it.
                adView.getBodyView().setVisibility(4);
            } else {
                adView.getBodyView().setVisibility(0);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(4);
            } else {
                adView.getCallToActionView().setVisibility(0);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(8);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(0);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(4);
            } else {
                adView.getPriceView().setVisibility(0);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(4);
            } else {
                adView.getStoreView().setVisibility(0);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(0);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(0);
            }
            // setNativeAd comes after every asset view is set and filled. The finished view then
            // replaces whatever the container held.
            adView.setNativeAd(nativeAd);
            activity.binding.adContainer.removeAllViews();
            activity.binding.adContainer.addView(adView);
        } else {
            nativeAd.destroy();
        }
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 6: {
                EpisodeAdapter adapter = ((EpisodeAdapter.EpisodeViewHolder) this.d).outer;
                adapter.listener.onItemClick(adapter.episode);
                return;
            }
            case 7: {
                DownloadController controller = ((DownloadController.DownloadHandler) this.d).this$0;
                DataManager dataManager = controller.dataManager;
                AnimeItem item = controller.animeItem;
                dataManager.animeStore.saveAnime(item);
                return;
            }
            default: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.d;
                DataManager dataManager = player.dataManager;
                DownloadState state = player.playbackProgress;
                dataManager.downloadStore.saveState(state);
                return;
            }
        }
    }

    /**
     * target becomes d and type becomes c. The constructor does no checks, so a mismatch shows
     * only as a ClassCastException when a callback fires.
     */
    public l0_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

}
