package browse;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

/** Opens the serie screen with the media the details request answered. */
public final class SerieDetailsObserver extends browse.DetailsOpener {
    public SerieDetailsObserver(Object owner) {
        super(owner, SerieDetailsActivity.class);
    }
}
