package search;

/** Answer of a title suggestion sent to the backend; only its arrival is checked. */
public class SuggestResult {
}
