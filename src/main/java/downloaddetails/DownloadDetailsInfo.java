package downloaddetails;

import androidx.databinding.BaseObservable;

/** What the download details screen shows about the file; sha256State tells how far its SHA-256 sum is. */
public class DownloadDetailsInfo extends BaseObservable {

    public enum Sha256State {
        UNKNOWN,
        CALCULATION,
        CALCULATED
    }

    public Sha256State sha256State = Sha256State.UNKNOWN;
}
