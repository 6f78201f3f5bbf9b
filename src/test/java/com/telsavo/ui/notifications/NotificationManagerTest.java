/*
 * Feeds push messages to the app's messaging service and reads what the system notification
 * manager shows. push builds a RemoteMessage from key/value pairs, starts the service under
 * Robolectric and returns every notification posted so far. Each notification's saved tap intent
 * is then started, through DetailsTestSupport or the splash. The checks confirm which screen it
 * reaches and what that screen shows. Custom messages and titles the server does not know lead to
 * the splash screen.
 */
package com.telsavo.ui.notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.splash.SplashActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class NotificationManagerTest {

    private static List<Notification> push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Pairs are taken two at a time; an odd count runs past the array.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        // setupService creates the service and runs onCreate, so onMessageReceived runs as it
        // would for a delivered message.
        Robolectric.setupService(NotificationManager.class).onMessageReceived(new RemoteMessage(data));
        android.app.NotificationManager system = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The list holds every notification posted so far in the test, so callers take the newest
        // with last.
        return shadowOf(system).getAllNotifications();
    }

    private static Intent tapped(Notification notification) {
        // The PendingIntent may hold a stack of intents; the last one is the screen the tap brings
        // to the front.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void aCustomMessageIsShownAndItsTapOpensTheSplash() {
        Notification shown = push("type", "custom", "title", "New season", "message", "Watch it now").get(0);

        assertEquals("New season", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Watch it now", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), tapped(shown).getComponent().getClassName());
    }

    /** The screen the notification's tap starts, once it shows the text. */
    private static Activity open(Notification shown, String text) throws ClassNotFoundException {
        Intent tap = tapped(shown);
        // The target class comes from the intent's component, so the same helper opens whichever
        // screen the message chose.
        return DetailsTestSupport.open(tap, Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), text);
    }

    private static Notification last(List<Notification> shown) {
        return shown.get(shown.size() - 1);
    }

    @Test
    public void aMovieMessageOpensTheMovieLoadedFromTheServerAndAMessageWithoutDataShowsNothing() throws Exception {
        DetailsTestSupport.prepare(true);
        // A message with no data posts no notification.
        assertTrue(push().isEmpty());

        // Type 0 with a tmdb id is a movie; the screen loads it from the server and shows its
        // title.
        Activity screen = open(last(push("type", "0", "tmdb", "101", "title", "Tonight", "message", "A movie")), "River Run");
        assertEquals(MovieDetailsActivity.class, screen.getClass());
        assertTrue(DetailsTestSupport.texts(screen).contains("River Run"));
    }

    @Test
    public void serieAndAnimeMessagesOpenTheirTitlesLoadedFromTheServer() throws Exception {
        DetailsTestSupport.prepare(true);
        // Type 1 opens a serie and type 2 an anime, each checked by a text that only its loaded
        // details show.
        Activity serie = open(last(push("type", "1", "tmdb", "202", "title", "New", "message", "A serie")), "Glass City");
        assertTrue(DetailsTestSupport.texts(serie).contains("A premium drama."));
        Activity anime = open(last(push("type", "2", "tmdb", "301", "title", "New", "message", "An anime")), "1 - First Flight");
        assertTrue(DetailsTestSupport.texts(anime).contains("Sky Fox"));
    }

    @Test
    public void episodeMessagesOpenTheShowsNewestEpisode() throws Exception {
        DetailsTestSupport.prepare(true);
        // Episode types open the show's newest episode, labelled with its season and episode
        // numbers.
        Activity serie = open(last(push("type", "episode", "tmdb", "201", "title", "New", "message", "An episode")), "Arrival");
        assertTrue(DetailsTestSupport.texts(serie).contains("North Line S1 E2"));
        Activity anime = open(last(push("type", "episode_anime", "tmdb", "301", "title", "New", "message", "An episode")), "First Flight");
        assertTrue(DetailsTestSupport.texts(anime).contains("Sky Fox S1 E1"));
    }

    @Test
    public void messagesForTitlesTheServerDoesNotKnowOpenTheApp() {
        DetailsTestSupport.prepare(true);
        // The server has no title for this id; the notifications still show the message's own
        // title.
        Notification movie = last(push("type", "0", "tmdb", "987654", "title", "Soon", "message", "A movie"));
        Notification episode = last(push("type", "episode", "tmdb", "987654", "title", "Soon", "message", "An episode"));
        for (Notification shown : new Notification[] {movie, episode}) {
            assertEquals("Soon", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(SplashActivity.class.getName(), tapped(shown).getComponent().getClassName());
            // The splash is started with the tap's intent and followed to the screen it opens,
            // which must be the main BaseActivity.
            Activity splash = Robolectric.buildActivity(SplashActivity.class, tapped(shown)).setup().get();
            assertTrue(AppTestSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
            assertEquals(BaseActivity.class, AppTestSupport.follow(splash).getClass());
        }
    }
}
