/*
 * Checks that, with the player chooser on, the Web Cast button in an episode's player sheet sends
 * the episode's sample stream to the Web Video Caster package and closes the sheet.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import config.SplashConfig;

/** The external-player buttons of an episode's player sheet (player chooser on). */
@RunWith(AppTestRunner.class)
public class ActionClickListener5Test {

    @Test
    public void webCastButtonOpensTheEpisodesStreamInWebVideoCaster() {
        DetailsTestSupport.prepare(true);
        JsonObject params = new Gson().fromJson(DetailsTestSupport.get("params"), JsonObject.class);
        // player_chooser is set to 1 on the prepared params, and the result is saved as the splash
        // config before the screen opens, so Play leads to the sheet of players.
        params.addProperty("player_chooser", 1);
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(new Gson().fromJson(params, SplashConfig.class));
        SerieDetailsActivity activity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");

        // Episode row 1 is tapped through its Play text rather than through a view id.
        DetailsTestSupport.clickText(activity.binding.recyclerViewEpisodes.getChildAt(1), "Play");
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();

        // Robolectric records the intent instead of delivering it, so only its package and the
        // stream path at the end of its data are checked.
        AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instantbits.cast.webvideo", intent.getPackage());
        assertTrue(intent.getDataString().endsWith("/files/sample.mp4"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
