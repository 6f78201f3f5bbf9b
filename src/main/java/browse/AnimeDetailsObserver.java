package browse;

import com.telsavo.ui.animes.AnimeDetailsActivity;

/** Opens the anime screen with the media the details request answered. */
public final class AnimeDetailsObserver extends browse.DetailsOpener {
    public AnimeDetailsObserver(Object owner) {
        super(owner, AnimeDetailsActivity.class);
    }
}
