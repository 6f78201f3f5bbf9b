package wb;

import androidx.databinding.BaseObservable;

/** A checksum calculation as the download details show it: the sum (value) and how far it is. */
public class ResultViewModel extends BaseObservable {

    public enum Status {
        UNKNOWN,
        CALCULATION,
        CALCULATED
    }

    public String value;
    public Status status = Status.UNKNOWN;
}
