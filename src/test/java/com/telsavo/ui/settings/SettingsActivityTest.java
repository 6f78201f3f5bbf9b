/*
 * Robolectric tests for the settings screen. They cover the five switches and the three list
 * pickers, whose values must survive a fresh opening of the screen. They also cover the confirm
 * dialogs that clear the cache, the watching history and My List, the support and about links, and
 * the rows shown only to signed-in members. Each test builds its own SettingsActivity through
 * open(), so a value is only proved saved when a second, newly built screen reads it back.
 */
package com.telsavo.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import java.io.File;

import app.home.DetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SettingsActivityTest {

    /**
     * Runs the activity through its whole start-up with setup(), so bindings and click listeners
     * exist before any test touches them.
     */
    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The order of this array matches the keys and expected arrays in the toggle test, so index i
     * ties a switch to its preference key.
     */
    private static SwitchCompat[] toggles(SettingsActivity s) {
        return new SwitchCompat[] {s.binding.wifiSwitch, s.binding.pushNotificationSwitch, s.binding.autoplaySwitch,
                s.binding.extensionsSwitch, s.binding.softwareExtensionsSwitch};
    }

    /**
     * Clicks the row at the given position in the list of the most recent dialog. Callers must
     * first open a list-style AlertDialog, or the cast fails.
     */
    private static void pick(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    @Test
    public void everyToggleIsSavedAndReadBackOnTheNextOpening() {
        // These are the stored preference keys, kept exactly as the screen writes them.
        String[] keys = {"wifi_check", "switch_push_notification", "autoplay_check", "enable_extentions", "enable_software_extentions"};
        // The mixed values catch a switch that always saves true or always saves false.
        boolean[] expected = {false, true, true, false, true};
        SwitchCompat[] toggles = toggles(open());
        for (int i = 0; i < toggles.length; i++) {
            // Setting the opposite state first forces a real change. CompoundButton fires its
            // listener only when the state changes, so this makes the save run even when the
            // switch already shows the expected value.
            toggles[i].setChecked(!expected[i]);
            toggles[i].setChecked(expected[i]);
        }
        // The push switch ends checked, and that is expected to have added the topic "all" to the
        // messaging subscriptions.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A second, newly built screen shows that the switches are filled from storage, not left
        // over from the first instance.
        SwitchCompat[] read = toggles(open());
        for (int i = 0; i < keys.length; i++) {
            // The default passed in is the opposite of the expected value, so a key that was never
            // written fails instead of passing by luck.
            assertEquals(keys[i], expected[i], prefs.getBoolean(keys[i], !expected[i]));
            assertEquals(keys[i], expected[i], read[i].isChecked());
        }
    }

    @Test
    public void thePickersSaveTheChoiceAndShowIt() {
        SettingsActivity settings = open();
        // The size label starts at 16f when nothing has been picked yet.
        assertEquals("Subtitle: 16f", settings.binding.subtitleSizeText.getText().toString());

        settings.binding.subtitleSettings.performClick();
        // Row 5 of the size list is expected to produce the 24f shown below.
        pick(5);
        settings.binding.subtitleColorButton.performClick();
        // Row 3 of the colour list is expected to be Red.
        pick(3);
        settings.binding.aspectRatioButton.performClick();
        pick(1);

        settings.binding.frameRateButton.performClick();
        // The list behind this button fills asynchronously. The test waits up to 10 s until row 1
        // reads "French" before clicking, since clicking earlier would pick from an empty or
        // different list.
        assertTrue(AppTestSupport.runUntil(() -> "French".equals(
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(1)), 10000));
        pick(1);

        assertEquals("Subtitle: 24f", settings.binding.subtitleSizeText.getText().toString());
        assertEquals("Color: Red", settings.binding.subtitleColorText.getText().toString());
        // The French choice from the frame-rate button's list appears in subtitleLangText.
        assertEquals("Current: French", settings.binding.subtitleLangText.getText().toString());
        SettingsActivity again = open();
        assertEquals("Current: French", again.binding.subtitleLangText.getText().toString());
        assertEquals("Subtitle: 24f", again.binding.subtitleSizeText.getText().toString());
        assertEquals("Color: Red", again.binding.subtitleColorText.getText().toString());
        // Only equality between the two screens is checked for aspect ratio, so the test does not
        // depend on the ratio's label text.
        assertEquals(settings.binding.aspectRatioText.getText().toString(), again.binding.aspectRatioText.getText().toString());
    }

    @Test
    public void clearingTheCacheAndTheWatchingHistoryRunAfterTheirConfirmation() throws Exception {
        SettingsActivity settings = open();
        // A file placed in the cache directory gives the cache-clearing step something to remove.
        File cached = new File(settings.getCacheDir(), "poster.jpg");
        assertTrue(cached.createNewFile());

        settings.binding.faqButton.performClick();
        // bt_getcode is the confirming button of the dialog that faqButton opens. The file is
        // deleted only after that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();

        assertFalse(cached.exists());
        assertEquals("The App cache has been cleared !", ShadowToast.getTextOfLatestToast());

        // audioLanguageButton opens the confirm dialog for the watching history. Its confirm
        // button is the same id as in the cache dialog.
        settings.binding.audioLanguageButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearMyListEmptiesTheStoredListAndTheSignedInUsersListOnTheServer() throws Exception {
        // A channel stored as a guest, then a serie on the list of the user who signed in.
        DetailsTestSupport.prepare(true);
        // Set up as a guest: opening the channel and pressing its watchlist square stores channel
        // 7 locally before anyone signs in.
        StreamingetailsActivity channel = DetailsTestSupport.open(StreamingetailsActivity.class, "movie", DetailsTestSupport.media("7"), "Harbour News");
        channel.binding.trailerButton.performClick();
        LoginActivityTest.signedIn(962, "clear@telsavo.test");
        // After the sign-in, serie 4 is favourited on the server for that user.
        DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City").binding.favoriteButton.performClick();
        // Waits until both the local store and the server report their entries, so the clearing
        // below has something to remove in both places.
        assertTrue(AppTestSupport.runUntil(() -> channel.dataManager.alertStore.isFavorite(7)
                && DetailsTestSupport.get("favorites/4").contains("\"in_favorites\":1"), 5000));

        SettingsActivity settings = open();
        settings.binding.clearDataButton.performClick();
        // bt_close dismisses without clearing, and the next assert proves channel 7 is still
        // stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        assertTrue(channel.dataManager.alertStore.isFavorite(7));
        settings.binding.clearDataButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals("My List has been cleared !", ShadowToast.getTextOfLatestToast());
        // Both halves clear asynchronously: the local store must drop 7, and the server user must
        // end with an empty favorites array.
        assertTrue(AppTestSupport.runUntil(() -> !channel.dataManager.alertStore.isFavorite(7)
                && DetailsTestSupport.get("user").contains("\"favorites\":[]"), 5000));
    }

    @Test
    public void supportOpensTheSupportPageOfTheServersSettings() {
        ListsSupport.splash();
        SettingsActivity settings = open();
        settings.binding.infoButton.performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the ending of the address is checked, so the host and port of the test server do
        // not matter.
        assertTrue(page.getDataString().endsWith("/files/support.html"));
    }

    @Test
    public void theAccountRowsShowOnlyWithATokenAndOpenTheEditorAndTheAbout() {
        // This must run before signedIn: with no token the profile row is GONE.
        assertEquals(View.GONE, open().binding.profileButton.getVisibility());
        LoginActivityTest.signedIn(961, "rows@telsavo.test");
        SettingsActivity settings = open();

        settings.binding.profileButton.performClick();
        // The profile row starts the profile editor.
        assertEquals(EditProfileActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.binding.actionButton.performClick();
        // actionButton opens the About dialog, recognised by its logo view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.logo_aboutus));
    }

    /**
     * Drawer -> Settings as a free member: the line shown for no plan names no action, My subscription opens
     * the plans, About's link and its button open the social page, Close shuts the About.
     */
    @Test
    public void mySubscriptionOpensThePlansAndTheAboutsButtonsSayWhatTheyOpen() {
        // A signed-in user with no subscription data is a free member.
        LoginActivityTest.signedIn(962, "labels@telsavo.test");
        BaseActivity main = ListsSupport.main();
        ((DetailsFragment) main.getSupportFragmentManager().findFragmentByTag("DetailsFragment"))
                .binding.navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The screen reached from the drawer's settings item is taken as the SettingsActivity
        // under test.
        SettingsActivity settings = (SettingsActivity) AppTestSupport.follow(main);
        TextView noPlan = settings.binding.subscribeButton;
        // The no-plan line becomes visible only after loading, hence the wait of up to 10 s.
        assertTrue(AppTestSupport.runUntil(() -> noPlan.getVisibility() == View.VISIBLE, 10000));
        assertEquals("No subscription", noPlan.getText().toString());
        // It only tells the member they have no plan, so it must not react to clicks.
        assertFalse(noPlan.isClickable());

        settings.binding.subscriptionButton.performClick();
        // The plans dialog appears after a load. The test waits until the latest dialog both
        // exists and holds the plans list.
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans) != null, 10000));
        // The test server is expected to offer exactly two plans.
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans)).getAdapter().getItemCount());

        settings.binding.actionButton.performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Follow us", ((TextView) about.findViewById(R.id.bt_getcode)).getText().toString());
        // The About's button and its link text must both start a view of the social page.
        for (int link : new int[] {R.id.bt_getcode, R.id.app_url}) {
            about.findViewById(link).performClick();
            assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().endsWith("/files/social.html"));
        }
        about.findViewById(R.id.bt_close).performClick();
        assertFalse(about.isShowing());
    }
}
