/*
 * Static helpers for the screens. Most public methods forward to a small set of workers.
 * calculateRating, formatCount, formatSize and formatTime build text. configureStatusBar and
 * setupToolbar set up windows. loadImage handles Glide pictures, loadAds and showBannerAds handle
 * ads, and playTrailer handles trailers. openWith hands a stream to another app by package name.
 * Static state here is limited to the counters and the notification id sequence. openWith reads
 * the stream headers from AppConstants, so they must be set before it runs.
 */
package app.ads3;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.YoutubePlayer;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.episodes.Episode3;
import config.AdConfigHolder;
import config.SplashConfig;
import media.MediaItem2;
import playback.PlaybackRequest;
import ua.ApiClient;
import series.Episode;

/**
 * Static helpers of the screens: window and toolbar set-up, images, toasts, formatting, device
 * ids, ads, notifications, sharing, and handing a stream link to an external player app
 * (VLC, MX Player, Web Video Caster) or download manager (ADM, 1DM).
 */
public final class ViewUtils {

    /**
     * Package names go to Intent.setPackage, so the view intent reaches that app only; openWith
     * also builds the store link from them.
     */
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";
    public static final String ADM = "com.dv.adm";
    public static final String ONE_DM = "idm.internet.download.manager";

    public static final int CLASS_INIT = 0;
    /** Length of the app's snackbars. */
    public static int snackbarDuration = 3000;
    /** Interstitials shown since the last ad click, and the ad loads counted by the ad listeners. */
    public static int adClickCount;
    public static int counter;

    /**
     * Starts at 1 and incrementAndGet returns 2 first, so separated notifications get ids 2, 3,
     * and so on, apart from the shared id 0; atomic so concurrent pushes get distinct ids.
     */
    private static final AtomicInteger NOTIFICATION_ID = new AtomicInteger(1);

    private ViewUtils() {
    }

    // ---- messages

    public static void showToast(Context context, String message) {
        // Toast must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    // ---- sizes and formats

    public static int dpToPx(Context context, int dp) {
        // Scales by display density and rounds to the nearest pixel: 8 dp at density 2.75 gives 22
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getSpacing(Context context, int dp) {
        // Same conversion as dpToPx; the result is in pixels.
        return dpToPx(context, dp);
    }

    public static boolean isRtl(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isTablet(Context context) {
        // The smallest width does not change with rotation, so a device counts as a tablet in both
        // orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The average of four 0-10 ratings, with one decimal. */
    public static String calculateRating(float first, float second, float third, float fourth, boolean round) {
        // Plain mean of the four values: 7, 8, 6 and 9 average 7.5, giving "7.5", or "8" with
        // round set, since Math.round rounds half up.
        float average = (first + second + third + fourth) / 4f;
        // Locale.US keeps a dot as the decimal separator whatever the device language.
        return round ? String.valueOf(Math.round(average)) : String.format(Locale.US, "%.1f", average);
    }

    public static String computeRating(float first, float second, float third, float fourth, boolean round) {
        // Same text as calculateRating, as are the two methods below.
        return calculateRating(first, second, third, fourth, round);
    }

    public static String formatRating(float first, float second, float third, float fourth, boolean round) {
        return calculateRating(first, second, third, fourth, round);
    }

    public static String formatProgressLabel(float first, float second, float third, float fourth, boolean round) {
        return calculateRating(first, second, third, fourth, round);
    }

    /** A count in short form: 950, 1.2K, 3.4M. */
    public static String formatCount(Integer count) {
        // Null counts as 0, and values below 1000 print as they are.
        long value = count == null ? 0 : count;
        if (value < 1000) {
            return String.valueOf(value);
        }
        // exp is the power of 1000 at or below the value: 1,234 gives exp 1 and "1.2K", 3,400,000
        // gives exp 2 and "3.4M"; an Integer never passes G.
        int exp = (int) (Math.log(value) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", value / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
    }

    public static String formatViews(Integer count) {
        return formatCount(count);
    }

    /** A byte count in readable form; si chooses 1000-based units over 1024-based ones. */
    public static String formatSize(long bytes, boolean si) {
        // A value below one unit prints as raw bytes, e.g. 900 gives "900 B".
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp picks the largest unit not above the value: 1,536 bytes give "1.5 KiB" with si false
        // and "1.5 kB" with si true.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    public static String formatFileSize(long bytes, boolean si) {
        return formatSize(bytes, si);
    }

    public static String formatProgress(long bytes, boolean si) {
        return formatSize(bytes, si);
    }

    /** A time in ms as h:mm:ss (or m:ss); withHours always shows the hours. */
    public static String formatTime(long millis, boolean withHours) {
        // Negative times count as 0, and the remainder below a second is dropped, so 59,999 ms
        // shows as 0:59.
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        // Hours show when non-zero or forced: 3,725,000 ms gives 1:02:05, and 125,000 ms gives
        // 2:05, or 0:02:05 with withHours.
        if (hours > 0 || withHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds / 60) % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(long millis, boolean withHours) {
        return formatTime(millis, withHours);
    }

    /** Total size of the files under a directory (0 for null). */
    public static long getDirectorySize(File directory) {
        // Null counts as an empty tree.
        if (directory == null) {
            return 0;
        }
        // listFiles returns null for a plain file or an unreadable directory, so that node's own
        // length is used instead.
        File[] files = directory.listFiles();
        if (files == null) {
            return directory.length();
        }
        long size = 0;
        for (File file : files) {
            // Recursion sums nested directories; a directory entry's own length is not added.
            size += file.isDirectory() ? getDirectorySize(file) : file.length();
        }
        return size;
    }

    /** The display name of a media, episode or other item. */
    public static String nameOf(Object item) {
        if (item instanceof MediaItem2) {
            MediaItem2 media = (MediaItem2) item;
            // The title wins, and the name fills in when the title is null.
            return media.getTitle() != null ? media.getTitle() : media.getName();
        }
        if (item instanceof Episode) {
            return ((Episode) item).getName();
        }
        if (item instanceof Episode3) {
            return ((Episode3) item).getTitle();
        }
        // Other types fall back to toString; null stays null.
        return item == null ? null : String.valueOf(item);
    }

    // ---- device

    public static String getDeviceId(Context context) {
        // ANDROID_ID can come back null, so callers get an empty string instead and never see
        // null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUserId(Context context) {
        return getDeviceId(context);
    }

    public static String getUserKey(Context context) {
        return getDeviceId(context);
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        // Prefers the platform's http.agent property; the fallback is
        // AppConstants.defaultUserAgent, which also defaults from that property.
        return agent == null ? AppConstants.defaultUserAgent : agent;
    }

    /**
     * Where a subtitle is read from, as a reload's request carries it: a file link's path, any
     * other link as it is. The first commit calls it under the names below.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file: URI yields its filesystem path; any other scheme, such as content:, yields the
        // whole URI text.
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public static String getMimeType(Context context, Uri uri) {
        // Returns the same path or URI text as getPathFromUri, as do the three methods below.
        return getPathFromUri(context, uri);
    }

    public static String getFileSize(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getDuration(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String resolveUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    // ---- window, status bar and toolbar

    /** Lays the activity out under a transparent status bar. */
    public static void configureStatusBar(Activity activity, int color, boolean layoutFullscreen) {
        Window window = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets content draw under the status bar, which is what
        // applyToolbarPadding makes room for.
        if (layoutFullscreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // setStatusBarColor exists only from API 21; older versions get just the layout flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color == 0 ? Color.TRANSPARENT : color);
        }
    }

    public static void applyWindowFlags(Activity activity, int color, boolean layoutFullscreen) {
        configureStatusBar(activity, color, layoutFullscreen);
    }

    public static void setSystemBarState(Activity activity, int color, boolean layoutFullscreen) {
        configureStatusBar(activity, color, layoutFullscreen);
    }

    public static void applyStatusBar(Activity activity) {
        // The no-argument forms all give a transparent bar with content laid out beneath it.
        configureStatusBar(activity, 0, true);
    }

    public static void configureActivityWindow(Activity activity) {
        configureStatusBar(activity, 0, true);
    }

    public static void prepareWindow(Activity activity) {
        configureStatusBar(activity, 0, true);
    }

    public static void setupWindow(Activity activity) {
        configureStatusBar(activity, 0, true);
    }

    /** Hides the status and navigation bars (immersive sticky). */
    public static void hideSystemUi(Activity activity) {
        // Sticky immersive mode: a swipe shows the bars briefly and they hide again by themselves,
        // and the LAYOUT flags keep the content size steady meanwhile.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Hides the system bars after delayMillis (at once for 0). */
    public static void hideSystemUi(Activity activity, int delayMillis, boolean hide) {
        // With hide false nothing happens, so a caller can pass a setting straight through.
        if (!hide) {
            return;
        }
        if (delayMillis <= 0) {
            hideSystemUi(activity);
        } else {
            // Posted to the main looper so the hiding runs on the UI thread; the lambda keeps the
            // activity reachable until it fires.
            new Handler(Looper.getMainLooper()).postDelayed(() -> hideSystemUi(activity), delayMillis);
        }
    }

    public static void delayHideControls(Activity activity, int delayMillis, boolean hide) {
        hideSystemUi(activity, delayMillis, hide);
    }

    /** Moves a view under a transparent status bar down by the bar's height. */
    public static void applyToolbarPadding(Activity activity, View view) {
        // Looks up the platform's status_bar_height dimension by name; if it is absent the id is 0
        // and no padding is added.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Adds to the existing top padding, so calling this twice on one view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setupHeader(Activity activity, View header) {
        applyToolbarPadding(activity, header);
    }

    /** Makes the toolbar the activity's action bar (title hidden) below the status bar. */
    public static void setupToolbar(Activity activity, View toolbar, View appBar) {
        // Only an AppCompatActivity with a support Toolbar gets an action bar; any other pair
        // still gets the padding.
        if (activity instanceof AppCompatActivity && toolbar instanceof Toolbar) {
            AppCompatActivity compat = (AppCompatActivity) activity;
            compat.setSupportActionBar((Toolbar) toolbar);
            if (compat.getSupportActionBar() != null) {
                compat.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // A given app bar takes the padding instead of the toolbar, so the whole bar moves below
        // the status bar.
        applyToolbarPadding(activity, appBar != null ? appBar : toolbar);
    }

    public static void setupToolbar(Activity activity, View toolbar) {
        setupToolbar(activity, toolbar, null);
    }

    public static void configureToolbar(Activity activity, View toolbar, View appBar) {
        setupToolbar(activity, toolbar, appBar);
    }

    public static void applyStyle(Activity activity, View toolbar) {
        setupToolbar(activity, toolbar, null);
    }

    /** A back button that closes the activity. */
    public static void configureButton(Activity activity, View button) {
        // Goes through onBackPressed, so an activity's own back handling still runs.
        button.setOnClickListener(v -> activity.onBackPressed());
    }

    /** Applies the resume setting: 1 keeps the screen on while the activity shows. */
    public static void applyResumeSetting(int resumeSetting, Activity activity) {
        // Any other value leaves the window flags as they are; the flag is never cleared here.
        if (resumeSetting == 1) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    // ---- images

    public static void loadImage(Context context, ImageView view, String url) {
        // Center-cropped, caching the transformed image on disk (RESOURCE) so later binds skip
        // decoding; the placeholder shows while the image loads.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.placehoder_episodes).into(view);
    }

    public static void loadImageFromUrl(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadItemImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadMediaImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadPoster(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadThumbnail(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void setAvatar(Context context, ImageView view, String url) {
        // Circle-cropped with no placeholder, so the view shows nothing until the image arrives.
        Glide.with(context).load(url).circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view);
    }

    /** The app's logo. */
    public static void loadLogo(Context context, ImageView view) {
        Glide.with(context).load(R.drawable.mainlogo).into(view);
    }

    public static void setupLogo(Context context, ImageView view) {
        loadLogo(context, view);
    }

    // ---- ads (the configured network's interstitial and banner)

    /** Loads and shows the interstitial of the ad network the settings name. */
    public static void loadAds(AdConfigHolder settings, Activity activity, Object holder) {
        // The network name comes from the settings and is matched without regard to case.
        SplashConfig config = settings.getSettings();
        String network = config.getAdNetwork();
        if ("Appodeal".equalsIgnoreCase(network)) {
            // Appodeal shows from its own cache, so the SDK must have been initialised for
            // interstitials beforehand.
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        } else if ("UnityAds".equalsIgnoreCase(network) || "Unity".equalsIgnoreCase(network)) {
            // Both "UnityAds" and "Unity" select Unity.
            showUnityAd(activity, config.getUnityInterstitialPlacementId(), config.getUnityGameId(), settings);
        } else if (config.getAdmobInterstitialId() != null) {
            InterstitialAd.load(activity, config.getAdmobInterstitialId(), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // Shown as soon as it loads, over whatever the activity is doing at
                            // that moment.
                            ad.show(activity);
                        }

                        // A failed load shows nothing and is not retried.
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                        }
                    });
        }
    }

    public static void loadInterstitial(AdConfigHolder settings, Activity activity, Object holder) {
        // Same behaviour as loadAds, as is setupAds.
        loadAds(settings, activity, holder);
    }

    public static void setupAds(AdConfigHolder settings, Activity activity, Object holder) {
        loadAds(settings, activity, holder);
    }

    /** Shows the banner of the ad network the settings name (Appodeal's is the one served here). */
    public static void showBannerAds(AdConfigHolder settings, Activity activity, Object first, Object second, Object third, Object fourth) {
        // Only the Appodeal banner is shown; any other network name leaves the activity without a
        // banner.
        if ("Appodeal".equalsIgnoreCase(settings.getSettings().getAdNetwork())) {
            Appodeal.show(activity, Appodeal.BANNER);
        }
    }

    public static void loadBanners(AdConfigHolder settings, Activity activity, Object first, Object second, Object third, Object fourth) {
        // Same behaviour as showBannerAds, as are the two methods below.
        showBannerAds(settings, activity, first, second, third, fourth);
    }

    public static void bindAds(AdConfigHolder settings, Activity activity, Object first, Object second, Object third, Object fourth) {
        showBannerAds(settings, activity, first, second, third, fourth);
    }

    public static void setupBanner(AdConfigHolder settings, Activity activity, Object first, Object second, Object third, Object fourth) {
        showBannerAds(settings, activity, first, second, third, fourth);
    }

    /** Shows the loaded Unity ad of the placement. */
    public static void showUnityAd(Activity activity, Object placementId, Object gameId, AdConfigHolder settings) {
        // The placement id is passed through String.valueOf, and no listener is given, so success
        // or failure is not reported back.
        UnityAds.show(activity, String.valueOf(placementId), null);
    }

    // ---- notifications

    public static int nextNotificationId() {
        return NOTIFICATION_ID.incrementAndGet();
    }

    /**
     * Posts a push notification that opens the details of the media (type "0" movie, "1" serie,
     * "2"/"3" anime) or of the episode ("episode", "episode_anime").
     */
    public static void sendNotification(Context context, String image, MediaItem2 media, String title, String message,
                                        AdConfigHolder settings, String type, Episode3 episode) {
        Class<?> screen;
        // type must not be null, because a switch on a null String throws; any value other than
        // "0" to "3" opens episode details.
        switch (type) {
            case "0":
                screen = MovieDetailsActivity.class;
                break;
            case "1":
                screen = SerieDetailsActivity.class;
                break;
            case "2":
            case "3":
                screen = AnimeDetailsActivity.class;
                break;
            default:
                screen = EpisodeDetailsActivity.class;
                break;
        }
        // The push names its title by the TMDB id only: the tap opens the title as the backend serves it.
        ApiClient api = ((com.telsavo.ui.notifications.NotificationManager) context).repository.remoteSource;
        // The context must be the app's notifications NotificationManager, whose repository does
        // the lookups. blockingFirst waits for the backend, so this must not run on the main
        // thread. When media is null the episode is looked up, so one of the two must be set.
        try {
            if (media != null) {
                media = api.getMediaByTmdb(media.getTmdbId()).blockingFirst();
            } else {
                episode = api.getEpisodeByTmdb(episode.getShowTmdbId()).blockingFirst();
            }
        } catch (RuntimeException unknown) {
            // A title the backend can't look up: the tap opens the app, as a push without a title does.
            screen = SplashActivity.class;
        }
        Intent intent = new Intent(context, screen);
        // The cast picks whichever item is set; after a failed lookup the media or episode that
        // was passed in is still attached.
        intent.putExtra("movie", media != null ? (Parcelable) media : (Parcelable) episode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With separated notifications each push gets a fresh id and request code, so it does not
        // replace earlier ones; otherwise id 0 is reused and each push replaces the last, with
        // FLAG_UPDATE_CURRENT refreshing the shared PendingIntent's extras.
        int notificationId = settings.getSettings().getNotificationSeparated() == 1 ? nextNotificationId() : 0;
        // FLAG_IMMUTABLE is added from API 23; Android 12 and later require an explicit mutability
        // flag on PendingIntents.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(R.drawable.notification_smal_size)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating the same channel id again only updates its name, so
        // this can run on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("CHANNEL_ID",
                    settings.getSettings().getNotificationChannelName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(notificationId, builder.build());
    }

    // ---- sharing

    /** Shares a media (or episode) with its page on the app's website. */
    public static void handleMediaAction(Context context, Object item, Object settings, String type) {
        // The website line is added only when the settings hold a non-null URL: an item named Dune
        // with type "movie" shares "Dune (movie)" followed by the URL on a new line.
        String link = "";
        if (settings instanceof AdConfigHolder && ((AdConfigHolder) settings).getSettings().getWebsiteUrl() != null) {
            link = "\n" + ((AdConfigHolder) settings).getSettings().getWebsiteUrl();
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, nameOf(item) + " (" + type + ")" + link);
        // No FLAG_ACTIVITY_NEW_TASK is set here, so the context should be an Activity.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    public static void openMedia(Context context, Object item, Object settings, String type) {
        // openMedia and the first openDetails pass the caller's type into the text; the overloads
        // below fix it to "episode" or "streaming".
        handleMediaAction(context, item, settings, type);
    }

    public static void openDetails(Context context, Object item, Object settings, String type) {
        handleMediaAction(context, item, settings, type);
    }

    public static void openDetails(Context context, String id, Object item, Object settings) {
        // The text is labelled "episode" whatever the item is.
        handleMediaAction(context, item, settings, "episode");
    }

    public static void openEpisodeDetails(Context context, String title, Object item, Object settings) {
        handleMediaAction(context, item, settings, "episode");
    }

    public static void openStreamingDetails(Context context, String link, Object item, Object settings) {
        handleMediaAction(context, item, settings, "streaming");
    }

    // ---- trailers, by the settings' trailer_source as the trailer observers have it: "All" lets the
    // user choose, "Youtube" plays the YouTube id in YoutubePlayer, else the direct link plays in the
    // app's player, else the no-trailer message. Of the values a control hands over, one with a
    // scheme (http://...) is the direct link, any other the YouTube id.

    public static void openTrailer(Context context, String url, String title, String trailerId, AdConfigHolder settings, String link) {
        // Callers hand over their strings in differing orders; playTrailer sorts them by content,
        // not position, so only whether a value contains :// matters.
        playTrailer(context, title, null, settings, url, trailerId, link);
    }

    public static void playTrailer(Context context, String url, String title, String backdrop, AdConfigHolder settings, String poster) {
        // The poster fills the image slot of the direct-trailer request.
        playTrailer(context, title, poster, settings, url);
    }

    public static void startTrailer(Context context, String url, String title, String backdrop, AdConfigHolder settings, String link) {
        playTrailer(context, title, backdrop, settings, url, link);
    }

    public static void startPlayer(Context context, String trailerId, String title, String backdrop, AdConfigHolder settings, String link) {
        // trailerId and link go in together, and each is classed by whether it contains a scheme.
        playTrailer(context, title, backdrop, settings, trailerId, link);
    }

    public static void openUpcomingLink(Context context, String url, String title, String overview, AdConfigHolder settings, String link) {
        // The image slot is null, so a direct trailer opens without a picture.
        playTrailer(context, title, null, settings, url, link);
    }

    private static void playTrailer(Context context, String title, String image, AdConfigHolder settings, String... values) {
        String youtubeId = null;
        String link = null;
        // The first link and the first YouTube id win, and null or empty values are skipped: an id
        // without :// followed by a value with :// fill one of each.
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (value.contains("://")) {
                link = link != null ? link : value;
            } else {
                youtubeId = youtubeId != null ? youtubeId : value;
            }
        }
        String source = settings.getSettings().getTrailerSource();
        // With "All", the dialog needs both a YouTube id and a link; if only one exists, the
        // branches below play it.
        if ("All".equals(source) && youtubeId != null && link != null) {
            chooseTrailer(context, youtubeId, link, title, image);
        } else if (("All".equals(source) || "Youtube".equals(source)) && youtubeId != null) {
            playYoutubeTrailer(context, youtubeId);
        } else if (link != null) {
            playTrailerLink(context, link, title, image);
        } else {
            DialogHelper.showNoTrailerDialog(context);
        }
    }

    /** Lets the user choose between the YouTube and the direct trailer. */
    public static void chooseTrailer(Context context, String youtubeId, String link, String title, String image) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setItems(new CharSequence[]{"YouTube", "Trailer"}, (dialog, which) -> {
                    // Index 0 is the YouTube row, matching the order of the items above.
                    if (which == 0) {
                        playYoutubeTrailer(context, youtubeId);
                    } else {
                        playTrailerLink(context, link, title, image);
                    }
                })
                .show();
    }

    public static void playYoutubeTrailer(Context context, String youtubeId) {
        // The YouTube id travels in the "link" extra.
        context.startActivity(new Intent(context, YoutubePlayer.class).putExtra("link", youtubeId));
    }

    /** The direct trailer in the app's player, in the trailer request of ActionClickListener3 kind 1. */
    public static void playTrailerLink(Context context, String link, String title, String image) {
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // Filled in the same slots as the episode requests: id "4", no server, type "trailer", the
        // title in the episode-name slot and the link in the url slot; the remaining slots are
        // null or zero.
        intent.putExtra("easyplex_media_key", PlaybackRequest.create("4", null, null, "trailer", title, link, image,
                null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0.0f, null, null, 0));
        context.startActivity(intent);
    }

    // ---- external players and download managers

    /**
     * Opens the stream in the app of the package, with the item's title and the stream's headers;
     * offers the app on the store when it is not installed.
     */
    public static void openWith(Context context, String url, Object item, Object settings, String packageName) {
        // With setPackage, a missing app throws ActivityNotFoundException instead of falling back
        // to a chooser.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage(packageName);
        intent.putExtra("title", nameOf(item));
        Bundle headers = new Bundle();
        // A user agent from the settings, when present, takes precedence over the one chosen in
        // AppConstants.
        String userAgent = AppConstants.chosenUserAgent();
        if (settings instanceof AdConfigHolder && ((AdConfigHolder) settings).getSettings().getUserAgent() != null) {
            userAgent = ((AdConfigHolder) settings).getSettings().getUserAgent();
        }
        if (userAgent != null) {
            headers.putString("User-Agent", userAgent);
        }
        // A Referer is sent only when one of the three AppConstants referer fields is set.
        if (AppConstants.chosenReferer() != null) {
            headers.putString("Referer", AppConstants.chosenReferer());
        }
        // The same Bundle is attached under both extra names; which one is read depends on the
        // receiving app.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        // NEW_TASK lets a non-activity context, such as an application context, start the other
        // app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notInstalled) {
            // When the app is not installed, its store page opens through the market: scheme; with
            // no store either, a toast shows the package name.
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(store);
            } catch (ActivityNotFoundException noStore) {
                showToast(context, packageName);
            }
        }
    }

    /** Downloads with ADM. */
    public static void playStream(Context context, String url, Object item, Object listener, Object extra, boolean wifiOnly) {
        // Settings go in as null, so the user agent is always the one chosen in AppConstants; the
        // two methods below behave the same.
        openWith(context, url, item, null, ADM);
    }

    public static void openStreaming(Context context, String url, Object item, Object listener, Object extra, boolean wifiOnly) {
        openWith(context, url, item, null, ADM);
    }

    public static void show(Context context, String url, Object item, Object listener, Object extra, boolean wifiOnly) {
        openWith(context, url, item, null, ADM);
    }

    /** Downloads an episode with 1DM. */
    public static void addDownload(Context context, String url, Object item, Object settings, Object episode, boolean wifiOnly) {
        // A given episode names the download instead of the item.
        openWith(context, url, episode != null ? episode : item, settings, ONE_DM);
    }

    public static void openEpisode(Context context, String url, Object item, Object settings, Object episode, boolean wifiOnly) {
        // The six-argument openEpisode and openEpisodeLink go to 1DM; their four-argument
        // overloads further down go to other apps.
        addDownload(context, url, item, settings, episode, wifiOnly);
    }

    public static void openEpisodeLink(Context context, String url, Object item, Object settings, Object episode, boolean wifiOnly) {
        addDownload(context, url, item, settings, episode, wifiOnly);
    }

    public static void startEpisodeStream(Context context, String url, Object item, Object settings, Object episode, boolean wifiOnly) {
        addDownload(context, url, item, settings, episode, wifiOnly);
    }

    public static void openStreamAtIndex(Context context, Object item, String url, int position, Object link) {
        // No settings are passed here, so the headers come from AppConstants alone.
        openWith(context, url, item, null, MX_PLAYER);
    }

    public static void castEpisode(Context context, String url, Object item, Object settings) {
        // The four cast methods pass the settings, so a configured user agent overrides the chosen
        // one.
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void castEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void castEpisodeSource(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void castSeriesEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void downloadEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void downloadEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void downloadFromDetails(Context context, String url, Object item, Object settings) {
        // MX Player, unlike the VLC methods around it.
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void downloadMedia(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void downloadWithAds(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void downloadWithSettings(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void launchDownloadLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void launchEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void launchEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void launchEpisodeStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void launchFavouriteLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void launchLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * url comes last in this signature, so a caller that passes it second hands over the item as
     * the url.
     */
    public static void launchMediaLink(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void launchStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void loadSourcePlayback(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openActionSheet(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openActionSheetForStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openAnimeEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openDetailEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * The four-argument form goes to Web Video Caster, while the six-argument openEpisode above
     * goes to 1DM.
     */
    public static void openEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    /**
     * The four-argument form goes to MX Player, while the six-argument openEpisodeLink goes to
     * 1DM.
     */
    public static void openEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openEpisodePlayer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openEpisodeSource(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void openEpisodeStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openEpisodeStreamLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openExportSheet(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openExportSheetForStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openExternal(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openExternalPlayer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openExternalStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openFirstEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openItemEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void openLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openListEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * url is the last parameter here too, as in launchMediaLink.
     */
    public static void openMediaLink(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openMediaStreamLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openMoviePlayer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void openPlayer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openPlayerWithLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /** The VLC button of a saved title's episode player sheet (RemoveOptionClickListener mode 0). */
    public static void openRemoveSheet(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openRemoveSheetForStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openSeasonEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openSeasonEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openSeriesEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openServer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openSource(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void openSourceAt(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void openSourceLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    /**
     * Takes url last and goes to Web Video Caster.
     */
    public static void openSourceOption(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void openSourceOption3(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    /**
     * Takes url last and goes to MX Player.
     */
    public static void openSources(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openStreamAlt(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openStreamLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openStreamWithAds(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void openStreams(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * url is last; the call goes to Web Video Caster like openWebcast below, which takes url
     * second.
     */
    public static void openWebCaster(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void openWebcast(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void playAnimeStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playDownloadLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playEmbed(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void playEpisodeFromDetails(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void playEpisodeFromList(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playEpisodeItemLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playEpisodeItemSource(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void openLinkWithSource(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * The startStream overloads differ only in where url sits; both go to MX Player.
     */
    public static void startStream(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playEpisodeLocally(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void playEpisodeSource(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void playEpisodeStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void playFavouriteLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playInPlayer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playLinkInApp(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void playMedia(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * url last, like playMediaLink's neighbours that take it second; both go to MX Player.
     */
    public static void playMediaLink(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void playMediaVideo(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void playSeriesEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void playWithSource(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    /**
     * url last; goes to Web Video Caster.
     */
    public static void sendToCast(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    public static void startCastPlayback(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, WEB_VIDEO_CASTER);
    }

    /**
     * url last; goes to VLC.
     */
    public static void startDownload(Context context, Object item, Object settings, String url) {
        openWith(context, url, item, settings, VLC);
    }

    public static void startEmbedStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void startEpisodeLink(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void startEpisodePlayback(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void startEpisodePlayer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void startMoviePlayback(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void startMxPlayer(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void startQualityPlayback(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * url second in this overload; same target as the startStream above.
     */
    public static void startStream(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void startStreaming(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void streamAnimeEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    public static void streamEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, VLC);
    }

    public static void streamHomeEpisode(Context context, String url, Object item, Object settings) {
        openWith(context, url, item, settings, MX_PLAYER);
    }

    /**
     * This overload passes no settings, so the AppConstants user agent applies; url is the third
     * parameter.
     */
    public static void openPlayer(Context context, Object item, String url, Object link) {
        openWith(context, url, item, null, VLC);
    }

}
