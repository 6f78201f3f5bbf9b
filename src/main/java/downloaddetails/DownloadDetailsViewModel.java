package downloaddetails;

import androidx.lifecycle.ViewModel;

/** State of the download details screen. */
public class DownloadDetailsViewModel extends ViewModel {

    public final DownloadDetailsInfo info = new DownloadDetailsInfo();
}
