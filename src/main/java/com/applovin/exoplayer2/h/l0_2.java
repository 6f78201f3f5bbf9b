package com.applovin.exoplayer2.h;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.exoplayer2.dispatch.n0_2;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.SearchViewModel;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.my.target.h6_2;
import com.my.target.k6_2;
import com.my.target.l2_2;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.y6;
import com.my.tracker.obfuscated.q0_2;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.link.confirmation.ConfirmationManager;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;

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
import resources.Releasable;
import rxbase.Operation;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.schedulers.Schedulers;
import app.search.SearchFragment;
import media.DownloadState;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

import java.io.File;
import java.util.List;

// Merged callbacks; c selects which case applies and d holds the captured target.
public final class l0_2 implements s_2.a_2, NativeAd.OnNativeAdLoadedListener,
        ObservableOnSubscribe, Operation, Action, Consumer, CastStateListener, Function, FileDownloadTask.Callback,
        CanvasCompat.CanvasOperation, SuccessContinuation, y6.a_2, h6_2.c_2, com.my.tracker.obfuscated.m_2.b_2,
        androidx.activity.result.ActivityResultCallback, Executable {

    /**
     * Only accept, run and b look at c. Every other callback casts d to one fixed type whatever c
     * holds, so d must match the callback the instance is handed to.
     */
    public final int c;
    public final Object d;

    @Override
    public final void accept(Object value) {
        // Any c other than 4, 5 or 11 treats the value as a Throwable and only logs its message.
        switch (this.c) {
            case 4: {
                DownloadDialogFragment dialog = (DownloadDialogFragment) this.d;
                ClipboardDialogFragment.ClipEvent event = (ClipboardDialogFragment.ClipEvent) value;
                String text = event.text;
                // Unknown tags are ignored. For each known tag, null or empty text leaves the
                // params unchanged, and each field is followed by its own notifyPropertyChanged
                // id.
                switch (event.dialogTag) {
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
                                // The link is fetched right away only when the auto-connect
                                // preference is on. If that key was never stored, it counts as on.
                                PreferenceStore store = dialog.viewModel.preferenceStore;
                                String key = store.context.getString(com.telsavo.R.string.pref_key_auto_connect);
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
                Object[] args = {error.getMessage()};
                Timber.instance.log("In onError()%s", args);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        // The API key is read from settings on every query, so a changed key applies to the next
        // search.
        SearchFragment fragment = (SearchFragment) this.d;
        String query = (String) value;
        SearchViewModel searchViewModel = fragment.searchViewModel;
        String apiKey = fragment.settingsManager.getSettings().apiKey;
        // subscribeOn moves the search subscription onto the io scheduler instead of the thread
        // that emitted the query.
        return searchViewModel.repository.api.search(query, apiKey).subscribeOn(Schedulers.io);
    }

    @Override
    public final void registerPrefListener(ObservableEmitter.Emitter emitter) {
        PreferenceStore store = (PreferenceStore) this.d;
        PreferenceChangeListener listener = new PreferenceChangeListener(emitter);
        // Nothing is registered for an emitter that is already cancelled. Otherwise, disposing the
        // emitter runs UnregisterListenerTask with this same store and listener.
        if (!emitter.isCancelled()) {
            store.preferences.registerOnSharedPreferenceChangeListener(listener);
            UnregisterListenerTask unregisterTask = new UnregisterListenerTask(store, listener);
            CancellableDisposable disposable = new CancellableDisposable(unregisterTask);
            SequentialDisposable serial = emitter.serial;
            DisposableHelper.set(serial, disposable);
        }
    }

    public final void reportException(Class cls, Object obj) {
        io.sentry.util.e_2.a((io.sentry.y_2) this.d, cls, obj);
    }

    public final void releaseResource(Releasable resource) {
        // Ignores c and d and only releases the given resource.
        resource.release();
    }

    @Override
    public final void onCastStateChanged(int state) {
        StreamingetailsActivity activity = (StreamingetailsActivity) this.d;
        // Every state except 1 (CastState.NO_DEVICES_AVAILABLE) counts as cast available, so this
        // also fires while connecting and when connected.
        if (state != 1) {
            activity.onCastAvailable();
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AnimeDetailsActivity activity = (AnimeDetailsActivity) this.d;
        // An ad that arrives after the activity started finishing, being destroyed or recreating
        // is destroyed rather than shown.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            NativeAd previousAd = activity.nativeAd;
            // The ad being replaced is destroyed first, so the activity holds at most one live
            // native ad.
            if (previousAd != null) {
                previousAd.destroy();
            }
            activity.nativeAd = nativeAd;
            // With a null parent the root's XML layout attributes are dropped, and adContainer
            // supplies default layout params on addView.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(com.telsavo.R.layout.ad_unified, null);
            adView.setMediaView((MediaView) adView.findViewById(com.telsavo.R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(com.telsavo.R.id.ad_headline));
            adView.setBodyView(adView.findViewById(com.telsavo.R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(com.telsavo.R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(com.telsavo.R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(com.telsavo.R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(com.telsavo.R.id.ad_stars));
            adView.setStoreView(adView.findViewById(com.telsavo.R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(com.telsavo.R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Missing text assets use 4 (INVISIBLE), which keeps their space in the layout. Only
            // the icon uses 8 (GONE) and collapses.
            if (nativeAd.getBody() == null) {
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
            // setNativeAd follows the registration and filling of every asset view, so the ad is
            // bound to the finished view.
            adView.setNativeAd(nativeAd);
            // Clearing first keeps a single ad view in the container across repeated loads.
            activity.binding.adContainer.removeAllViews();
            activity.binding.adContainer.addView(adView);
        } else {
            nativeAd.destroy();
        }
    }

    @Override
    public final void run() {
        // Any c other than 6 or 7 treats d as EasyPlexMainPlayer.
        switch (this.c) {
            case 6: {
                EpisodeAdapter adapter = ((EpisodeAdapter.EpisodeViewHolder) this.d).this$0;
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
                DownloadState state = player.downloadState;
                dataManager.downloadStore.saveState(state);
                return;
            }
        }
    }

    @Override
    public final Task then(Object value) {
        // The incoming value is not used.
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.d;
        Task<ConfigContainer> firstConfig = remoteConfig.d.b();
        Task<ConfigContainer> secondConfig = remoteConfig.e.b();
        // whenAllComplete finishes once both tasks finish, even if one fails, so the n0_2
        // continuation runs whether or not each fetch succeeded.
        Task allComplete = Tasks.whenAllComplete(firstConfig, secondConfig);
        n0_2 continuation = new n0_2(3, remoteConfig, firstConfig, secondConfig);
        return allComplete.continueWithTask(remoteConfig.c, continuation);
    }

    /**
     * The type must be one the chosen callback checks, or that callback takes its default case.
     */
    public l0_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void a() {
        l2_2.a((l2_2) this.d);
    }

    @Override
    public final void a(Canvas canvas) {
        MaskableFrameLayout layout = (MaskableFrameLayout) this.d;
        MaskableFrameLayout.a(layout, canvas);
    }

    @Override
    public final void a(com.my.target.o_2 source, String value) {
        NativeAppwallAd appwallAd = (NativeAppwallAd) this.d;
        NativeAppwallAd.a(appwallAd, (k6_2) source, value);
    }

    @Override
    public final void a(List list) {
        ((q0_2) this.d).b(list);
    }

    @Override
    public final void b(Object value) {
        // Any c other than 20 or 21 treats d as PaymentSheetViewModel and the value as
        // LinkActivityResult.
        switch (this.c) {
            case 20:
                ConfirmationManager.a((ConfirmationManager) this.d, (PaymentResult) value);
                return;
            case 21:
                ((PaymentLauncher.PaymentResultCallback) this.d).onPaymentResult((PaymentResult) value);
                return;
            default:
                PaymentSheetViewModel.c((PaymentSheetViewModel) this.d, (LinkActivityResult) value);
                return;
        }
    }

    @Override
    public final s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.d);
    }

    @Override
    public final void execute(Object obj) {
        io.bidmachine.b_2.c_2.a((BMError) this.d, (AdProcessCallback) obj);
    }

    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.d, file);
    }
}
