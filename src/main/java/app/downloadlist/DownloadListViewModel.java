package app.downloadlist;

import androidx.lifecycle.ViewModel;

import com.telsavo.ui.downloadmanager.core.storage.DataRepository;

import downloads.DownloadAdapter;
import io.reactivex.disposables.CompositeDisposable;

/** The downloads list: the stored downloads, loaded into adapter (app.web.TaggedCallback kind 5). */
public final class DownloadListViewModel extends ViewModel {
    public final Storage databaseManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DownloadFilter filter = new DownloadFilter();
    public DownloadAdapter adapter;

    public DownloadListViewModel(DataRepository repository) {
        this.databaseManager = new Storage(repository);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /** The download storage the list reads (api.service is the download table). */
    public static final class Storage {
        public final DataRepository api;

        public Storage(DataRepository api) {
            this.api = api;
        }
    }
}
