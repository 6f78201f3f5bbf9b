/*
 * Holds the download manager's shared state: one static instance, its settings, the stored
 * downloads, the registered listeners and its Rx subscriptions.
 */
package downloads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.prefs.PreferenceStore;
import com.telsavo.ui.downloadmanager.core.storage.DataRepository;
import info.InfoManager;
import io.reactivex.disposables.CompositeDisposable;

/** The download manager: the stored downloads, their listeners and the settings they follow. */
public class DownloadManager extends InfoManager {

    public static DownloadManager instance;

    public PreferenceStore preferences;
    public DataRepository repository;
    /**
     * Copy-on-write, so listeners can be added or removed while the list is being iterated without
     * a ConcurrentModificationException.
     */
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True while at least one listener is registered.
     */
    public boolean hasPendingListeners() {
        return !listeners.isEmpty();
    }
}
