package browse;

/** The row a quality list was opened from (app/ads/QualityPickerListener's default kind). */
public class LinkChoiceCallback {
    public final BrowseAdapter.BrowseViewHolder holder;

    public LinkChoiceCallback(BrowseAdapter.BrowseViewHolder holder) {
        this.holder = holder;
    }
}
