package com.telsavo.ui.notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.telsavo.AppTestRunner;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.splash.SplashActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.MediaItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class NotificationManagerTest {

    private static List<Notification> push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        Robolectric.setupService(NotificationManager.class).onMessageReceived(new RemoteMessage(data));
        android.app.NotificationManager system = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(system).getAllNotifications();
    }

    private static Intent tapped(Notification notification) {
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

    @Test
    public void aMovieMessageOpensTheItemAndAMessageWithoutDataShowsNothing() {
        assertTrue(push().isEmpty());

        Notification shown = push("type", "0", "tmdb", "603", "title", "Tonight", "message", "A movie").get(0);
        Intent tap = tapped(shown);
        assertEquals(MovieDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("603", ((MediaItem2) tap.getParcelableExtra("movie")).getTmdbId());
    }
}
