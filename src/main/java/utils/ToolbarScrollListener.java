/*
 * Ties the toolbar background's alpha to how far the scroll view has scrolled, each time the view
 * tree reports a scroll change.
 */
package utils;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

/** Fades the toolbar's background in as the content scrolls under it. */
public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    public ToolbarScrollListener(NestedScrollView scrollView, Toolbar toolbar) {
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public void onScrollChanged() {
        if (toolbar.getBackground() != null) {
            // Alpha is the vertical offset in pixels capped at 255. At scrollY 0 the background is
            // clear, at 100 it is partly opaque, and from 255 down it is opaque.
            toolbar.getBackground().setAlpha(Math.min(255, scrollView.getScrollY()));
        }
    }
}
