/*
 * Fades in the toolbar of a details screen as its scroll view moves down, and shows the item's
 * display name once the offset reaches 256. The mode picks the screen: 0 requires an
 * AnimeDetailsActivity and any other value a SerieDetailsActivity. A mismatch throws
 * ClassCastException on the first scroll. Both branches run the same steps.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import media.MediaItem2;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AppCompatActivity activity;
    public final MediaItem2 model;
    public final int mode;

    public ToolbarScrollListener(AppCompatActivity activity, MediaItem2 model, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onScrollChanged() {
        switch (mode) {
            case 0: {
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) activity;
                int offset = animeDetailsActivity.binding.scrollView.getScrollY();
                // The base color is parsed as ARGB, with alpha 0xE6 over 0x070707. Offsets of 256
                // and above leave it unchanged.
                int colorCode = Color.parseColor("#E6070707");
                if (offset < 256) {
                    // below 256 the scroll offset is used as the toolbar's alpha
                    int transparentCode = (offset << 24) | 0x00FFFFFF;
                    // The AND makes the alpha equal to offset & 0xE6. For example, offset 100
                    // (0x64) gives a mask of 0x64FFFFFF and a color of 0x64070707, while offset 25
                    // (0x19) shares no bits with 0xE6 and gives alpha 0.
                    colorCode &= transparentCode;
                    animeDetailsActivity.binding.toolbarTitle.setText("");
                    animeDetailsActivity.binding.toolbarTitle.setVisibility(View.GONE);
                } else {
                    animeDetailsActivity.binding.toolbarTitle.setText(model.getDisplayName());
                    animeDetailsActivity.binding.toolbarTitle.setVisibility(View.VISIBLE);
                }
                animeDetailsActivity.binding.toolbar.setBackgroundColor(colorCode);
                return;
            }
            default: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) activity;
                int currentScrollOffset = serieDetailsActivity.binding.scrollView.getScrollY();
                int colorCode = Color.parseColor("#E6070707");
                if (currentScrollOffset < 256) {
                    // This is the same alpha mask as in mode 0, so offset 0 yields a fully
                    // transparent toolbar.
                    int transparentCode = (currentScrollOffset << 24) | 0x00FFFFFF;
                    colorCode &= transparentCode;
                    serieDetailsActivity.binding.toolbarTitle.setText("");
                    serieDetailsActivity.binding.toolbarTitle.setVisibility(View.GONE);
                } else {
                    serieDetailsActivity.binding.toolbarTitle.setText(model.getDisplayName());
                    serieDetailsActivity.binding.toolbarTitle.setVisibility(View.VISIBLE);
                }

                serieDetailsActivity.binding.toolbar.setBackgroundColor(colorCode);
            }
        }
    }
}
