/*
 * Keeps EpisodeItem values whose language equals the stored string exactly, with case counted; an
 * item with a null language throws NullPointerException.
 */
package app.player.callbacks;

import java.util.function.Predicate;

import subtitles.EpisodeItem;

public final class LanguageMatchPredicate implements Predicate {

    public final String language;

    public LanguageMatchPredicate(String language) {
        this.language = language;
    }

    @Override
    public boolean test(Object o) {
        return ((EpisodeItem) o).getLanguage().equals(this.language);
    }
}
