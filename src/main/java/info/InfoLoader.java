package info;

/** The download manager as the lookup error callback sees it. */
public class InfoLoader extends InfoFetcher {

    public static InfoLoader instance;

    /** Whether anyone listens for the lookups. */
    public boolean isActive() {
        return !listeners.isEmpty();
    }
}
