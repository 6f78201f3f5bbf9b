package info;

import java.util.UUID;

/** Listener of the download manager's record lookups. */
public interface InfoListener {

    default void notifyError() {
    }

    default void onInfoError() {
        notifyError();
    }

    default void onInfoResult(UUID id, Object info, Throwable error) {
        if (error != null) {
            notifyError();
        }
    }
}
