package adddownload;

import androidx.databinding.BaseObservable;

/** State of the add-download screen that the target-folder pick updates (size and name of the file there). */
public class AddDownloadViewModel {

    public final Params params = new Params();
    /** The system.FileSystemHelper that reads the picked URI. */
    public Object fsHelper;

    /** The observable fields the screen shows. */
    public static class Params extends BaseObservable {
        public long fileSize = -1;
        public String fileName;
    }

    /** Told when the user picks another target URI. */
    public static class UriChangedCallback {
        public final AddDownloadViewModel this$0;

        public UriChangedCallback(AddDownloadViewModel viewModel) {
            this.this$0 = viewModel;
        }
    }
}
