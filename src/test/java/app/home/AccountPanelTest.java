package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class AccountPanelTest {

    /** The home screen of a new signed-in user, once the account panel shows the account. */
    private static DetailsFragment signedInHome(int id) {
        LoginActivityTest.signedIn(id, "viewer" + id + "@telsavo.test");
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag(DetailsFragment.class.getSimpleName());
        assertTrue(AppTestSupport.runUntil(() -> home.profileBinding.accountButton.getVisibility() == View.VISIBLE, 10000));
        return home;
    }

    @Test
    public void aSuggestionIsSentUnderTheUsersName() {
        DetailsFragment home = signedInHome(952);

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_post)).setText("More anime, please");
        form.findViewById(R.id.view_report).performClick();

        assertTrue(AppTestSupport.runUntil(() -> TestBackend.SERVER.reportsJson().contains("More anime, please"), 10000));
        assertTrue(TestBackend.SERVER.reportsJson().contains("\"title\":\"viewer952@telsavo.test\""));
    }

    @Test
    public void logoutClearsTheAccountAndRestartsAtTheSplash() {
        DetailsFragment home = signedInHome(951);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the start opened
        }

        home.profileBinding.accountButton.performClick();

        assertNull(home.authManager.getUser());
        assertNull(home.tokenManager.getToken().accessToken);
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
