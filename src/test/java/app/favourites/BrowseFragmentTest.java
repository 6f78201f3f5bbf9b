package app.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;

import com.telsavo.EasyPlexApp;

import config.AdConfigHolder;
import config.CommentConfig;
import config.SplashConfig;
import media.MediaItem2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class BrowseFragmentTest {

    /** Settings → the my-list button, as the user opens it. */
    private static BrowseFragment openBrowse() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        settings.binding.clearCacheButton.performClick();
        AppTestSupport.runUntil(() -> false, 1500);
        return (BrowseFragment) settings.getSupportFragmentManager().findFragmentByTag("BrowseFragment");
    }

    /** The movies tab of my list. */
    private static FavouriteMoviesFragment openMyList() {
        BrowseFragment browse = openBrowse();
        assertEquals("[Movies, Series, Animes, Streaming]", AppTestSupport.texts(browse.binding.tabLayout).toString());
        return (FavouriteMoviesFragment) browse.getChildFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void withoutAnimeTheThirdTabIsTheStreamingWatchlist() {
        ListsSupport.splash();
        AdConfigHolder holder = ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent;
        JsonObject json = new Gson().toJsonTree(holder.getSettings()).getAsJsonObject();
        json.addProperty("anime_enabled", 0);
        holder.saveConfig(new Gson().fromJson(json, SplashConfig.class));

        BrowseFragment browse = openBrowse();
        assertEquals("[Movies, Series, Streaming]", AppTestSupport.texts(browse.binding.tabLayout).toString());
        browse.binding.viewPager.setCurrentItem(2, false);
        AppTestSupport.runUntil(() -> false, 500);
        assertTrue(browse.getChildFragmentManager().findFragmentByTag("f2") instanceof FavouriteMoviesFragment2);
    }

    /** Removes the first card through its Remove and the dialog; answers the dialog's question. */
    private static String deleteFirst(FavouriteMoviesFragment movies) {
        movies.binding.recyclerView.getChildAt(0).findViewById(R.id.itemRemove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String question = ((TextView) dialog.findViewById(R.id.text_overview_label)).getText().toString();
        dialog.findViewById(R.id.view_delete_from_history).performClick();
        AppTestSupport.runUntil(() -> false, 1500);
        return question;
    }

    @Test
    public void localFavouriteIsListedAndRemoved() throws Exception {
        ListsSupport.splash();
        FavouriteMoviesFragment movies = openMyList();
        MediaItem2 movie = new Gson().fromJson(get("media/1", null), MediaItem2.class);
        Thread insert = new Thread(() -> movies.serieRepository.session.insert(movie));
        insert.start();
        insert.join();
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(movies.binding.recyclerView).contains("River Run"), 5000));

        // A tap on the card (poster and title) opens the title (the splash's start is dropped first).
        while (shadowOf(movies.requireActivity()).getNextStartedActivity() != null) {
            continue;
        }
        movies.binding.recyclerView.getChildAt(0).findViewById(R.id.itemCard).performClick();
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(movies.requireActivity()).peekNextStartedActivity() != null, 5000));
        Intent details = shadowOf(movies.requireActivity()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("River Run", details.<MediaItem2>getParcelableExtra("movie").getTitle());

        assertTrue(deleteFirst(movies).endsWith(" River Run from your lists"));
        assertFalse(AppTestSupport.texts(movies.binding.recyclerView).contains("River Run"));
        assertFalse(movies.serieRepository.session.isFavorite(1));
    }

    @Test
    public void signedInUsersListComesFromTheServerAndRemovesThere() throws Exception {
        JsonObject user = JsonParser.parseString(post("register", "name=Lists&email=lists@telsavo.test&password=pw")).getAsJsonObject();
        String token = user.get("access_token").getAsString();
        post("favorites/4?token=" + token, "");
        post("favorites/1?token=" + token, "");
        SharedPreferences prefs = ListsSupport.preferences();
        new CommentConfig(prefs).saveToken(token, user.get("id").getAsString());
        prefs.edit().putString(CommentConfig.USER, user.toString()).commit();
        ListsSupport.splash();

        FavouriteMoviesFragment movies = openMyList();
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(movies.binding.recyclerView).contains("North Line"), 5000));

        deleteFirst(movies);
        assertTrue(TestBackend.SERVER.requests.contains("DELETE /api/favorites/4"));
        assertEquals("0", JsonParser.parseString(get("favorites/4", token)).getAsJsonObject().get("in_favorites").getAsString());
        // The list reloads without the removed title.
        assertTrue(AppTestSupport.runUntil(() -> !AppTestSupport.texts(movies.binding.recyclerView).contains("North Line"), 3000));
        assertTrue(AppTestSupport.texts(movies.binding.recyclerView).contains("River Run"));
    }

    static String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
