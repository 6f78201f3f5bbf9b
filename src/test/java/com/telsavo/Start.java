/*
 * Boots one screen of the app in a single JUnit test and reports what it shows. start either takes
 * the package's launch intent or builds an explicit intent from system properties. open turns an
 * intent into a created and resumed activity. fetch turns a "media:" extra into a MediaItem2
 * parsed from the server's JSON. Both paths end the same way: the looper runs for a fixed wait,
 * then the visible texts and a full-window bitmap are taken from the activity reached.
 */
package com.telsavo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import media.MediaItem2;

/**
 * The program's start (README): boots the app under Robolectric through the manifest's launcher
 * (or, with -Dactivity=class and -Dextras=name=value,..., opens that screen by its intent), lets
 * the main looper run until the screen has loaded, prints the texts on screen and saves
 * target/screen.png. An extra value "media:ID" is the item ID from the backend stand-in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Only read for "media:" extras, and paths are appended to it directly, so it must end
        // with a slash: base B plus ID 6 gives B + "api/media/6".
        String base = System.getProperty("telsavo.base.url");
        // An empty default selects the launcher path below.
        String activityName = System.getProperty("activity", "");
        Activity activity;
        if (activityName.isEmpty()) {
            // The launch intent names the manifest's launcher activity explicitly, which open
            // needs to find the class.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            activity = open(launch);
            // The lambda needs an effectively final copy, because activity is reassigned below.
            final Activity splash = activity;
            // The boolean result is ignored, so after 15 s with nothing started the run simply
            // goes on with the splash itself.
            AppTestSupport.runUntil(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null, 15000);
            // follow returns null when nothing was started, and then the splash stays the activity
            // that is printed and drawn.
            Activity next = AppTestSupport.follow(splash);
            if (next != null) {
                activity = next;
            }
        } else {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(activityName));
            // An empty property splits into one empty string, which the "=" check skips. Values
            // cannot contain commas, but they may contain "=" because only the first one splits:
            // "q=a=b" gives name "q" and value "a=b".
            for (String pair : System.getProperty("extras", "").split(",")) {
                if (pair.contains("=")) {
                    String name = pair.substring(0, pair.indexOf('='));
                    String value = pair.substring(pair.indexOf('=') + 1);
                    if (value.startsWith("media:")) {
                        // substring(6) drops the six characters of "media:", so "media:6" fetches
                        // "api/media/6" and puts the parsed item as a Parcelable-style object
                        // extra.
                        intent.putExtra(name, fetch(base + "api/media/" + value.substring(6)));
                    } else if (value.matches("-?\\d+")) {
                        intent.putExtra(name, Integer.parseInt(value));
                    } else {
                        intent.putExtra(name, value);
                    }
                }
            }
            activity = open(intent);
        }
        // The condition is never true, so the looper runs for the whole wait, 3000 ms unless
        // -Dwait gives another count.
        AppTestSupport.runUntil(() -> false, Long.getLong("wait", 3000));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppTestSupport.texts(root)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size; with the class's mdpi qualifiers one dp
        // is one pixel, so the window fits within 400 by 800.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to target/screen.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views exist before
        // the looper runs.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MediaItem2 fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read, decoded as UTF-8 and mapped by Gson; an IOException
            // propagates and fails the test.
            return new Gson().fromJson(new String(in.readAllBytes(), "UTF-8"), MediaItem2.class);
        }
    }
}
