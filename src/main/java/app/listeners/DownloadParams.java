/*
 * Mutable set of download settings shared by the dialog and the view model. It is parcelable so it
 * can travel in fragment arguments, and observable so notifyChange refreshes bound views. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both in step.
 */
package app.listeners;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/** What the add-download dialog fills in and the download service receives. */
public class DownloadParams extends BaseObservable implements Parcelable {
    public String url, userAgent, referer, type, mediaId, fileName, title, posterPath, checksum;
    public Uri dirPath;
    /**
     * Boxed types keep null as "not set"; for example, a null numPieces makes the dialog show the
     * default piece count.
     */
    public Boolean retry, replaceFile, unmeteredOnly;
    public Integer numPieces;
    /**
     * -1 means unknown; the lookup and addDownload overwrite these values.
     */
    public long totalBytes = -1, storageFreeSpace = -1;

    public DownloadParams() {
    }

    protected DownloadParams(Parcel in) {
        url = in.readString();
        userAgent = in.readString();
        referer = in.readString();
        type = in.readString();
        mediaId = in.readString();
        fileName = in.readString();
        title = in.readString();
        posterPath = in.readString();
        checksum = in.readString();
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        // readValue and writeValue keep nulls for the boxed fields, which readInt or readByte
        // could not.
        retry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        replaceFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unmeteredOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        numPieces = (Integer) in.readValue(Integer.class.getClassLoader());
        totalBytes = in.readLong();
        storageFreeSpace = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(userAgent);
        out.writeString(referer);
        out.writeString(type);
        out.writeString(mediaId);
        out.writeString(fileName);
        out.writeString(title);
        out.writeString(posterPath);
        out.writeString(checksum);
        // writeParcelable also records the class, so a null folder comes back as null.
        out.writeParcelable(dirPath, flags);
        out.writeValue(retry);
        out.writeValue(replaceFile);
        out.writeValue(unmeteredOnly);
        out.writeValue(numPieces);
        out.writeLong(totalBytes);
        out.writeLong(storageFreeSpace);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public static final Creator<DownloadParams> CREATOR = new Creator<DownloadParams>() {
        @Override
        public DownloadParams createFromParcel(Parcel in) {
            return new DownloadParams(in);
        }

        @Override
        public DownloadParams[] newArray(int size) {
            return new DownloadParams[size];
        }
    };
}
