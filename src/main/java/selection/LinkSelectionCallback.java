package selection;

import app.ads.MovieAdapter;

/** The slider page a quality list was opened from (app/ads/QualityPickerListener kind 1). */
public class LinkSelectionCallback {
    public final MovieAdapter.MovieViewHolder owner;

    public LinkSelectionCallback(MovieAdapter.MovieViewHolder owner) {
        this.owner = owner;
    }
}
