package ratings;

/** Answer of a rating or review sent to the backend; only its arrival is checked. */
public class RatingResponse {
}
