package app.downloads;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.EasyPlexApp;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import java.io.InputStream;
import java.net.URL;

import config.SplashConfig;
import media.MediaItem2;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import prefs.PrefKeys;

import static org.robolectric.Shadows.shadowOf;

/** Test set-up of the download jobs: the stored settings and licence state, and the movie screen. */
public final class Downloads {
    private Downloads() {
    }

    /** Stores the backend's settings with the given name/value overrides, behind a passed licence check. */
    public static EasyPlexApp settings(Object... pairs) {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        JsonObject settings = new Gson().fromJson(get("params"), JsonObject.class);
        for (int i = 0; i < pairs.length; i += 2) {
            settings.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        app.appComponent.saveConfig(new Gson().fromJson(settings, SplashConfig.class));
        app.appComponent.preferences.edit().putString(PrefKeys.KEY, "verified").commit();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        return app;
    }

    /** The backend's answer to a GET of the API path. */
    public static String get(String path) {
        try (InputStream in = new URL(System.getProperty("telsavo.api.url") + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MediaItem2 media(int id) {
        return new Gson().fromJson(get("media/" + id), MediaItem2.class);
    }

    /** Opens the movie's details screen by its intent and waits until the movie is shown. */
    public static MovieDetailsActivity movie(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", media(id));
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        com.telsavo.AppTestSupport.runUntil(() -> activity.binding.downloadButton.hasOnClickListeners(), 10000);
        return activity;
    }

    /** The stored downloads, read off the main thread. */
    public static java.util.List<app.model.DownloadEntry> all(DownloadEngine engine) {
        return engine.repository.service.load().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
    }
}
