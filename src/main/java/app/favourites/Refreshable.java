package app.favourites;

/** A favourites tab that reloads its list after one of its titles was removed. */
public interface Refreshable {
    void refresh();
}
