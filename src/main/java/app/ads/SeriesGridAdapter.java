package app.ads;

import android.content.Context;

/** Series grid whose rows open the series screen (ActionClickListener4 kind 6). */
public class SeriesGridAdapter {
    public Context context;

    /** A row of the grid. */
    public static class ItemHolder {
        public static final int VIEW_TYPE = 0;
        public final SeriesGridAdapter outer;

        public ItemHolder(SeriesGridAdapter outer) {
            this.outer = outer;
        }
    }
}
