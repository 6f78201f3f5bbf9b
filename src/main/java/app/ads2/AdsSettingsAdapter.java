package app.ads2;

import android.content.Context;

/** Ad-settings rows; a row's "go pro" button opens the settings screen (ActionClickListener2 kind 10). */
public class AdsSettingsAdapter {
    public Context context;

    /** One row. */
    public class AdsViewHolder {
        public final AdsSettingsAdapter outer = AdsSettingsAdapter.this;
    }
}
