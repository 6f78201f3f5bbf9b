package com.telsavo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.AdConfigHolder;
import config.SplashConfig;
import media.MediaItem2;
import prefs.PrefKeys;

/** Sets the stored state the details screens start behind (settings, licence, login) and opens them. */
public final class DetailsTestSupport {
    private DetailsTestSupport() {
    }

    public static SharedPreferences prefs() {
        return ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.preferences;
    }

    /** Stores the server's settings and, when validated, a passed licence check. */
    public static void prepare(boolean validated) throws IOException {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent
                .saveConfig(new Gson().fromJson(get("params"), SplashConfig.class));
        prefs().edit().putString(PrefKeys.key(), validated ? "verified" : PrefKeys.defaultValue()).commit();
    }

    /** Registers a new user on the server and stores its token as the app does after sign-in. */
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

    public static MediaItem2 media(String id) throws IOException {
        return new Gson().fromJson(get("media/" + id), MediaItem2.class);
    }

    /** A GET on the server, as the signed-in user when one is stored. */
    public static String get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + path).openConnection();
        if (prefs().getString("access_token", null) != null) {
            c.setRequestProperty("Authorization", "Bearer " + prefs().getString("access_token", null));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens the screen by its intent and runs the looper until the text shows (or 8 s pass). */
    public static <T extends Activity> T open(Class<T> type, String name, MediaItem2 extra, String shows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(name, extra);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.runUntil(() -> AppTestSupport.texts(activity.getWindow().getDecorView()).contains(shows), 8000);
        return activity;
    }
}
