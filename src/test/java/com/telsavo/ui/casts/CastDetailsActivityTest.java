/*
 * Opens the cast member screen with the second entry of the home response's popular_casters array,
 * parsed into a Caster. It then checks the filmography the screen loads from the server.
 */
package com.telsavo.ui.casts;

import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.ui.DetailsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import credits.Caster;

@RunWith(AppTestRunner.class)
public class CastDetailsActivityTest {

    @Test
    public void opensFromItsIntentAndListsTheFilmographyFromTheServer() {
        DetailsTestSupport.prepare(true);
        // The home JSON is fetched after prepare, as the stored user, if any.
        JsonObject home = new Gson().fromJson(DetailsTestSupport.get("home"), JsonObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class)
                .putExtra("cast", new Gson().fromJson(home.getAsJsonArray("popular_casters").get(1), Caster.class));
        // This waits up to 8 s for "Quiet Harbour", the last expected title.
        CastDetailsActivity activity = DetailsTestSupport.open(intent, CastDetailsActivity.class, "Quiet Harbour");
        assertTrue(texts(activity).toString(), texts(activity).containsAll(java.util.Arrays.asList("Tom Okafor", "River Run", "Quiet Harbour")));
        // A title missing from the list shows the screen lists this caster's work and not every
        // title.
        assertFalse(texts(activity).contains("Laugh Track"));
    }
}
