/*
 * Looks up the favourites screen's tab strip and pager under the given root when constructed. The
 * toolbar and logo are grouped into a nested holder, so callers reach them as
 * toolbarLayout.toolbar and toolbarLayout.logo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of browse_fragment: the favourites tabs and their pager under a toolbar with the logo. */
public final class FragmentBrowseBinding extends PlainBinding {
    public final ToolbarLayout toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentBrowseBinding(Object component, View root) {
        super(component, root);
        // The nested holder searches the same root, not a separate subtree, and findViewById
        // returns the first match in the tree, so the toolbar and logo ids must be unique in the
        // whole layout.
        toolbarLayout = new ToolbarLayout(root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /** The included toolbar. */
    public static final class ToolbarLayout {
        public final Toolbar toolbar;
        public final ImageView logo;

        ToolbarLayout(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            logo = root.findViewById(R.id.logo);
        }
    }
}
