/*
 * Matches EpisodeItem objects whose name is exactly equal, case included, to the stored string; a
 * non-EpisodeItem argument fails the cast.
 */
package app.player.callbacks;

import java.util.function.Predicate;

import subtitles.EpisodeItem;

public final class TrackNameFilter implements Predicate {
    public final String name;

    public TrackNameFilter(String str) {
        name = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ((EpisodeItem) obj).getName().equals(name);
    }
}
