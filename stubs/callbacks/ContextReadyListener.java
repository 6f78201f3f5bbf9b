/** Stand-in for StringCare's context-ready listener, queued in SC.b (com.stringcare:library, not served). */
package callbacks;

public interface ContextReadyListener {

    void onContextReady();
}
