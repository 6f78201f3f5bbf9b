package listeners;


/**
 * An injected listener.
 */
public class ListenerImpl extends ListenerBase {
}
