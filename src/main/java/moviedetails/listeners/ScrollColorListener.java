/*
 * Changes the movie details toolbar as the page scrolls. Near the top the toolbar title is empty
 * and hidden, and the background's alpha depends on the scroll offset. From 256 pixels down, the
 * title shows the media's title over the full semi-opaque background.
 */
package moviedetails.listeners;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import media.MediaItem2;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final MovieDetailsActivity activity;
    public final MediaItem2 media;
    
    public ScrollColorListener(final MovieDetailsActivity activity, final MediaItem2 media) {
        this.activity = activity;
        this.media = media;
    }
    
    @Override
    public final void onScrollChanged() {
        final int scrollY = this.activity.binding.scrollView.getScrollY();
        // Base colour with alpha 0xE6 over a near-black RGB.
        int n = Color.parseColor("#E6070707");
        // Below 256 the offset fits in one byte, so shifting it by 24 places it entirely in the
        // alpha byte.
        if (scrollY < 256) {
            // fade the toolbar background in with the scroll offset
            n &= 16777215 | scrollY << 24;
            this.activity.binding.toolbarTitle.setText((CharSequence)"");
            this.activity.binding.toolbarTitle.setVisibility(8);
        }
        else {
            this.activity.binding.toolbarTitle.setText((CharSequence)this.media.getTitle());
            this.activity.binding.toolbarTitle.setVisibility(0);
        }
        // The background is set on every scroll event in both branches, so the colour always
        // matches the current offset.
        this.activity.binding.toolbar.setBackgroundColor(n);
    }
}
