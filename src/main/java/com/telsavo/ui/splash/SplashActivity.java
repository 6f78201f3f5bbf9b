/*
 * Runs the splash screen: it injects dependencies, starts a remote config fetch whose completion
 * goes to AppHelpers, and loads the stored splash image. It then takes one of three paths. If an
 * ApplicationInfo was injected, it shows a full-screen warning dialog naming that app and stops.
 * If the stored VPN state is 1 and vpnActive is set, it closes the task with a toast. Otherwise it
 * fetches a SplashConfig off the main thread, saves it, requests link info through
 * SplashResultObserver and posts a deferred runnable 500 ms later.
 */
package com.telsavo.ui.splash;

import dialogs.DialogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.DeferredRunnable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import databinding.ActivitySplashBinding;
import app.ads3.AppConstants;
import app.ads3.ViewUtils;
import dagger.android.AndroidInjection;
import app.listeners.MultiActionClickListener;
import app.presenter.ResultHolder;
import app.ui.listeners.AppHelpers;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import config.AdConfigHolder;
import z9.Session2;

import io.reactivex.schedulers.Schedulers;

import moviedetails.listeners.ClickHandler;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import config.SplashConfig;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements Injectable {

    public static final int INITIAL_FLAG = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * A non-null value sends onCreate to the warning dialog, and all config loading is skipped.
     */
    @Inject
    public ApplicationInfo applicationInfo;

    @Inject
    public Session2 sessionStore;

    @Inject
    public AdConfigHolder preferences;

    @Inject
    public ResultHolder splashUseCase;

    @Inject
    public FirebaseRemoteConfig remoteConfig;

    public ActivitySplashBinding binding;

    /**
     * Read only by the VPN check, where it must be true together with a config VPN state of 1.
     */
    public boolean vpnActive;


    @Override
    @SuppressLint("TimberArgCount")
    public final void onCreate(Bundle savedInstanceState) {
        // The fields are injected before super.onCreate, so fragments restored there can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.binding = (ActivitySplashBinding) DataBindingUtil.setContentView(this, R.layout.activity_splash);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new AppHelpers());
        ViewUtils.configureStatusBar(this, INITIAL_FLAG, true);
        ViewUtils.applyToolbarPadding(this, binding.rootLayout);
        // The image URL comes from whatever config is stored at this moment, because the fresh
        // SplashConfig is saved only later in onNext.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(preferences.getConfig().getSplashImage())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(binding.splashImage);

        // A sniffer app was found on the device: show a warning dialog instead of loading
        if (applicationInfo != null) {
            String mName = applicationInfo.loadLabel(getPackageManager()).toString();
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_sniffer);
            dialog.setCancelable(true);
            // The params start from the dialog window's current attributes and are set to fill the
            // parent in both directions before being written back after show().
            android.view.WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0, dialog.getWindow());
            DialogUtils.copyAttributes(dialog, lp);
            lp.width = -1;
            lp.height = -1;
            dialog.findViewById(R.id.bt_close).setOnClickListener(new ClickHandler(this, 4));
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new MultiActionClickListener(this, 5));

            ((TextView) dialog.findViewById(R.id.app_sniffer_name)).setText(String.format("%s Detected !", mName));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            return;
        }
        // Reached only when no app was detected; finishAffinity closes this activity and those
        // below it in the task before the toast is shown.
        if (preferences.getConfig().getVpnState() == 1 && vpnActive) {
            finishAffinity();
            Toast.makeText(this, R.string.vpn_message, Toast.LENGTH_SHORT).show();
            return;
        }

        String apiUrl = AppConstants.API_URL;
        // The credential key is read on the main thread, the request runs on the IO scheduler, and
        // callbacks return to the main thread so they can touch the UI.
        this.splashUseCase.repository.fetchConfig(this.splashUseCase.credentialStore.getCredentials().key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public final void onNext(Object o) {
                        SplashConfig info = (SplashConfig) o;
                        // The config is saved before the link-info request and the delayed
                        // runnable start, so both run after the new config is stored.
                        preferences.saveConfig(info);
                        splashUseCase.repository.fetchLinkInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashResultObserver(SplashActivity.this));
                        // Fires 500 ms after the config arrives, without waiting for the link-info
                        // request to finish.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(SplashActivity.this, 7), 500);
                    }

                    @Override
                    public final void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public final void onError(@NotNull Throwable e) {
                        // A failure only shows a toast, with no retry or navigation, so the splash
                        // screen stays up.
                        Toast.makeText(SplashActivity.this, "Error Loading Api  , please check your correct api adress !", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public final void onComplete() {
                    }
                });

    }

}
