/*
 * Gives the cells of a list or grid equal gaps. Each row shares the horizontal spacing so that
 * every column keeps the same width.
 */
package app.ads3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of a list or a grid of {@code spanCount} columns. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public SpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = spanCount > 0 ? position % spanCount : 0;
        // Left shrinks and right grows across a row: with 3 columns and 30 px, columns get 30/10,
        // 20/20 and 10/30, so every gap totals 30.
        outRect.left = spacing - column * spacing / Math.max(1, spanCount);
        outRect.right = (column + 1) * spacing / Math.max(1, spanCount);
        outRect.bottom = spacing;
        // Only the first row gets top spacing; lower rows get it from the bottom of the row above.
        if (position < spanCount) {
            outRect.top = spacing;
        }
    }
}
