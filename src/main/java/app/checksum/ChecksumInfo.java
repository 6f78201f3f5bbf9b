package app.checksum;

import androidx.databinding.BaseObservable;

/** The MD5 state of a download, shown by the details view bound to it (property 12). */
public final class ChecksumInfo extends BaseObservable {
    public enum Md5State { UNKNOWN, CALCULATION, CALCULATED }

    public Md5State md5State = Md5State.UNKNOWN;
}
