/*
 * Builds the settings screen. After dependency injection it inflates the bound layout, prompts for
 * storage access through a snackbar and sets up three view models. It restores switch and label
 * state from SharedPreferences before attaching listeners, then wires each row to a click handler.
 * It also starts a background request for setting entries, shows or hides account rows depending
 * on whether an auth token is stored, and reports the combined internal and external cache size in
 * readable units. deleteRecursively and handleBillingProvider are public helpers, and onResume
 * repeats the permission prompt for as long as access is not granted.
 */
package com.telsavo.ui.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import actions.ActionClickListener;

import app.ui.listeners.LiveDataObserver2;

import com.appodeal.ads.c6_2;
import com.telsavo.R;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MoviesListViewModel;
import com.telsavo.ui.viewmodels.SettingsViewModel;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

import config.AdConfigHolder;
import app.settings.AuthState;
import z9.CacheStore;
import config.CommentConfig;

import consumers.ConsumerAdapter;
import consumers.ErrorConsumer;

import databinding.ActivitySettingBinding;

import entities.SettingEntry;

import app.home.MultiActionClickListener;

import dagger.android.AndroidInjection;

import java.io.File;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.handlers.ClickDispatcher;
import app.ui.listeners.ObserverDispatcher;

import timber.log.Timber;

import app.listeners.DispatchingObserver;

import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import app.presenter.ResultHolder;

import da.ProductResponse;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import settings.ClearDialogClickListener;
import settings.ColorDialogClickListener;
import settings.DialogClickListener;
import settings.ExtensionToggleListener;
import settings.FrameRateClickListener;
import settings.WifiCheckListener;
import settings.LinkClickListener;
import settings.ProfileClickListener;
import settings.PushNotificationListener;
import settings.ToggleListener;


import utils.ToolbarScrollListener;
import app.ads3.ViewUtils;

/**
 * Activity which shows all setting options
 *
 */

public class SettingsActivity extends AppCompatActivity {
    /**
     * Passed as 0 to applyWindowFlags, ToggleListener and FrameRateClickListener.
     */
    public final static int NO_FLAG = 0;
    /** Request code of the storage permission asked from this screen. */
    public static final int REQUEST_CODE = 199;

    @Inject
    public ProductFetcher dataSource;
    @Inject
    public AuthState storageHelper;
    @Inject
    public CommentConfig cacheManager;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AdConfigHolder cacheInfo;
    @Inject
    public ResultHolder sessionState;
    @Inject
    public CacheStore cacheStore;
    @Inject
    public DataManager repository;

    /**
     * The view models are obtained in onCreate from viewModelFactory and stay null until then.
     */
    public LoginViewModel loginViewModel;
    public SettingsViewModel settingsViewModel;
    public MoviesListViewModel moviesViewModel;
    /**
     * Set in onCreate and cleared in onDestroy, so it is valid only between those two callbacks.
     */
    public ActivitySettingBinding binding;
    @Inject
    public SharedPreferences prefs;
    @Inject
    public SharedPreferences.Editor prefsEditor;

    /**
     * Empty constructor
     */
    public SettingsActivity() {
    }

    /**
     * Recursively delete everything in {@code dir}.
     */
    public static boolean deleteRecursively(File dir) {
        boolean result = true;
        // A null dir skips all work and returns true.
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                result = true;
                // Every child is visited even after one fails; once any recursive call returns
                // false, result stays false, because it can only be set true again while it is
                // already true.
                for (String child : children) {
                    if (deleteRecursively(new File(dir, child)) && result) {
                        result = true;
                    } else result = false;
                }
            } else {
                // Only non-directory entries reach delete, and its outcome is only logged, so a
                // plain file yields true whether or not it was removed.
                if (dir.delete() == false) {
                    Timber.d("File Is not Deleted");
                } else {
                    Timber.d("File Deleted");
                }
            }

        }
        return result;
    }

    /**
     * Checks the subscription status for the payment method of {@code itemData}
     */
    public final void handleBillingProvider(ProductResponse itemData) throws ParseException {
        // Nothing happens when the payment method is null or empty; otherwise "paypal", "stripe"
        // and any other value each take their own branch.
        if (itemData.getPaymentMethod() != null && !itemData.getPaymentMethod().isEmpty()) {
            if (itemData.getPaymentMethod().equals("paypal")) {
                long yourmilliseconds = System.currentTimeMillis();
                Date currentDate = new Date(yourmilliseconds);
                // The expiry check runs only when the stored user has a non-blank expiration date,
                // which is parsed with the yyyy-MM-dd pattern.
                if (storageHelper.getUser().getExpirationDate() != null &&
                        !storageHelper.getUser().getExpirationDate().trim().isEmpty()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        java.util.Date date1 = formatter.parse(storageHelper.getUser().getExpirationDate());
                        // java.sql.Date prints as yyyy-mm-dd, so parsing today's printed date with
                        // the same pattern gives today at midnight, matching how the time-less
                        // expiration date is parsed.
                        java.util.Date date2 = formatter.parse(String.valueOf(currentDate));
                        // compareTo <= 0 means the expiration day is today or earlier; only then
                        // is subscription status fetched and observed with this activity as
                        // lifecycle owner.
                        if (date1.compareTo(date2) <= 0) {
                            loginViewModel.fetchSubscriptionStatus();
                            loginViewModel.subscriptionStatus.observe(this, new ObserverDispatcher(this, 10));

                        }
                    } catch (ParseException e) {
                        // A malformed expiration date is only logged, so no status request is
                        // made.
                        Timber.e("%s", Arrays.toString(e.getStackTrace()));
                    }
                }
            } else if (itemData.getPaymentMethod().equals("stripe")) {
                // For stripe there is no expiry check: user details and stripe status are fetched
                // on every call, and stripeStatus is observed with this activity as lifecycle
                // owner.
                loginViewModel.fetchUserDetails();

                loginViewModel.fetchStripeStatus();
                loginViewModel.stripeStatus.observe(this, new DispatchingObserver(this, 10));

            } else {
                // Any other payment method gets the same expiry-based check as paypal.
                long yourmilliseconds = System.currentTimeMillis();
                Date currentDate = new Date(yourmilliseconds);
                if (storageHelper.getUser().getExpirationDate() != null &&
                        !storageHelper.getUser().getExpirationDate().trim().isEmpty()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        java.util.Date date1 = formatter.parse(storageHelper.getUser().getExpirationDate());
                        java.util.Date date2 = formatter.parse(String.valueOf(currentDate));
                        if (date1.compareTo(date2) <= 0) {
                            loginViewModel.fetchSubscriptionStatus();
                            loginViewModel.subscriptionStatus.observe(this, new ObserverDispatcher(this, 10));

                        }
                    } catch (ParseException e) {
                        Timber.e("%s", Arrays.toString(e.getStackTrace()));
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected fields used below, and by anything
        // restored during super.onCreate, are already set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Inflates the layout and makes it the content view; every binding field used later
        // depends on this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        // Without storage read permission, an indefinite snackbar stays on screen until dismissed
        // and offers a grant action; its message begins with the app name from cacheInfo.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            Snackbar snackbar1 = Snackbar
                    .make(binding.coordinatorLayout, cacheInfo.getSettings().getAppName() + getString(R.string.need_storage_permission), Snackbar.LENGTH_INDEFINITE);
            snackbar1.setAction(R.string.grant, new ClickDispatcher(this, 7));
            snackbar1.show();

        }
        getSupportFragmentManager();


        // All three providers use this activity as owner, so get returns the same view model
        // instances across configuration changes.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        moviesViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);


        ViewUtils.prepareWindow(this);
        ViewUtils.applyWindowFlags(this, NO_FLAG, true);

        ViewUtils.setupToolbar(this, binding.toolbarLayout.toolbarContainer);


        //Toggles
        if (!prefs.getBoolean("wifi_check", true)) {
            binding.wifiSwitch.setChecked(false);
        }
        binding.wifiSwitch.setOnCheckedChangeListener(new WifiCheckListener(this));

        //Toggles
        if (!prefs.getBoolean("switch_push_notification", true)) {
            binding.pushNotificationSwitch.setChecked(false);
        }
        binding.pushNotificationSwitch.setOnCheckedChangeListener(new PushNotificationListener(this));

        //Toggles
        if (!prefs.getBoolean("autoplay_check", true)) {
            binding.autoplaySwitch.setChecked(false);
        }
        binding.autoplaySwitch.setOnCheckedChangeListener(new ToggleListener(this, 1));

        //Toggles
        if (!prefs.getBoolean("enable_extentions", false)) {
            binding.extensionsSwitch.setChecked(false);
        }
        binding.extensionsSwitch.setOnCheckedChangeListener(new ExtensionToggleListener(this));

        //Toggles
        if (!prefs.getBoolean("enable_software_extentions", false)) {
            binding.softwareExtensionsSwitch.setChecked(false);
        }
        binding.softwareExtensionsSwitch.setOnCheckedChangeListener(new ToggleListener(this, NO_FLAG));


        //Subtitles
        binding.subtitleSizeText.setText(String.format(getString(R.string.current_subtitle), prefs.getString("subs_size", "16f")));

        binding.subtitleLangText.setText(String.format(getString(R.string.current_default_lang2), prefs.getString("subs_default_lang", "English")));

        binding.subtitleSettings.setOnClickListener(new FrameRateClickListener(this, 1));


        binding.subtitleColorText.setText(String.format(getString(R.string.current_color), prefs.getString("subs_background", "Transparent")));

        binding.subtitleColorButton.setOnClickListener(new ColorDialogClickListener(this, 1));


        //Screen Ratio
        binding.aspectRatioText.setText(String.format(getString(R.string.current_aspect_ratio), prefs.getString("player_aspect_ratio", "default")));
        binding.aspectRatioButton.setOnClickListener(new DialogClickListener(this, 1));


        ActivitySettingBinding finalBinding = binding;
        NestedScrollView scrollView = finalBinding.scrollView;

        Toolbar toolbar = finalBinding.toolbarLayout.toolbar;


        // Registered on the view tree observer, this listener is called on every scroll change in
        // the window and receives both the scroll view and the toolbar.
        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ToolbarScrollListener(scrollView, toolbar));




        // User details are fetched and observed with this activity as lifecycle owner, so the
        // observer stops once the activity is destroyed.
        loginViewModel.fetchUserDetails();
        loginViewModel.userDetails.observe(this, new LiveDataObserver2(this, 8));



        binding.subscriptionButton.setOnClickListener(new c6_2(this, 13));

        binding.actionButton.setOnClickListener(new MultiActionClickListener(this, 5));

        // A null token hides the profile, subscription and link rows; a non-null token shows
        // profile and subscription but leaves the link row at its layout visibility.
        if (cacheManager.getAuthData().getToken() != null) {
            binding.profileButton.setVisibility(View.VISIBLE);
            binding.subscriptionButton.setVisibility(View.VISIBLE);
        } else {
            binding.profileButton.setVisibility(View.GONE);
            binding.subscriptionButton.setVisibility(View.GONE);
            binding.linkButton.setVisibility(View.GONE);
        }

        binding.infoButton.setOnClickListener(new ActionClickListener(this, 5));

        binding.faqButton.setOnClickListener(new ClearDialogClickListener(this, 0));

        binding.profileButton.setOnClickListener(new ProfileClickListener(this, 1));

        binding.clearDataButton.setOnClickListener(new ClearDialogClickListener(this, 1));



        binding.audioLanguageButton.setOnClickListener(new DialogClickListener(this, 0));

        settingsViewModel.loadSettings();
        settingsViewModel.loadData();
        // fetch the setting entries and post them to the view model's live data
        SettingsViewModel viewModel = settingsViewModel;
        ProductFetcher fetcher = viewModel.productFetcher;
        // The request uses the token from the fetcher's settings manager and is subscribed on the
        // io scheduler, so the network call runs off the main thread.
        Observable task = androidx.fragment.app.a_2.c(fetcher.apiService.getSettingEntries(fetcher.settingsManager.getSettings().getToken()).subscribeOn(Schedulers.io()));
        MutableLiveData<List<SettingEntry>> entries = viewModel.entries;
        ConsumerAdapter onSuccess = new ConsumerAdapter(entries, 7);
        ErrorConsumer onError = new ErrorConsumer(viewModel, 0);
        // The Disposable is added to the view model's disposables, so its lifetime follows the
        // view model rather than this activity.
        viewModel.disposables.add(task.subscribe(onSuccess, onError));


        binding.linkButton.setOnClickListener(new LinkClickListener(this, 0));

        binding.frameRateButton.setOnClickListener(new FrameRateClickListener(this, NO_FLAG));
        cacheManager.getAuthData();
        //show cache size
        long intCacheSize = ViewUtils.getDirectorySize(getCacheDir());
        long extCacheSize = ViewUtils.getDirectorySize(getExternalCacheDir());
        String formated = "0 Bytes";
        // The total is the sum of the internal and external cache directory sizes.
        long totalSize = intCacheSize + extCacheSize;
        // Totals of zero or less show "0 Bytes", which also keeps log10 from being called on a
        // non-positive value.
        if (totalSize <= 0) {
            formated = "0 Bytes";
        } else {

            String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
            // digitGroups is the power of 1024 to scale by. For 1536 bytes,
            // log10(1536)/log10(1024) is about 1.06, which truncates to 1, and 1536/1024 formats
            // as "1.5 KB". For 500 bytes it is 0, giving "500 Bytes". The units array covers
            // indexes 0 to 4.
            int digitGroups = (int) (Math.log10(totalSize) / Math.log10(1024));
            formated = new DecimalFormat("#,##0.#").format(totalSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

        }
        // The cache line joins the start string, the formatted size and the end string with single
        // spaces.
        binding.cacheSizeText.setText(getString(R.string.sub_setting_clear_cache_start) + " " + formated +  " " +getString(R.string.sub_setting_clear_cache_end));
        binding.clearCacheButton.setOnClickListener(new ColorDialogClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops its references to the view hierarchy once the activity is
        // gone.
        binding = null;
    }


    @Override
    public final void onResume() {
        super.onResume();


        // The check runs on every resume, so the snackbar appears again when the user returns
        // without granting access; here its action uses ProfileClickListener instead of the
        // ClickDispatcher used in onCreate.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Snackbar snackbar1 = Snackbar
                    .make(binding.coordinatorLayout, cacheInfo.getSettings().getAppName() + getString(R.string.need_storage_permission), Snackbar.LENGTH_INDEFINITE);
            snackbar1.setAction(R.string.grant, new ProfileClickListener(this, 0));
            snackbar1.show();
        }
    }

}
