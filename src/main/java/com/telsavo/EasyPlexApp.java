/*
 * Runs once when the app process starts and wires up its shared services. It first gives the
 * string library the application and notifies any listeners queued for it. It then builds
 * dependency injection, stores the context in static fields, and creates the shared
 * DownloadTracker, starting its repository load. Last, it starts several ad SDKs. The injection
 * step must come before the ad calls, because the Vungle and Unity IDs are read from the ad config
 * it fills in.
 */
package com.telsavo;

import android.annotation.SuppressLint;
import android.content.Context;

import adinit.MobileAdsInitListener;

import base.BaseApplication;

import callbacks.ContextReadyListener;

import com.applovin.exoplayer2.d.w_2;
import com.applovin.sdk.AppLovinSdk;
import com.telsavo.di.AppInjector;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.stringcare.library.SC;
import com.stringcare.library.a_2;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import config.AdConfigHolder;

import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;

import java.util.Iterator;

import timber.log.Timber;

import io.reactivex.schedulers.Schedulers;

import downloads.DownloadTracker;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.ContextHolder;

public class EasyPlexApp extends BaseApplication implements HasAndroidInjector {

    /**
     * Set by AppInjector.inject during onCreate and returned by androidInjector, so it is null
     * until onCreate has reached that call.
     */
    public AndroidInjector<Object> dispatchingAndroidInjector;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /** The application, for code without a context of its own (same as appContext). */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Holds the ad settings. AppInjector.inject assigns it, and onCreate reads the Vungle and
     * Unity IDs from it, so it must be set before those SDK calls.
     */
    public AdConfigHolder appComponent;

    /**
     * The injector AppInjector.inject built in onCreate.
     */
    @Override
    public final AndroidInjector androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public final void onCreate() {
        // Initialize.
        SC.a = new a_2(this);
        // Listeners added to SC.b before a context existed are called here, right after SC.a is
        // assigned. They are not removed from the list.
        if (!SC.b.isEmpty()) {
            Iterator it = SC.b.iterator();
            while (it.hasNext()) {
                ((ContextReadyListener) it.next()).onContextReady();
            }
        }

        super.onCreate();
        // Must run before the ad section, which reads appComponent. It also registers the activity
        // callbacks before any activity is created.
        AppInjector.inject(this);

        // Copies the context into the holder used by util classes, alongside appContext and
        // context below.
        ContextHolder.context = getApplicationContext();
        Timber.d("Creating EasyPlex Application");


        appContext = getApplicationContext();
        context = appContext;
        // Double-checked creation keeps a single DownloadTracker even if two threads reach this
        // point together.
        if (DownloadTracker.instance == null) {
            synchronized (DownloadTracker.class) {
                if (DownloadTracker.instance == null) {
                    DownloadTracker.instance = new DownloadTracker(this);
                }
            }
        }
        // Later steps use the instance held in the static field, whichever thread created it.
        DownloadTracker b = DownloadTracker.instance;
        b.init();
        // The load runs on the io scheduler and its result is delivered on the main thread.
        // Success goes to the callback built with the tracker, and errors go to the second
        // consumer.
        Disposable subscription = b.repository.service.load().toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.appodeal.ads.unified.tasks.UnifiedTaskCallback(b, 2), new w_2(7));
        // Holding the subscription in the tracker's disposables ties its disposal to that
        // container.
        b.disposables.add(subscription);

        // Initialize Ads Mediation
        // Google Ads
        MobileAds.initialize(appContext, new MobileAdsInitListener());

        // Facebook Audience Ads
        AudienceNetworkAds.initialize(appContext);

        // Vungle Ads
        Vungle.init(appComponent.getSettings().getVungleAppId(), appContext, new VungleInitCallback());

        // Unity Ads
        if (appComponent.getSettings().getUnityGameId() != null){
            // Unity is started only when a game ID is configured. Vungle has no such check and
            // always receives its app ID.
            UnityAds.initialize(appContext, appComponent.getSettings().getUnityGameId(), false, new UnityInitListener());
        }

        // Configure AppLovin SDK with Max as mediation provider
        AppLovinSdk.getInstance( appContext ).setMediationProvider( "max" );

        // Initialize the AppLovin SDK
        AppLovinSdk.initializeSdk( appContext, new w_2(6) );
    }
}
