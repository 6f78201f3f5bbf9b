/*
 * Robolectric tests of the my-list screen, each seeding favourites and then checking the tabs'
 * cards, their open and remove actions, and where a removal lands. Favourites come from one of
 * three places: the repository session directly, the details screens' buttons, or the test backend
 * over HTTP under a registered user's token. openBrowse reaches the BrowseFragment through the
 * settings screen and a fixed wait. tab switches the view pager and waits for the child fragment
 * tagged "f" plus the position, and deleteFirst drives the remove dialog. get and post send plain
 * HTTP to the URL in the API base system property. ListsSupport.splash must store the settings
 * before the screen opens.
 */
package app.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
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
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class BrowseFragmentTest {

    /** Settings → the my-list button, as the user opens it. */
    private static BrowseFragment openBrowse() {
        // setup() runs the activity through create, start and resume, so its views and click
        // listeners exist before the click below.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        // The click on the button bound as clearCacheButton is what makes the fragment tagged
        // "BrowseFragment" appear, as the lookup after it relies on.
        settings.binding.clearCacheButton.performClick();
        // The condition never turns true, so this runs the loopers for the full 1500 ms. That lets
        // the fragment transaction and its loads finish; the result is ignored.
        AppTestSupport.runUntil(() -> false, 1500);
        // If no fragment with this tag was added, the lookup returns null, the cast passes null
        // on, and the caller fails at its first use.
        return (BrowseFragment) settings.getSupportFragmentManager().findFragmentByTag("BrowseFragment");
    }

    /** The movies tab of my list. */
    private static FavouriteMoviesFragment openMyList() {
        BrowseFragment browse = openBrowse();
        // Pins the tab order when anime is enabled: movies at position 0, whose page fragment
        // carries the tag "f0".
        assertEquals("[Movies, Series, Animes, Streaming]", AppTestSupport.texts(browse.binding.tabLayout).toString());
        // The movies page is found by its position tag, so it must already have been created by
        // the time the tabs are shown.
        return (FavouriteMoviesFragment) browse.getChildFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void withoutAnimeTheThirdTabIsTheStreamingWatchlist() {
        ListsSupport.splash();
        AdConfigHolder holder = ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent;
        // The current settings go through a JSON tree so that only anime_enabled changes and every
        // other stored value is kept.
        JsonObject json = new Gson().toJsonTree(holder.getSettings()).getAsJsonObject();
        json.addProperty("anime_enabled", 0);
        // The changed settings are stored before openBrowse, so the screen built afterwards reads
        // them.
        holder.saveConfig(new Gson().fromJson(json, SplashConfig.class));

        BrowseFragment browse = openBrowse();
        // With anime off there are three tabs, so Streaming moves from position 3 to position 2.
        assertEquals("[Movies, Series, Streaming]", AppTestSupport.texts(browse.binding.tabLayout).toString());
        // Passing false switches pages without the scroll animation.
        browse.binding.viewPager.setCurrentItem(2, false);
        // A fixed wait so the page at position 2 gets created before its tag is looked up.
        AppTestSupport.runUntil(() -> false, 500);
        // The streaming page is a FavouriteMoviesFragment2 even when it sits at position 2.
        assertTrue(browse.getChildFragmentManager().findFragmentByTag("f2") instanceof FavouriteMoviesFragment2);
    }

    /** Removes the first card through its Remove and the dialog; answers the dialog's question. */
    private static String deleteFirst(FavouriteMoviesFragment movies) {
        // Needs at least one laid-out card; with an empty list getChildAt(0) returns null and the
        // click throws.
        movies.binding.recyclerView.getChildAt(0).findViewById(R.id.itemRemove).performClick();
        // The latest dialog is the confirmation that the Remove click just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question is read before confirming, because the dialog closes afterwards.
        String question = ((TextView) dialog.findViewById(R.id.text_overview_label)).getText().toString();
        // view_delete_from_history is the confirming choice, and the 1500 ms wait lets the
        // deletion and the list refresh finish before the caller checks.
        dialog.findViewById(R.id.view_delete_from_history).performClick();
        AppTestSupport.runUntil(() -> false, 1500);
        return question;
    }

    @Test
    public void localFavouriteIsListedAndRemoved() throws Exception {
        ListsSupport.splash();
        FavouriteMoviesFragment movies = openMyList();
        // A null token makes get send no Authorization header; the backend's media 1 is the "River
        // Run" title.
        MediaItem2 movie = new Gson().fromJson(get("media/1", null), MediaItem2.class);
        // The insert runs on its own thread and join() waits for it to end, so the test only
        // starts polling after the row is stored.
        Thread insert = new Thread(() -> movies.serieRepository.session.insert(movie));
        insert.start();
        insert.join();
        // Polls for up to 5 s until the list's observer shows the new title.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(movies.binding.recyclerView).contains("River Run"), 5000));

        // A tap on the card (poster and title) opens the title (the splash's start is dropped first).
        while (shadowOf(movies.requireActivity()).getNextStartedActivity() != null) {
            // The body is empty on purpose: each getNextStartedActivity call consumes one intent,
            // so the loop empties the queue. Only the card's start is then left to check.
            continue;
        }
        movies.binding.recyclerView.getChildAt(0).findViewById(R.id.itemCard).performClick();
        // peekNextStartedActivity leaves the intent queued; the next line consumes it.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(movies.requireActivity()).peekNextStartedActivity() != null, 5000));
        Intent details = shadowOf(movies.requireActivity()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the whole MediaItem2 as the parcelable "movie" extra.
        assertEquals("River Run", details.<MediaItem2>getParcelableExtra("movie").getTitle());

        // deleteFirst returns the dialog's question, which names the title being removed.
        assertEquals("Remove River Run from My List?", deleteFirst(movies));
        assertFalse(AppTestSupport.texts(movies.binding.recyclerView).contains("River Run"));
        // Id 1 is the media fetched above, so the local store must no longer list it.
        assertFalse(movies.serieRepository.session.isFavorite(1));
    }

    @Test
    public void signedInUsersListComesFromTheServerAndRemovesThere() throws Exception {
        // Registers a fresh user through a form post. The JSON answer carries the access_token and
        // the id that are used below.
        JsonObject user = JsonParser.parseString(post("register", "name=Lists&email=lists@telsavo.test&password=pw")).getAsJsonObject();
        String token = user.get("access_token").getAsString();
        // Favourites 2 and 1 are added in this order; the first card removed later is favourite 2,
        // as the DELETE check below shows.
        post("favorites/2?token=" + token, "");
        post("favorites/1?token=" + token, "");
        SharedPreferences prefs = ListsSupport.preferences();
        // The token and user JSON are stored before splash, so the app starts as this signed-in
        // user.
        new CommentConfig(prefs).saveToken(token, user.get("id").getAsString());
        prefs.edit().putString(CommentConfig.USER, user.toString()).commit();
        // splash runs after the token is stored, so it starts up with the account already present.
        ListsSupport.splash();

        FavouriteMoviesFragment movies = openMyList();
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(movies.binding.recyclerView).contains("Quiet Harbour"), 5000));

        deleteFirst(movies);
        // The backend logs each request as "METHOD path", so the removal must have gone to the
        // server.
        assertTrue(TestBackend.SERVER.requests.contains("DELETE /api/favorites/2"));
        // The server's own answer confirms the removal: under this user's token, favourite 2
        // reports in_favorites "0".
        assertEquals("0", JsonParser.parseString(get("favorites/2", token)).getAsJsonObject().get("in_favorites").getAsString());
        // The list reloads without the removed title.
        assertTrue(AppTestSupport.runUntil(() -> !AppTestSupport.texts(movies.binding.recyclerView).contains("Quiet Harbour"), 3000));
        // Only the removed title goes; the other favourite is still listed.
        assertTrue(AppTestSupport.texts(movies.binding.recyclerView).contains("River Run"));
    }

    /** The view of the tab at the position once it is shown. */
    private static View tab(BrowseFragment browse, int position) {
        // Passing false switches pages without the scroll animation.
        browse.binding.viewPager.setCurrentItem(position, false);
        // The wait's result is ignored; if the page never appears, the next line throws on the
        // null fragment.
        AppTestSupport.runUntil(() -> browse.getChildFragmentManager().findFragmentByTag("f" + position) != null, 3000);
        return browse.getChildFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    @Test
    public void aGuestsSerieWatchlistTouchStoresTheSerieForTheSeriesTabAndTheNextRemovesIt() {
        ListsSupport.splash();
        DetailsTestSupport.prepare(true);
        SerieDetailsActivity serie = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");
        // The series tab (position 1) is opened before the touch, so its live list can be watched
        // for the addition.
        View series = tab(openBrowse(), 1);

        serie.binding.favoriteButton.performClick();
        // The toast names which title was stored.
        assertEquals("Added: North Line", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(series).contains("North Line"), 5000));
        // Opened again, the serie shows as listed and the first touch removes it.
        SerieDetailsActivity again = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");
        // The shadow drawable reports the resource it came from, and ic_in_favorite marks the
        // serie as listed when the screen reopens.
        assertEquals(R.drawable.ic_in_favorite, shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId());
        again.binding.favoriteButton.performClick();
        // The second touch on a listed serie removes it, and the toast confirms which title went.
        assertEquals("Removed: North Line", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.runUntil(() -> !AppTestSupport.texts(series).contains("North Line"), 5000));
    }

    @Test
    public void aGuestsDeleteOfAStoredChannelAsksAboutMyListAndRemovesIt() {
        ListsSupport.splash();
        DetailsTestSupport.prepare(true);
        StreamingetailsActivity channel = DetailsTestSupport.open(StreamingetailsActivity.class, "movie", DetailsTestSupport.media("7"), "Harbour News");
        // In this test the click on the button bound as trailerButton is what stores the channel,
        // as the streaming tab's check below shows.
        channel.binding.trailerButton.performClick();
        BrowseFragment browse = openBrowse();
        // With anime enabled, Streaming is position 3.
        View streaming = tab(browse, 3);
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(streaming).contains("Harbour News"), 5000));

        streaming.findViewById(R.id.itemRemove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remove Harbour News from My List?", ((TextView) dialog.findViewById(R.id.text_overview_label)).getText().toString());
        // Cancel comes first. The card's Remove is then found and used again, which shows that
        // cancelling left the card in place.
        dialog.findViewById(R.id.text_view_cancel).performClick();
        streaming.findViewById(R.id.itemRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        assertTrue(AppTestSupport.runUntil(() -> !AppTestSupport.texts(streaming).contains("Harbour News"), 5000));
        // Id 7 is the media opened above, so the store must no longer list it.
        assertFalse(channel.dataManager.alertStore.isFavorite(7));
    }

    @Test
    public void aSignedInUsersTabsEachListTheirOwnKindAndASerieCardOpensTheSerie() throws Exception {
        DetailsTestSupport.login();
        // One favourite per kind: movie, serie, anime and channel, in tab order.
        for (String id : new String[] {"1", "4", "6", "7"}) {
            post("favorites/" + id + "?token=" + DetailsTestSupport.prefs().getString("access_token", null), "");
        }
        ListsSupport.splash();
        BrowseFragment browse = openBrowse();
        // Titles are indexed like the tabs. Each page must list exactly its title plus the
        // "Remove" label, so a title showing in another kind's tab fails the check.
        String[] titles = {"River Run", "North Line", "Sky Fox", "Harbour News"};
        for (int i = 0; i < titles.length; i++) {
            View page = tab(browse, i);
            // Copied into a local so the lambda captures a value that doesn't change with i.
            String title = titles[i];
            // The title is passed as the assertion message, which names the failing tab.
            assertTrue(title, AppTestSupport.runUntil(() -> AppTestSupport.texts(page).equals(List.of(title, "Remove")), 5000));
        }
        // The anime card's Remove asks about My list; Cancel keeps the card.
        tab(browse, 2).findViewById(R.id.itemRemove).performClick();
        // The anime tab's Remove opens the same My List question as the other kinds.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remove Sky Fox from My List?", ((TextView) dialog.findViewById(R.id.text_overview_label)).getText().toString());
        // Cancelling keeps the card.
        dialog.findViewById(R.id.text_view_cancel).performClick();

        while (shadowOf(browse.requireActivity()).getNextStartedActivity() != null) {
            // The body is empty on purpose: the loop empties the started-activity queue so that
            // only the serie card's start is checked.
            continue;
        }
        // A card on the series tab must open SerieDetailsActivity, not the movie screen.
        tab(browse, 1).findViewById(R.id.itemCard).performClick();
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(browse.requireActivity()).peekNextStartedActivity() != null, 5000));
        Intent details = shadowOf(browse.requireActivity()).getNextStartedActivity();
        assertEquals(SerieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("North Line", details.<MediaItem2>getParcelableExtra("movie").getTitle());

        // The serie card's Delete removes it from the server and the tab.
        View series = tab(browse, 1);
        series.findViewById(R.id.itemRemove).performClick();
        // Confirms the removal of the series tab's card.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        // Polls until the reloaded series tab no longer lists the removed serie.
        assertTrue(AppTestSupport.runUntil(() -> !AppTestSupport.texts(series).contains("North Line"), 5000));
    }

    /**
     * Adds a bearer token header only when a token is given. HttpURLConnection throws an
     * IOException from getInputStream on an error status, so a failed call fails the test.
     */
    static String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Caller must pass an already encoded form body; an empty string sends an empty POST.
     */
    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + path).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput(true) must be set before getOutputStream, or no request body can be written.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body stream is closed before reading, so the whole form is sent first.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
