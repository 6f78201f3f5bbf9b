package com.telsavo.ui.animes;

import static org.junit.Assert.assertTrue;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AnimeDetailsActivityTest {

    @Test
    public void opensFromItsIntentAndListsTheSeasonsEpisodesFromTheServer() throws Exception {
        DetailsTestSupport.prepare(true);
        AnimeDetailsActivity activity = DetailsTestSupport.open(AnimeDetailsActivity.class, "movie", DetailsTestSupport.media("6"), "1 - First Flight");

        List<String> texts = AppTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Sky Fox", "Animation", "A fox that flies.", "Season 1", "1 - First Flight")));
    }
}
