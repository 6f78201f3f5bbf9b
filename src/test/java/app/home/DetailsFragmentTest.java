/*
 * Tests of the home screen (DetailsFragment) against the test backend: its rows, the "see all"
 * dialogs, taps that open details or the player, the cast queue, drawer links, the account panel,
 * subscription end and logout. home() opens BaseActivity and stores it in main; started, next and
 * assertPlays all read main's started-activity queue, so home() must run before them. item forces
 * a measure and layout so the RecyclerView binds the holder asked for, and seeAll waits for a new
 * dialog whose list holds items. Some tests change the backend's data or settings by reflection
 * and restore them in finally blocks, so later tests see the usual values.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.base.BaseActivityTest;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EasyPlexMainPlayerTest;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.telsavo.ui.users.UserProfiles;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.settings.AuthState;
import da.ProductResponse;
import media.AnimeModel;
import media.MediaItem2;
import playback.PlaybackRequest;
import server.TestBackend;

@RunWith(AppTestRunner.class)
public class DetailsFragmentTest {

    /**
     * Set by home(); null until a test has opened the screen.
     */
    private BaseActivity main;

    /** The home screen from the program's start, once its rows came in. */
    private DetailsFragment home() {
        // The screen is opened from the program's start, as a user would open it.
        main = BaseActivityTest.open();
        DetailsFragment home = (DetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // A visible contentLayout shows the rows have loaded; waits up to 8 s.
        assertTrue(AppTestSupport.runUntil(() -> home.binding.contentLayout.getVisibility() == View.VISIBLE, 8000));
        return home;
    }

    /** Signs in on the server and stores the answer as the app's login does. */
    private static void signIn(String email) throws IOException {
        // Posts a form holding only the email, with "@" written as %40, to the backend's social
        // login.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("telsavo.api.url") + "social/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("email=" + email.replace("@", "%40")).getBytes(StandardCharsets.UTF_8));
        // The answer is read as a ProductResponse and saved through AuthState into the app's
        // preferences, so the home screen opened afterwards sees a signed-in user.
        ProductResponse user = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8),
                ProductResponse.class);
        new AuthState(((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.preferences).saveUser(user);
    }

    /** Sets a server setting (by reflection: the server's classes are outside the sandbox). */
    private static void setting(String name, int value) throws Exception {
        // data() returns the backend's live JSON tree, so adding to its "settings" object changes
        // what the app gets on its next request. Callers reset the value in a finally block.
        Object data = TestBackend.SERVER.getClass().getMethod("data").invoke(TestBackend.SERVER);
        Object settings = data.getClass().getMethod("getAsJsonObject", String.class).invoke(data, "settings");
        settings.getClass().getMethod("addProperty", String.class, Number.class).invoke(settings, name, value);
    }

    /**
     * Depth-first: the view itself, then its children in order. Returns null when no view in the
     * tree has a click listener, and the caller's click then throws.
     */
    private static View clickable(View v) {
        View found = v.hasOnClickListeners() ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = clickable(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    private static View item(RecyclerView list, int position) {
        // Measured 2000 px wide and at most 2000 px tall, then laid out, so the adapter binds
        // holders without a window. A position outside the laid-out rows gives a null holder and
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the header and returns the "see all" dialog's list once it holds items. */
    private RecyclerView seeAll(View header) {
        // The previous latest dialog is remembered, so an older dialog is not mistaken for the new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        header.performClick();
        AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != before, 5000);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        // The wait's result is ignored; callers check the list's contents themselves.
        AppTestSupport.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        return list;
    }

    /** The activity started last; the ones before it are dropped. */
    private Intent started() {
        // The first call's intent is kept and the loop discards all remaining ones. The next check
        // then sees only intents started after this call. Returns null when nothing was started.
        Intent last = shadowOf(main).getNextStartedActivity();
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return last;
    }

    /** Asserts the screen started last and the title of its "movie" extra. */
    private void assertOpened(Class<?> screen, String title) {
        // Consumes the queue through started(), so each assertOpened call checks only its own
        // tap's start.
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(title, ((MediaItem2) next.getParcelableExtra("movie")).getTitle());
    }

    private static List<String> dialogTexts() {
        // The dialog's texts in view order, read from its decor view.
        return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void homeRowsAreFilledFromTheServersHomeLists() {
        DetailsFragment home = home();

        List<String> texts = AppTestSupport.texts(home.binding.contentLayout);
        // containsAll ignores order; the episode rows read as "title : number : name".
        assertTrue(texts.containsAll(List.of("Top 10", "North Line", "Ana Reyes", "Harbour News", "Winter Road",
                "Sky Fox : 11 : First Flight", "North Line : 12 : Arrival")));
        // The counts match the backend's home lists: 4 top ten, 3 in the media row, 4 featured.
        assertEquals(4, home.topTenAdapter.getItemCount());
        assertEquals(3, home.mediaRowAdapter.getItemCount());
        assertEquals(4, home.downloadController.getItemCount());
        // No watch history yet: its row stays hidden.
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
    }

    @Test
    public void seeAllTopTenListsTheServersTopTenInOrderAndOpensItsItems() {
        DetailsFragment home = home();

        // The top ten header opens its "see all" dialog.
        RecyclerView list = seeAll(home.binding.topTenTitle);

        assertEquals(4, list.getAdapter().getItemCount());
        clickable(item(list, 0)).performClick();
        // The first top ten item is a serie, so it opens the serie screen.
        assertOpened(SerieDetailsActivity.class, "North Line");
    }

    @Test
    public void eachSeeAllKeyListsItsOwnItems() {
        DetailsFragment home = home();
        View[] headers = {home.binding.popularHeader, home.binding.streamingHeader, home.binding.episodesLayout,
                home.binding.latestEpisodesTitle, home.binding.castersHeader, home.binding.recommendedHeader,
                home.binding.latestAnimesHeader};
        // Paired with headers by index: the item count each header's "see all" list must reach.
        int[] counts = {3, 2, 3, 3, 2, 2, 1};
        for (int i = 0; i < headers.length; i++) {
            RecyclerView list = seeAll(headers[i]);
            int count = counts[i];
            // A page that is still loading may show the list the dialog held before.
            AppTestSupport.runUntil(() -> list.getAdapter().getItemCount() == count, 5000);
            assertEquals("see-all " + i, count, list.getAdapter().getItemCount());
            // Also checks that the first row binds; a missing holder throws.
            item(list, 0);
            // Closes the dialog, so the next header's seeAll sees a new one.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void rowClicksOpenTheDetailsOfTheirItemOrTheTitlesOfTheirNetwork() {
        DetailsFragment home = home();

        clickable(item(home.binding.latestRecyclerView, 0)).performClick();
        // The latest row's first item is a movie; the top ten and series rows open serie screens.
        assertOpened(MovieDetailsActivity.class, "Laugh Track");
        clickable(item(home.binding.topTenRecyclerView, 0)).performClick();
        assertOpened(SerieDetailsActivity.class, "North Line");
        clickable(item(home.binding.seriesRecycler, 0)).performClick();
        assertOpened(SerieDetailsActivity.class, "North Line");
        clickable(item(home.binding.seriesRecycler, 1)).performClick();
        assertOpened(SerieDetailsActivity.class, "Glass City");
        // A network card opens a "see all" dialog with three titles, and its first text is the
        // genre label.
        assertEquals(3, seeAll(clickable(item(home.binding.networksList, 1))).getAdapter().getItemCount());
        assertEquals("Drama", dialogTexts().get(0));
    }

    /** Waits for the screen the app starts next and returns its intent. */
    private Intent next() {
        // Waits up to 5 s for a start, then consumes the queue through started().
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        return started();
    }

    @Test
    public void latestEpisodeRowsOpenTheirTitleAndPlayTheirEpisode() {
        DetailsFragment home = home();
        RecyclerView[] rows = {home.binding.episodesRecycler, home.binding.latestEpisodesRecyclerView};
        Class<?>[] screens = {SerieDetailsActivity.class, AnimeDetailsActivity.class};
        String[] titles = {"North Line", "Sky Fox"};
        // Empties the queue first, so next() sees only the starts from the taps below.
        started();
        for (int i = 0; i < rows.length; i++) {
            // The card opens the title's screen: a serie for the episodes row, an anime for the
            // latest animes row.
            item(rows[i], 0).performClick();
            Intent details = next();
            assertEquals(screens[i].getName(), details.getComponent().getClassName());
            // These items carry their title in getName rather than getTitle.
            assertEquals(titles[i], ((MediaItem2) details.getParcelableExtra("movie")).getName());
            // The row's Play button starts the player, whose PlaybackRequest travels under
            // "easyplex_media_key".
            item(rows[i], 0).findViewById(R.id.latest_episode_play).performClick();
            assertTrue(((PlaybackRequest) next().getParcelableExtra("easyplex_media_key")).getUrl().endsWith("/files/sample.mp4"));
        }
        clickable(item(seeAll(home.binding.episodesLayout), 0)).performClick();
        // The episodes "see all" row opens the serie screen, like the home row.
        assertEquals(SerieDetailsActivity.class.getName(), next().getComponent().getClassName());
        clickable(item(seeAll(home.binding.latestEpisodesTitle), 0)).performClick();
        Intent anime = next();
        assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
        // The latest animes "see all" row opens the anime screen for the same title as its home
        // row.
        assertEquals("Sky Fox", ((MediaItem2) anime.getParcelableExtra("movie")).getName());
    }

    /** Opens the header's "see all", waits for its first row to read the title, and taps the row's Play. */
    private void playFirstSeeAllRow(View header, String title) {
        // Index 0 is the first row of the "see all" list.
        playSeeAllRow(header, 0, title);
    }

    private void playSeeAllRow(View header, int index, String title) {
        RecyclerView list = seeAll(header);
        // Polls because a list that is still loading may show the items the dialog held before;
        // item lays the list out again on each poll.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(item(list, index)).contains(title), 5000));
        item(list, index).findViewById(R.id.genre_episode_play).performClick();
    }

    /** Starts the player the app asked for and sees it play the stream (or have played it through). */
    private EasyPlexMainPlayer assertPlays(String stream) {
        // Waits for the player's start. The activity that follow returns is cast to the player,
        // and then the queue is emptied.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(main);
        started();
        assertTrue(player.playbackRequest.getUrl().endsWith(stream));
        // STATE_READY or later, so a stream that has already ended also passes, as long as the
        // player reports no error.
        assertTrue(AppTestSupport.runUntil(() -> player.player.getPlaybackState() >= Player.STATE_READY, 10000));
        assertNull(player.player.getPlayerError());
        return player;
    }

    @Test
    public void seeAllLatestEpisodeRowsPlayTheirEpisodeAndOneWithoutStreamsSaysSo() throws Exception {
        DetailsTestSupport.prepare(true);
        DetailsFragment home = home();
        // Reflection reaches the backend's JSON: the first latest_episodes row's videos array.
        Object data = TestBackend.SERVER.getClass().getMethod("data").invoke(TestBackend.SERVER);
        Object rows = data.getClass().getMethod("getAsJsonArray", String.class).invoke(data, "latest_episodes");
        Object row = rows.getClass().getMethod("get", int.class).invoke(rows, 0);
        Object videos = row.getClass().getMethod("getAsJsonArray", String.class).invoke(row, "videos");
        // Takes out the first stream, so the row has none, and keeps it to put back in finally.
        Object stream = videos.getClass().getMethod("remove", int.class).invoke(videos, 0);
        started();
        try {
            playFirstSeeAllRow(home.binding.episodesLayout, "North Line : 12 : Arrival");
            // With no stream the app shows the no-stream dialog and starts nothing.
            assertTrue(AppTestSupport.runUntil(() -> dialogTexts().contains(main.getString(R.string.no_stream_message)), 5000));
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // getMethod needs the declared parameter type, taken here as the removed element's
            // superclass. add appends the stream to the end of the array.
            videos.getClass().getMethod("add", stream.getClass().getSuperclass()).invoke(videos, stream);
        }
        playFirstSeeAllRow(home.binding.latestEpisodesTitle, "Sky Fox : 11 : First Flight");
        DetailsTestSupport.pick(0, "Local");
        // The local pick plays the backend's sample file.
        EasyPlexMainPlayer anime = assertPlays("/files/sample.mp4");
        // Waits up to 60 s for the player to finish, which it does because this is the season's
        // last episode.
        assertTrue(AppTestSupport.runUntil(anime::isFinishing, 60000)); // each its season's last: up next leaves
        playFirstSeeAllRow(home.binding.episodesLayout, "North Line : 12 : Arrival");
        // The same row now has its stream again and plays through to the end.
        assertTrue(AppTestSupport.runUntil(assertPlays("/files/sample.mp4")::isFinishing, 60000));
    }

    /** A hosted server picked in a latest anime's server list is the link resolved, and its picked quality plays. */
    @Test
    public void seeAllLatestAnimesHostedServerResolvesThatServersLink() {
        DetailsTestSupport.prepare(true);
        // Set before the screen opens; it points the host property under the backend's files path.
        System.setProperty("telsavo.host.kanavid", System.getProperty("telsavo.base.url") + "files/kanavid");
        DetailsFragment home = home();
        started();
        playFirstSeeAllRow(home.binding.latestEpisodesTitle, "Sky Fox : 11 : First Flight");
        // The third entry of the server list is picked, then the second entry of the quality list.
        DetailsTestSupport.pick(2, "Kanavid");
        DetailsTestSupport.pick(1, "360p");
        assertPlays("/files/sample.mp4");
    }

    /** From both see-all lists an episode before its season's last counts down to the next, which plays; the season's last leaves. */
    @Test
    public void seeAllLatestEpisodesCountDownToTheSeasonsNextEpisode() {
        DetailsTestSupport.prepare(true);
        DetailsFragment home = home();
        // Row 1 is episode 11, before the season's last, so the player must count down to episode
        // 12 and then leave.
        playSeeAllRow(home.binding.episodesLayout, 1, "North Line : 11 : Departure");
        EasyPlexMainPlayerTest.assertUpNextThenLeaves(assertPlays("/files/sample.mp4"), "S01E2 : Arrival");
        // The anime row is also episode 11 and needs the local server picked first.
        playSeeAllRow(home.binding.latestEpisodesTitle, 1, "Moon Kite : 11 : Lift Off");
        DetailsTestSupport.pick(0, "Local");
        EasyPlexMainPlayerTest.assertUpNextThenLeaves(assertPlays("/files/sample.mp4"), "S01E2 : Landing");
    }

    @Test
    public void withACastSessionALatestEpisodesPlayOffersTheCastQueue() {
        DetailsFragment home = home();
        // The shared CastContext gets a session, which finally ends so later tests start without
        // one.
        CastContext.getSharedInstance().getSessionManager().startSession();
        try {
            item(home.binding.episodesRecycler, 0).findViewById(R.id.latest_episode_play).performClick();
            // Polls until the popup row exists, then taps it.
            assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.tapPopupRow("Add to queue"), 5000));
            // The queued item's content id is the episode's stream.
            assertTrue(CastContext.getSharedInstance().getSessionManager().getCurrentCastSession().getRemoteMediaClient()
                    .getMediaStatus().getQueueItems().get(0).getMedia().getContentId().endsWith("/files/sample.mp4"));
            item(home.binding.episodesRecycler, 0).findViewById(R.id.latest_episode_play).performClick();
            assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.tapPopupRow("Play next"), 5000));
            // Play next confirms with a toast.
            assertEquals("Will play next", ShadowToast.getTextOfLatestToast());
            // The see-all row's Play next goes in after the current episode, before the one queued next.
            playFirstSeeAllRow(home.binding.episodesLayout, "North Line : 12 : Arrival");
            assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.tapPopupRow("Play next"), 5000));
            // Queue index 1 is the spot right after the current item, so the see-all episode went
            // in there.
            assertEquals("North Line", CastContext.getSharedInstance().getSessionManager().getCurrentCastSession().getRemoteMediaClient()
                    .getMediaStatus().getQueueItems().get(1).getMedia().getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
            // The latest animes row's Play offers the same queue: its episode goes in at the end.
            item(home.binding.latestEpisodesRecyclerView, 0).findViewById(R.id.latest_episode_play).performClick();
            assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.tapPopupRow("Add to queue"), 5000));
            List<MediaQueueItem> queue = DetailsTestSupport.castQueue();
            // Add to queue appends, so the anime is the last item.
            assertEquals("Sky Fox", queue.get(queue.size() - 1).getMedia().getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
            item(home.binding.latestEpisodesRecyclerView, 0).findViewById(R.id.latest_episode_play).performClick();
            assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.tapPopupRow("Play now"), 5000));
            // Play now opens the expanded controls and adds one more queue item.
            assertEquals(ExpandedControlsActivity.class.getName(), next().getComponent().getClassName());
            assertEquals(queue.size() + 1, DetailsTestSupport.castQueue().size());
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    /** Taps the latest episodes row's card and returns the serie screen it opens, once its resume "Watch" shows. */
    private SerieDetailsActivity serieWithWatch(DetailsFragment home) {
        // The card click opens the serie screen, which follow returns. The queue is then emptied,
        // and the test waits up to 8 s for Watch to show.
        item(home.binding.episodesRecycler, 0).performClick();
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        SerieDetailsActivity serie = (SerieDetailsActivity) AppTestSupport.follow(main);
        started();
        assertTrue(AppTestSupport.runUntil(() -> serie.binding.watchButton.isShown(), 8000));
        return serie;
    }

    @Test
    public void afterAnEpisodeWasWatchedTheSerieScreensWatchResumesItOnThePhoneOrTheDevice() throws IOException {
        DetailsTestSupport.prepare(true);
        DetailsFragment home = home();
        started();
        // Playing the episode once and going back leaves the history that Watch resumes.
        item(home.binding.episodesRecycler, 0).findViewById(R.id.latest_episode_play).performClick();
        assertPlays("/files/sample.mp4").onBackPressed();
        // A guest, no device: Watch plays the episode on the phone.
        SerieDetailsActivity serie = serieWithWatch(home);
        serie.binding.watchButton.performClick();
        // As a guest with no cast session, Watch plays the episode on the phone.
        assertTrue(DetailsTestSupport.playedUrl(serie).endsWith("/files/sample.mp4"));
        // Signed in, a device connected: Watch offers the device's queue.
        signIn("demo@telsavo.test");
        CastContext.getSharedInstance().getSessionManager().startSession();
        try {
            SerieDetailsActivity cast = serieWithWatch(home);
            cast.binding.watchButton.performClick();
            assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.tapPopupRow("Play now"), 5000));
            // Play now puts the resumed episode first in the device's queue.
            assertTrue(DetailsTestSupport.castQueue().get(0).getMedia().getContentId().endsWith("/files/sample.mp4"));
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    @Test
    public void featuredInfoFetchesTheDetailsThenOpensThem() {
        DetailsFragment home = home();

        // Lays the list out so position 0 has a holder, which is cast to reach its primaryButton.
        item(home.binding.featuredList, 0);
        ((app.ads.DownloadController.DownloadHandler) home.binding.featuredList.findViewHolderForAdapterPosition(0))
                .binding.primaryButton.performClick();

        // Polls until the next start is the movie screen, since the details are fetched before it
        // opens.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(main).peekNextStartedActivity().getComponent()
                .getClassName().equals(MovieDetailsActivity.class.getName()), 5000));
        assertOpened(MovieDetailsActivity.class, "River Run");
    }

    @Test
    public void theToolbarsDrawerButtonOpensTheDrawer() {
        DetailsFragment home = home();
        ArrayList<View> button = new ArrayList<>();
        // The drawer button is found by its content description.
        home.binding.toolbar.homeToolbar.findViewsWithText(button, main.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        button.get(0).performClick();
        // The slide moves on each frame; the test steps it as drawing would.
        assertTrue(AppTestSupport.runUntil(() -> {
            // Each poll steps the drawer's slide with computeScroll, as a drawn frame would.
            home.binding.drawer.computeScroll();
            return home.binding.drawer.isDrawerOpen(GravityCompat.START);
        }, 3000));
    }

    /** Drawn as on a device, so that About's button lays its label out as shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerAndPanelLinksOpenTheirScreensAndSendSuggestions() throws IOException {
        // Signed in first, so the account panel's links are shown.
        signIn("demo@telsavo.test");
        DetailsFragment home = home();
        AppTestSupport.runUntil(() -> false, 500);

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The settings entry opens the settings screen.
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
        // About's link and button name the website their listeners open; the button's label fits its one line.
        assertEquals(List.of("Version 1.0", "Our website", "Visit our website", "Close"), dialogTexts());
        AppTestSupport.runUntil(() -> false, 100);
        // Native graphics mode makes text layout real, so the line count reflects the drawn label.
        assertEquals(1, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode)).getLineCount());
        home.profileBinding.websiteButton.performClick();
        // Each link starts a view intent whose data URL points at the backend's files.
        assertTrue(started().getDataString().endsWith("/files/website.html"));
        home.profileBinding.groupButton.performClick();
        assertTrue(started().getDataString().endsWith("/files/group.html"));

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        // Privacy opens a dialog with the privacy text.
        assertTrue(dialogTexts().contains("Privacy: this build keeps no data."));

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_post)).setText("More westerns");
        form.findViewById(R.id.view_report).performClick();
        // The form closes once sending is done, and the backend then holds the report.
        assertTrue(AppTestSupport.runUntil(() -> !form.isShowing(), 5000));
        assertTrue(TestBackend.SERVER.reports().toString().contains("More westerns"));
    }

    @Test
    public void clearHistoryEmptiesTheContinueWatchingRow() {
        DetailsFragment home = home();
        // A history entry makes the continue watching row appear.
        home.dataManager.logStore.insert(new AnimeModel("1", "1", "", "River Run", "", ""));
        assertTrue(AppTestSupport.runUntil(() -> home.binding.continueWatchingLayout.getVisibility() == View.VISIBLE, 3000));

        home.binding.clearHistoryButton.performClick();
        // bt_getcode in the confirmation dialog confirms the clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();

        assertTrue(AppTestSupport.runUntil(() -> home.binding.continueWatchingLayout.getVisibility() == View.GONE, 3000));
    }

    @Test
    public void accountPanelShowsTheUserOpensEditProfileAndThePlans() throws IOException {
        signIn("demo@telsavo.test");
        DetailsFragment home = home();
        AppTestSupport.runUntil(() -> home.profileBinding.userName.getText().length() > 0, 5000);

        // Name and email come from the signed-in user, and the subscribe button shows.
        assertEquals("Demo User", home.profileBinding.userName.getText().toString());
        assertEquals("demo@telsavo.test", home.profileBinding.userEmail.getText().toString());
        assertEquals(View.VISIBLE, home.profileBinding.subscribeButton.getVisibility());
        // The avatar opens profile editing for a signed-in user.
        home.binding.toolbar.userAvatar.performClick();
        assertEquals(EditProfileActivity.class.getName(), started().getComponent().getClassName());

        home.profileBinding.subscribeButton.performClick();
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        // The plans dialog lists two plans, and the second one reads "Yearly".
        assertEquals(2, plans.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(item(plans, 1)).contains("Yearly"));
    }

    @Test
    public void signedOutPanelHidesTheAccountPartsAndSettingsSwitchProfilesAndSuggestions() throws Exception {
        // user_type 1 and suggestions_mode 1 change the signed-out panel; both are reset in
        // finally.
        setting("user_type", 1);
        setting("suggestions_mode", 1);
        try {
            DetailsFragment home = home();
            // Signed out, the account button and avatar layout are hidden.
            assertEquals(View.GONE, home.profileBinding.accountButton.getVisibility());
            assertEquals(View.GONE, home.binding.toolbar.userAvatarLayout.getVisibility());
            home.profileBinding.subscribeButton.performClick();
            // Subscribing without an account only shows a toast.
            assertEquals("Please log in to subscribe", ShadowToast.getTextOfLatestToast());

            home.binding.toolbar.userAvatar.performClick();
            // Here the avatar opens the profiles screen instead of profile editing.
            assertEquals(UserProfiles.class.getName(), started().getComponent().getClassName());
            // Suggestions mode 1: a signed-out user gets the warning, not the form.
            home.binding.navView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
            // With mode 1 the dialog has no text field and can't be cancelled.
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_post));
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        } finally {
            setting("user_type", 0);
            setting("suggestions_mode", 0);
        }
    }

    @Test
    public void unverifiedMailShowsTheNoticeAndResendsTheMail() throws Exception {
        // Verification on; reset in finally.
        setting("email_verification_enabled", 1);
        try {
            // nanoTime gives a new address each run, so the backend creates a new account.
            signIn("new" + System.nanoTime() + "@telsavo.test");
            DetailsFragment home = home();
            // Waits up to 5 s for the notice dialog with its resend button.
            assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.resendTokenButton) != null, 5000));

            ShadowDialog.getLatestDialog().findViewById(R.id.resendTokenButton).performClick();

            // String.valueOf turns a missing toast into "null", so the check fails instead of
            // throwing.
            assertTrue(AppTestSupport.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast())
                    .startsWith("A confirmation mail was sent to new"), 5000));
        } finally {
            setting("email_verification_enabled", 0);
        }
    }

    @Test
    public void endedSubscriptionIsCancelledThenTheAppRestartsAtSplash() throws IOException {
        // This account's subscription has ended on the backend.
        signIn("expired@telsavo.test");
        DetailsFragment home = home();

        // The home screen ends the subscription, finishes main and starts the splash screen.
        assertTrue(AppTestSupport.runUntil(() -> main.isFinishing(), 5000));
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        // started() consumes the queue after the finish, so the splash start is the intent
        // checked.
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
    }


    @Test
    public void logoutClearsTheStoresAndGoesBackToSplash() throws IOException {
        signIn("demo@telsavo.test");
        DetailsFragment home = home();
        // Waits for the panel to show the user before logging out.
        AppTestSupport.runUntil(() -> home.profileBinding.userName.getText().length() > 0, 5000);

        // In this panel the button bound as accountButton logs out.
        home.profileBinding.accountButton.performClick();

        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
        // Rereads the stored state, so the checks see what logout removed.
        home.authState.refreshState();
        assertNull(home.authState.getSession().getUser());
        // The access token is gone from the preferences, not only from the held session.
        assertFalse(home.authState.preferences.contains("access_token"));
    }
}
