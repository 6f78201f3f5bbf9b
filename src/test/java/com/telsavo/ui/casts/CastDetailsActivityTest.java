package com.telsavo.ui.casts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.DetailsTestSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import credits.Caster;

@RunWith(AppTestRunner.class)
public class CastDetailsActivityTest {

    @Test
    public void opensFromItsIntentAndListsTheFilmographyFromTheServer() throws Exception {
        DetailsTestSupport.prepare(true);
        JsonObject home = new Gson().fromJson(DetailsTestSupport.get("home"), JsonObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class)
                .putExtra("cast", new Gson().fromJson(home.getAsJsonArray("popular_casters").get(1), Caster.class));
        CastDetailsActivity activity = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup().get();

        AppTestSupport.runUntil(() -> AppTestSupport.texts(activity.getWindow().getDecorView()).contains("Quiet Harbour"), 8000);
        List<String> texts = AppTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Tom Okafor") && texts.contains("River Run") && texts.contains("Quiet Harbour"));
        assertFalse(texts.contains("Laugh Track"));
    }
}
