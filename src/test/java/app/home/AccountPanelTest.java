/*
 * Tests of the home screen's account panel and drawer actions for signed-in users and guests.
 * LoginActivityTest.signedIn creates the account with extra server fields, and home() builds
 * BaseActivity and finds DetailsFragment by its simple class name. sendSuggestion fills and sends
 * the suggestions form, then waits until the backend's stored reports contain the text. premuim
 * reads the "premuim" int from the default shared preferences, 0 when it is absent.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class AccountPanelTest {

    /** The home screen of a new signed-in user (with the given server fields), once the account panel shows the refreshed account. */
    private static DetailsFragment signedInHome(int id, String... fields) {
        // The email is built from the id, so each test uses its own account (951 to 954).
        LoginActivityTest.signedIn(id, "viewer" + id + "@telsavo.test", fields);
        DetailsFragment home = home();
        // A non-empty user name shows that the panel got the refreshed account; waits up to 10 s.
        assertTrue(AppTestSupport.runUntil(() -> home.profileBinding.userName.getText().length() > 0, 10000));
        return home;
    }

    private static DetailsFragment home() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The fragment is tagged with its simple class name.
        return (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag(DetailsFragment.class.getSimpleName());
    }

    private static void sendSuggestion(DetailsFragment home, String text) {
        // performIdentifierAction runs the drawer menu item's handler as a tap on it would.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_post)).setText(text);
        form.findViewById(R.id.view_report).performClick();
        // The report's presence on the backend is the sign that sending finished.
        assertTrue(AppTestSupport.runUntil(() -> TestBackend.SERVER.reportsJson().contains(text), 10000));
    }

    private static int premuim() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("premuim", 0);
    }

    @Test
    public void aSuggestionIsSentUnderTheUsersName() {
        sendSuggestion(signedInHome(952), "More anime, please");
        // A signed-in user's report is titled with the user's email.
        assertTrue(TestBackend.SERVER.reportsJson().contains("\"title\":\"viewer952@telsavo.test\""));
    }

    @Test
    public void aGuestsSuggestionIsSentUnderUser() {
        sendSuggestion(home(), "Guest wish: more news");
        // A guest's report is titled "User".
        assertTrue(TestBackend.SERVER.reportsJson().contains("\"title\":\"User\""));
    }

    @Test
    public void theHomesUserRefreshKeepsTheUserSignedInForReviews() {
        signedInHome(953);
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity movie = DetailsTestSupport.open(MovieDetailsActivity.class, "movie", DetailsTestSupport.media("3"), "River Run");

        movie.binding.rateButton.performClick();
        // Finding view_report in the latest dialog shows the review form opened, which the test
        // takes as the user still being signed in after the home refresh.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_report));
    }

    @Test
    public void anExpiredStripeSubscriptionEndsOnTheHomeScreenAndTakesThePremiumAway() {
        // The extra fields give the account premium status, a payment method and an expiry in the
        // past.
        LoginActivityTest.signedIn(954, "viewer954@telsavo.test", "premuim", "1", "payment_method", "stripe", "expired_in", "2020-01-31");
        // Premium is set before the home screen runs its account check.
        assertEquals(1, premuim());
        DetailsFragment home = home();

        // The home screen's check of the ended subscription starts the splash screen; waits up to
        // 10 s.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(home.requireActivity()).peekNextStartedActivity() != null, 10000));
        assertEquals(SplashActivity.class.getName(), shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, premuim());
        // The token is kept: an ended subscription removes premium but doesn't sign the user out.
        assertNotNull(home.authManager.getToken());
    }

    @Test
    public void logoutClearsTheAccountAndThePremiumAndRestartsAtTheSplash() {
        // An expiry far ahead keeps the subscription active, so only logout clears premium.
        DetailsFragment home = signedInHome(951, "premuim", "1", "expired_in", "2099-12-31");
        assertEquals(1, premuim());
        // Empties the application's started-activity queue, not the activity's, because the splash
        // start checked at the end is read from the application shadow.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the start opened
        }

        // In this panel the button bound as accountButton logs out.
        home.profileBinding.accountButton.performClick();

        // After logout no user is held, no access token is stored, and premium is back to 0.
        assertNull(home.authManager.getSession().getUser());
        assertNull(home.tokenManager.getToken().accessToken);
        assertEquals(0, premuim());
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
