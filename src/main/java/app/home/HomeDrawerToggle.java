/*
 * Drawer toggle that binds the activity, drawer layout and toolbar, passing the open and close
 * strings ActionBarDrawerToggle uses as accessibility descriptions.
 */
package app.home;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.telsavo.R;

public final class HomeDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    public HomeDrawerToggle(FragmentActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }
}
