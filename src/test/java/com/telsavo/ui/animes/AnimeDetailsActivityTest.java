package com.telsavo.ui.animes;

import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertTrue;

import com.telsavo.AppTestRunner;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AnimeDetailsActivityTest {

    @Test
    public void opensFromItsIntentAndListsTheSeasonsEpisodesFromTheServer() {
        DetailsTestSupport.prepare(true);
        AnimeDetailsActivity activity = DetailsTestSupport.open(AnimeDetailsActivity.class, "movie", DetailsTestSupport.media("6"), "1 - First Flight");
        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList("Sky Fox", "A fox that flies.", "Season 1", "1 - First Flight")));
    }
}
