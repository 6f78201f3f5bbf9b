package com.telsavo.ui.streaming;

import static org.junit.Assert.assertTrue;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StreamingetailsActivityTest {

    @Test
    public void opensFromItsIntentAndShowsTheChannel() throws Exception {
        DetailsTestSupport.prepare(true);
        StreamingetailsActivity activity = DetailsTestSupport.open(StreamingetailsActivity.class, "movie", DetailsTestSupport.media("7"), "Harbour News");

        List<String> texts = AppTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour News", "News", "Live news.", "Play")));
    }
}
