/*
 * Looks up the home toolbar's views under the toolbar's own root when constructed. toolbarRoot is
 * that root itself rather than a looked-up child, and the toolbar, the avatar image and its frame
 * are found inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of toolbar_home, the home toolbar with the user's avatar. */
public final class HomeToolbarBinding extends PlainBinding {
    public final View toolbarRoot;
    public final Toolbar homeToolbar;
    public final FrameLayout userAvatarLayout;
    public final ImageView userAvatar;

    public HomeToolbarBinding(Object component, View root) {
        super(component, root);
        toolbarRoot = root;
        homeToolbar = root.findViewById(R.id.homeToolbar);
        userAvatarLayout = root.findViewById(R.id.userAvatarLayout);
        userAvatar = root.findViewById(R.id.userAvatar);
    }
}
