/*
 * Handles three settings-screen clicks, chosen by the action code. Code 0 switches the visible
 * fragment to the browse fragment, and 1 opens a picker of seven colour names. Any other value
 * opens the social profile link from cached settings, or a fixed fallback link when none is set.
 * The fragment branch keeps at most one browse fragment: it tags the fragment with its class's
 * simple name and reuses it on later clicks. The colour picker passes the name list to its item
 * listener, so a tapped index maps back to a name.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.favourites.BrowseFragment;
import app.player.callbacks.PlayerDialogClickListener;

import com.telsavo.R;
import com.telsavo.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class ColorDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public ColorDialogClickListener(SettingsActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final SettingsActivity settingsActivity = activity;
        switch (action) {
            case 0: {
                int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();

                Fragment newFragment = new BrowseFragment();
                final FragmentManager fragmentManager = settingsActivity.getSupportFragmentManager();
                fragmentManager.getClass();

                // The simple class name doubles as the fragment tag, so a second click finds the
                // fragment the first one added and shows it instead of adding a duplicate.
                String className = BrowseFragment.class.getSimpleName();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The current primary navigation fragment, if any, is hidden rather than removed,
                // so its state survives the switch.
                Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
                if (currentFragment != null) {

                    ft.hide(currentFragment);
                }

                Fragment existingFragment = fragmentManager.findFragmentByTag(className);
                if (existingFragment == null) {
                    ft.add(R.id.fragment_container, newFragment, className);
                } else {
                    ft.show(existingFragment);
                    // Reassigned so that the reused instance, not the unused new one, becomes the
                    // primary navigation fragment.
                    newFragment = existingFragment;
                }

                ft.setPrimaryNavigationFragment(newFragment);

                // The transaction is committed immediately and is not added to the back stack.
                ft.setReorderingAllowed(true);
                ft.commitNow();
                break;
            }
            case 1: {
                int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                // This list goes to the click listener, so its order defines what each tapped
                // index means; for example, index 3 is Red.
                var arrayList = new ArrayList<String>();
                arrayList.add("Transparent");
                arrayList.add("Black");
                arrayList.add("Grey");
                arrayList.add("Red");
                arrayList.add("Yellow");
                arrayList.add("Green");
                arrayList.add("Blue");
                String[] strArr = new String[arrayList.size()];
                int j = 0;
                for (int size = arrayList.size(); j < size; ++j) {
                    strArr[j] = String.valueOf(arrayList.get(j));
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(R.string.bg_font_color);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setItems(strArr, new PlayerDialogClickListener(2, settingsActivity, arrayList));
                dialogBuilder.show();
                break;
            }
            default:
                // Because of the trim, a whitespace-only URL such as "  " counts as missing and
                // opens the fallback link; a URL that is not blank is parsed untrimmed.
                if (settingsActivity.cacheInfo.getSettings().getSocialUrl() != null && !settingsActivity.cacheInfo.getSettings().getSocialUrl().trim().isEmpty()) {
                    // ACTION_VIEW lets the system choose an app for the URI; if no app can handle
                    // it, startActivity throws ActivityNotFoundException.
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingsActivity.cacheInfo.getSettings().getSocialUrl())));
                    break;
                } else {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://social.example/@profile")));
                }
        }
    }
}
