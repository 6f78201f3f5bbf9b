/*
 * Builds the main screen: after injection it sets up the bottom navigation, shows the home
 * fragment on a fresh start, loads a banner from whichever ad network the settings name unless the
 * member check says otherwise, and compares the announced app version with the installed one to
 * offer an update dialog. The injected settings holder supplies the ad network, the banner
 * placement and the latest version that loadBanner and checkUpdate read.
 */
package com.telsavo.ui.base;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.services.firebase.CallbackDispatcher;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.telsavo.R;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import javax.inject.Inject;

import ads.AppodealBannerListener;
import ads.DownloadClickListener;
import ads.LevelPlayBannerListener2;
import ads.UnityBannerListener;
import app.databinding.ActivityBaseBinding;
import app.home.DetailsFragment;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import dagger.android.AndroidInjection;

/**
 * The main screen: the bottom navigation (home, browse, search, downloads, live) over the fragment
 * container, the banner place of the configured ad network, and the in-app update notice.
 */
public class BaseActivity extends AppCompatActivity {

    public static final int CLASS_INIT = 0;
    /** Request code of the storage permission asked for downloads. */
    public static final int requestCode = 100;
    /** Start state of the screen; 0 opens the home tab. */
    public static int state;

    /**
     * Injected settings; onCreate copies this reference into appConfig and adConfigHolder, which
     * loadBanner and checkUpdate read.
     */
    @Inject
    public AdConfigHolder settingsManager;
    @Inject
    public AuthState authState;
    @Inject
    public CommentConfig tokenManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /** The settings holder under the names the injector and the listeners use. */
    public AdConfigHolder appConfig, adConfigHolder;
    public boolean readyFlag;

    public ActivityBaseBinding binding;
    public IronSourceBannerLayout ironSourceBannerLayout;
    public IntroductoryOverlay introductoryOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected fields are set before anything the
        // superclass restores can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // All three names refer to the same object, so a change made through one is seen through
        // the others.
        appConfig = adConfigHolder = settingsManager;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        binding.navigation.setOnItemSelectedListener(new CallbackDispatcher(this, 0));
        // On a recreation the fragment manager restores the shown fragment itself; adding one
        // again here would replace it with a fresh home fragment.
        if (savedInstanceState == null) {
            loadFragment(new DetailsFragment(), DetailsFragment.class.getSimpleName());
        }
        // A premium member gets no banner.
        if (androidx.appcompat.app.z_2.c(authState) != 1) {
            loadBanner();
        }
        // Runs on every onCreate, including after a rotation, so the update dialog can appear
        // again.
        checkUpdate();
    }

    /** Shows the fragment in the container, under the tag. */
    public void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
    }

    /** The banner of the configured network, at the bottom of the screen. */
    private void loadBanner() {
        // The network name is matched against string resources; a name that matches none of the
        // three leaves the screen without a banner.
        String network = adConfigHolder.getSettings().getAdNetwork();
        if (getString(R.string.appodeal).equals(network)) {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.setBannerCallbacks(new AppodealBannerListener(this));
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        } else if (getString(R.string.unityads).equals(network)) {
            // A 320 by 50 banner for the placement id from the settings, added to its container
            // before it loads.
            BannerView bannerView = new BannerView(this, adConfigHolder.getSettings().getUnityBannerPlacementId(),
                    new UnityBannerSize(320, 50));
            bannerView.setListener(new UnityBannerListener(this));
            binding.unityBannerContainer.addView(bannerView);
            bannerView.load();
        } else if (getString(R.string.ironsource).equals(network)) {
            // The layout is kept in a field and placed in its container before the listener is set
            // and the load starts.
            ironSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
            binding.ironSourceBannerContainer.addView(ironSourceBannerLayout);
            ironSourceBannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener2(this));
            IronSource.loadBanner(ironSourceBannerLayout);
        }
    }

    /** Offers the newer version the settings announce. */
    private void checkUpdate() {
        String latest = adConfigHolder.getSettings().getLatestVersion();
        String current;
        try {
            // If the package cannot be found, current stays null, and any non-blank announced
            // version then opens the dialog.
            current = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            current = null;
        }
        // Only text equality after trimming is tested: an announced " 2.4 " against an installed
        // "2.4" returns here, while any other text shows the dialog.
        if (latest == null || latest.trim().isEmpty() || latest.trim().equals(current)) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_update);
        TextView progressText = dialog.findViewById(R.id.updateProgressText);
        LinearLayout message = dialog.findViewById(R.id.updateMessage);
        LinearLayout buttons = dialog.findViewById(R.id.updateButtons);
        LinearLayout progress = dialog.findViewById(R.id.updateProgress);
        ProgressBar progressBar = dialog.findViewById(R.id.updateProgressBar);
        // The listener receives the dialog's text, layouts and bar so it can show progress inside
        // the same dialog.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(
                new DownloadClickListener(this, progressText, message, buttons, progress, progressBar));
        // Closing only dismisses the dialog; nothing is stored, so the next onCreate offers it
        // again.
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
