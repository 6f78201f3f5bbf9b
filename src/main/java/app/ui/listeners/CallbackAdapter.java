/*
 * Wraps one target object and a numeric kind, and serves as an RxJava Action, an RxJava Consumer,
 * a preference click listener, a native ad load listener, a tab configuration strategy and a cast
 * overlay dismiss listener. Each method casts target without checking, so the caller must pass an
 * object whose runtime type matches the callback that will fire; a mismatch throws
 * ClassCastException only when the callback runs. run() and accept() branch on kind, while the
 * other four methods ignore it and always expect one fixed target type. The adapter keeps nothing
 * of its own between calls; every effect lands on target.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.preference.Preference;

import com.telsavo.R;
import com.telsavo.ui.downloadmanager.ui.settings.SettingsFragment;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.GenresViewModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;



import app.ads.DownloadQueue;
import app.genres.BrowseFragment;
import queue.CastQueueManager;
import dialogs.BaseAlertDialog;
import app.media.DownloadItem;
import app.episodes.EpisodeAdapter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.home.DetailsFragment;
import timber.log.Timber;
import app.presenter.DataManager;
import settings.AppSettingsFragment;
import utils.AppUtils;

/**
 * Shared callback for many call sites; {@code kind} selects the behaviour where an interface has several users.
 */
public final class CallbackAdapter implements Action, Preference.OnPreferenceClickListener, NativeAd.OnNativeAdLoadedListener, TabLayoutMediator.TabConfigurationStrategy, IntroductoryOverlay.OnOverlayDismissedListener, Consumer {

    /**
     * Receiver of every callback; its required class depends on which method fires and, in run()
     * and accept(), on kind.
     */
    public final Object target;
    /**
     * Read only by run() and accept(); a value matching no case reaches that method's default
     * branch, which expects a different target type than the listed cases.
     */
    public final int kind;


public CallbackAdapter(Object target, int kind) {
  this.kind = kind;
  this.target = target;
  }

  /**
   * Kinds 0, 4, 7 and 9 each act on a different target type; any other kind treats target as a
   * DataManager and calls clearResume() on it.
   */
  @Override
  public void run() {
switch (kind) {
      case 0: {
          // Both values are read from the adapter when the action runs, not when this object was
          // built, so whatever downloadItem holds at that moment is what gets added.
          DataManager dataManager = ((StreamingSourceAdapter) target).dataManager;
          DownloadItem downloadItem =  ((StreamingSourceAdapter) target).downloadItem;
          dataManager.downloadRepository.addDownload(downloadItem);
          return;
      }


      // The pending item and its handler are both reached through the handler's queue at run time.
      case 4: {
          ((DownloadQueue.DetailsHandler) target).queue.itemHandler.handle(((DownloadQueue.DetailsHandler) target).queue.pendingItem);
          return;
      }


      case 7: {
          ((EasyPlexMainPlayer) target).itemHandler.handle(((EasyPlexMainPlayer) target).pendingItem);
          return;
      }


      // Adds the adapter's playerItem through the download repository held by its episode
      // repository.
      case 9: {
          ((EpisodeAdapter.EpisodeViewHolder) target).adapter.episodeRepository.downloadRepository.addDownload(((EpisodeAdapter.EpisodeViewHolder) target).adapter.playerItem);
          return;
      }



      default: {
          ((DataManager) target).clearResume();
          return;
      }
  }

  }



    /**
     * Kind 1 handles dialog events for the app settings screen, kind 11 passes an error to
     * AnimeViewModel, and any other kind logs the error message.
     */
    @Override
    public void accept(Object obj) {

switch (kind) {
      case 1: {
              AppSettingsFragment settingsFragment = (AppSettingsFragment) target;
  BaseAlertDialog.Event genericDialogCallback = (BaseAlertDialog.Event) obj;

  int i = AppSettingsFragment.CLASS_INIT;
  // A null tag skips both branches; the perm_denied_dialog check below runs only for a non-null
  // tag other than about_dialog.
  String str = genericDialogCallback.dialogTag;
  if (str != null) {
    if (str.equals("about_dialog")) {
      BaseAlertDialog.EventType actionType = genericDialogCallback.type;

      if (actionType == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
        // The about dialog's negative button opens the changelog link from resources through an
        // ACTION_VIEW intent.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(settingsFragment.getString(R.string.about_changelog_link)));
        settingsFragment.startActivity(browserIntent);

      } else if (actionType == BaseAlertDialog.EventType.DIALOG_SHOWN) {
        // Views are filled only once the dialog is shown; a null aboutDialog or a null Dialog
        // leaves everything unchanged.
        if (settingsFragment.aboutDialog != null) {
        Dialog dialog = settingsFragment.aboutDialog.getDialog();

        if (dialog != null) {
          TextView version = dialog.findViewById(R.id.aboutus);
          TextView description = dialog.findViewById(R.id.aboutus);

          Context context = settingsFragment.requireActivity();
          int utilsInit = AppUtils.CLASS_INIT;
          String versionName = null;
          // Looks up this package's own PackageInfo with no flags; if the lookup fails,
          // versionName stays null.
          try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
          } catch (PackageManager.NameNotFoundException ignored) {
            // the version line is simply left unchanged
          }

          if (versionName != null) {
            version.setText(versionName);
          }

          // The text is parsed as HTML, and LinkMovementMethod makes its links respond to taps.
          description.setText(Html.fromHtml(settingsFragment.getString(R.string.about_description)));
          description.setMovementMethod(LinkMovementMethod.getInstance());
        }
        }
      }
    } else   if (genericDialogCallback.dialogTag.equals("perm_denied_dialog")) {
      BaseAlertDialog.EventType actionType = genericDialogCallback.type;

      // Every event except DIALOG_SHOWN, button clicks included, closes the permission dialog.
      if (actionType != BaseAlertDialog.EventType.DIALOG_SHOWN) {
          settingsFragment.permissionDialog.dismiss();
      }

      if (actionType == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
          // The negative button asks again for storage write permission through the fragment's
          // result launcher.
          settingsFragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
    }
  }
          return;
      }


      case 11: {
          AnimeViewModel.handleError((AnimeViewModel) target, (Throwable) obj);
          return;
      }



      default: {
              GenresViewModel viewModel = (GenresViewModel) target;
  Throwable throwable = (Throwable) obj;

  // Logs only the error message at debug level; a null message is formatted as the text null.
  Timber.d("In onError()%s", new Object[]{throwable.getMessage()});
          return;
      }

  }

    }
    /**
     * Target must be a DetailsFragment; each newly loaded ad replaces the one shown before.
     */
    @Override
    public void onNativeAdLoaded(NativeAd advertisingNative) {

DetailsFragment detailsFragment = (DetailsFragment) target;
int classInit = DetailsFragment.CLASS_INIT;

// A new ad for an activity that is destroyed, finishing or being recreated is destroyed at once
// and never attached; requireActivity throws if the fragment is no longer attached.
if ( detailsFragment.requireActivity().isDestroyed() ||  detailsFragment.requireActivity().isFinishing() || detailsFragment.requireActivity().isChangingConfigurations()) {
  advertisingNative.destroy();
  return;
}
// The old ad is destroyed before its reference is overwritten, since afterwards nothing would hold
// it to release it.
if (detailsFragment.nativeAd != null) {
  detailsFragment.nativeAd.destroy();
}
detailsFragment.nativeAd = advertisingNative;
// Inflated with a null parent, so its layout parameters apply only once it is added to adContainer
// below.
NativeAdView adView = (NativeAdView) detailsFragment.getLayoutInflater().inflate(R.layout.ad_unified, null);

// Registers each asset view with the ad view; the ad_unified layout must contain all of these ids,
// or the casts and setters below fail.
adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
adView.setBodyView(adView.findViewById(R.id.ad_body));
adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
adView.setIconView(adView.findViewById(R.id.ad_app_icon));
adView.setPriceView(adView.findViewById(R.id.ad_price));
adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
adView.setStoreView(adView.findViewById(R.id.ad_store));
adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

((TextView) adView.getHeadlineView()).setText(advertisingNative.getHeadline());
adView.getMediaView().setMediaContent(advertisingNative.getMediaContent());

// A missing body, call to action, price, store, rating or advertiser is hidden with INVISIBLE so
// its space remains, while a missing icon uses GONE and gives its space up.
if (advertisingNative.getBody() == null) {
  adView.getBodyView().setVisibility(View.INVISIBLE);
} else {
  adView.getBodyView().setVisibility(View.VISIBLE);
  ((TextView) adView.getBodyView()).setText(advertisingNative.getBody());
}

if (advertisingNative.getCallToAction() == null) {
  adView.getCallToActionView().setVisibility(View.INVISIBLE);
} else {
  adView.getCallToActionView().setVisibility(View.VISIBLE);
  ((Button) adView.getCallToActionView()).setText(advertisingNative.getCallToAction());
}

if (advertisingNative.getIcon() == null) {
  adView.getIconView().setVisibility(View.GONE);
} else {
  ((ImageView) adView.getIconView()).setImageDrawable(advertisingNative.getIcon().getDrawable());
  adView.getIconView().setVisibility(View.VISIBLE);
}

if (advertisingNative.getPrice() == null) {
  adView.getPriceView().setVisibility(View.INVISIBLE);
} else {
  adView.getPriceView().setVisibility(View.VISIBLE);
  ((TextView) adView.getPriceView()).setText(advertisingNative.getPrice());
}

if (advertisingNative.getStore() == null) {
  adView.getStoreView().setVisibility(View.INVISIBLE);
} else {
  adView.getStoreView().setVisibility(View.VISIBLE);
  ((TextView) adView.getStoreView()).setText(advertisingNative.getStore());
}

if (advertisingNative.getStarRating() == null) {
  adView.getStarRatingView().setVisibility(View.INVISIBLE);
} else {
  ((RatingBar) adView.getStarRatingView()).setRating(advertisingNative.getStarRating().floatValue());
  adView.getStarRatingView().setVisibility(View.VISIBLE);
}

if (advertisingNative.getAdvertiser() == null) {
  adView.getAdvertiserView().setVisibility(View.INVISIBLE);
} else {
  ((TextView) adView.getAdvertiserView()).setText(advertisingNative.getAdvertiser());
  adView.getAdvertiserView().setVisibility(View.VISIBLE);
}

// Attaches the ad only after every asset view has been registered and filled.
adView.setNativeAd(advertisingNative);
// Clearing the container first leaves exactly one ad view in it, even when ads load repeatedly.
detailsFragment.binding.adContainer.removeAllViews();
detailsFragment.binding.adContainer.addView(adView);

    }
    /**
     * Target must be a MovieDetailsActivity; its overlay reference is set to null once the overlay
     * is dismissed.
     */
    @Override
    public void onOverlayDismissed() {
  ((MovieDetailsActivity )target).introOverlay = null;

    }
    /**
     * Browse-only mode (setting 1) names only tabs 0 and 1, as a fixed Browse label and the
     * networks string; otherwise tabs run movies, series, a third tab, then networks at position
     * 3.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
  BrowseFragment browseFragment = (BrowseFragment) target;

  if (browseFragment.settingsManager.getSettings().getBrowseOnlyMode() == 1) {
    if (position == 0) {
      tab.setText("Browse");

    } else   if (position == 1) {
      tab.setText(browseFragment.getResources().getString(R.string.networks));
    }

  } else  {
    if (position == 0) {
      tab.setText(browseFragment.getResources().getString(R.string.movies));

    } else  if (position == 1) {
      tab.setText(browseFragment.getResources().getString(R.string.series));

    } else  if (position == 2) {

      // Tab 2 shows animes when anime is enabled, or else networks when networks are enabled; with
      // both off it keeps its current text, and positions not listed are never set.
      if (browseFragment.settingsManager.getSettings().getAnimeEnabled() == 1) {
        tab.setText(browseFragment.getResources().getString(R.string.animes));

      } else  if (browseFragment.settingsManager.getSettings().getNetworksEnabled() == 1) {
        tab.setText(browseFragment.getResources().getString(R.string.networks));
      }

    } else  if (position == 3) {
      tab.setText(browseFragment.getResources().getString(R.string.networks));
    }
  }
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
  SettingsFragment settingsActivity = (SettingsFragment ) target;
  int classInit = SettingsFragment.CLASS_INIT;
  // The preference's key is passed on to the settings fragment's click handler.
  settingsActivity.  onPreferenceClicked(preference.getKey());
  // Returning true reports the click as handled to the preference framework.
  return true;

    }
}
