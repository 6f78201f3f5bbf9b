package results;

/** A result an ItemSource delivers. */
public class Payload {
}
