/*
 * Tints the home toolbar as the scroll view moves, recomputing its background color from the
 * current vertical offset on every scroll event.
 */
package app.home;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DetailsFragment fragment;

    public ToolbarScrollListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        DetailsFragment homeFragment = this.fragment;
        int scrollY = homeFragment.binding.scrollView.getScrollY();
        int parseColor = Color.parseColor("#E6070707");
        // Fade the toolbar background in over the first 256 pixels of scrolling.
        if (scrollY < 256) {
            // The mask keeps the RGB bits and puts scrollY in the alpha byte, so alpha becomes
            // scrollY ANDed with 0xE6. For example, scrollY 128 gives 0x80070707, and scrollY 0 is
            // fully transparent.
            parseColor &= (scrollY << 24) | ViewCompat.MEASURED_SIZE_MASK;
        }
        homeFragment.binding.toolbar.toolbarRoot.setBackgroundColor(parseColor);
    }
}
