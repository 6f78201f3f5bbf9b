package com.telsavo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.player.activities.YoutubePlayer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import config.SplashConfig;
import media.MediaItem2;
import playback.PlaybackRequest;
import prefs.PrefKeys;
import server.TestBackend;

/** Sets the stored state the details screens start behind (settings, licence, login), opens and reads them. */
public final class DetailsTestSupport {
    private DetailsTestSupport() {
    }

    public static SharedPreferences prefs() {
        return ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.preferences;
    }

    /** Stores the server's settings and, when validated, a passed licence check. */
    public static void prepare(boolean validated) {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(new Gson().fromJson(get("params"), SplashConfig.class));
        prefs().edit().putString(PrefKeys.key(), validated ? "verified" : PrefKeys.defaultValue()).commit();
    }

    /** Registers a new user on the server and stores it as the app does after sign-in. */
    public static void login() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + "register").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("name=Tester&password=secret1&email=t" + System.nanoTime() + "%40telsavo.test").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject user;
        try (InputStream in = c.getInputStream()) {
            user = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
        prefs().edit().putString("access_token", user.get("access_token").getAsString())
                .putString("user_id", user.get("id").getAsString()).putString("user", user.toString()).commit();
    }

    public static MediaItem2 media(String id) {
        return new Gson().fromJson(get("media/" + id), MediaItem2.class);
    }

    /** A GET on the server, as the signed-in user when one is stored. */
    /** Moves the review dialog's four sliders to the score, as a user drags them, and sends the rating. */
    public static void rate(Dialog review, int score) {
        for (int id : new int[] {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar}) {
            ((android.widget.SeekBar) review.findViewById(id)).setProgress(score);
        }
        review.findViewById(R.id.view_report).performClick();
    }

    /** The title's vote average as the server holds it. */
    public static double average(String id) {
        return new Gson().fromJson(get("media/" + id), JsonObject.class).get("vote_average").getAsDouble();
    }

    public static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + path).openConnection();
            if (prefs().getString("access_token", null) != null) {
                c.setRequestProperty("Authorization", "Bearer " + prefs().getString("access_token", null));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen by its intent and runs the looper until the text shows (or 8 s pass). */
    public static <T extends Activity> T open(Class<T> type, String name, MediaItem2 extra, String shows) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type).putExtra(name, extra), type, shows);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type, String shows) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.runUntil(() -> texts(activity).contains(shows), 8000);
        return activity;
    }

    public static List<String> texts(Activity activity) {
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return AppTestSupport.texts(dialog.getWindow().getDecorView());
    }

    /** The stream link of the player the activity started (waits for it). */
    public static String playedUrl(Activity activity) {
        AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        PlaybackRequest request = shadowOf(activity).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
        return request.getUrl();
    }

    /** The video id of the YouTube trailer screen the activity started, once that screen has opened. */
    public static String youtubeId(Activity activity) {
        AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        YoutubePlayer player = (YoutubePlayer) AppTestSupport.follow(activity);
        shadowOf(activity).getNextStartedActivity();
        return player.playerView != null ? player.getIntent().getStringExtra("link") : null;
    }

    /** Whether the app's no-trailer message shows, with nothing started. */
    public static boolean saysNoTrailer(Activity activity) {
        return AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog()).contains(activity.getString(R.string.no_trailer_message)), 5000)
                && shadowOf(activity).peekNextStartedActivity() == null;
    }

    /** Sends the message from the report dialog shown last and waits for it in the server's reports. */
    public static boolean report(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_post)).setText(message);
        dialog.findViewById(R.id.view_report).performClick();
        return AppTestSupport.runUntil(() -> TestBackend.SERVER.reports().toString().contains(message), 5000);
    }

    /** Waits for the list dialog whose row at index reads label (a server, a quality), and picks that row. */
    public static void pick(int index, String label) {
        AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog
                .getLatestDialog()).getListView().getCount() > index && label.equals(String.valueOf(((AlertDialog) ShadowDialog
                .getLatestDialog()).getListView().getAdapter().getItem(index))), 10000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    public static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the row with the text in the popup menu shown last; false while there is none. */
    public static boolean tapPopupRow(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView rows = windows.isEmpty() ? null : list(windows.get(windows.size() - 1));
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (AppTestSupport.texts(rows.getChildAt(i)).contains(text)) {
                return rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        return false;
    }

    private static ListView list(View view) {
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = list(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** The items queued on the connected cast device. */
    public static List<MediaQueueItem> castQueue() {
        return CastContext.getSharedInstance().getSessionManager().getCurrentCastSession().getRemoteMediaClient()
                .getMediaStatus().getQueueItems();
    }
}
