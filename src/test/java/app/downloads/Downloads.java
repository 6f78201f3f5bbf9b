package app.downloads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.model.DownloadEntry;
import config.SplashConfig;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem2;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import prefs.PrefKeys;

/** Set-up of the download tests: stored settings behind a passed licence check, storage, the movie screen. */
public final class Downloads {
    public static final String FILES = System.getProperty("telsavo.base.url") + "files/";

    private Downloads() {
    }

    /** The backend's settings with name/value overrides, stored as the splash stores them. */
    public static EasyPlexApp settings(Object... pairs) throws Exception {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        JsonObject settings = new Gson().fromJson(get("params"), JsonObject.class);
        for (int i = 0; i < pairs.length; i += 2) {
            settings.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        app.appComponent.saveConfig(new Gson().fromJson(settings, SplashConfig.class));
        app.appComponent.preferences.edit().putString(PrefKeys.KEY, "verified").commit();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        return app;
    }

    public static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("telsavo.api.url") + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Opens the movie's details screen by its intent and waits until the movie is shown. */
    public static MovieDetailsActivity movie(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson(get("media/" + id), MediaItem2.class));
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        AppTestSupport.runUntil(() -> activity.binding.downloadButton.hasOnClickListeners(), 10000);
        return activity;
    }

    /** The stored downloads, read off the main thread. */
    public static List<DownloadEntry> all(DownloadEngine engine) {
        return engine.repository.service.load().subscribeOn(Schedulers.io()).blockingFirst();
    }
}
