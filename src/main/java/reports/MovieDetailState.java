package reports;

/** Answer of a report or comment sent to the backend; only its arrival is checked. */
public class MovieDetailState {
}
