package i9;

/**
 * Time source of the data layer (held by DataManager).
 */
public class Clock {
}
