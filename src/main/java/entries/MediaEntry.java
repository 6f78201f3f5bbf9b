package entries;

/** Entry of a media's entries list (API model), shown in the player's entries panel. */
public class MediaEntry {
}
