package com.telsavo.ui.streaming;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import playback.PlaybackRequest;

@RunWith(AppTestRunner.class)
public class StreamingetailsActivityTest {

    @Test
    public void opensFromItsIntentAndShowsTheChannel() throws Exception {
        DetailsTestSupport.prepare(true);
        StreamingetailsActivity activity = DetailsTestSupport.open(StreamingetailsActivity.class, "movie", DetailsTestSupport.media("7"), "Harbour News");

        List<String> texts = AppTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour News", "News", "Live news.", "Play")));
    }

    @Test
    public void playButtonStartsThePlayerOnTheLiveStream() throws Exception {
        DetailsTestSupport.prepare(true);
        StreamingetailsActivity activity = DetailsTestSupport.open(StreamingetailsActivity.class, "movie", DetailsTestSupport.media("7"), "Harbour News");

        activity.binding.playButton.performClick();

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        PlaybackRequest request = next.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getUrl().endsWith("/files/live.m3u8"));
    }
}
