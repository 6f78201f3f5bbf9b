package da;

/** Answer of an account update call; the app reads only whether it succeeded. */
public class ItemResponse {
}
