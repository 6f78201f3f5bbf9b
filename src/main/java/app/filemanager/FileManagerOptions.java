/*
 * Carries a file manager request as a Parcelable: starting name, path, mode, selected nodes,
 * filter, multi-select flag and title. FileManagerState reads these to pick the folder, decide
 * which files are enabled and name new files.
 */
package app.filemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FileManagerOptions implements Parcelable {
    public final String name;
    public final String path;

    /**
     * mode is final: it is 1 from the two-argument constructor, or whatever value was parcelled.
     */
    public final int mode;
    /** The mode under the name the file manager's click handler reads. */
    public final int showMode;
    public ArrayList selectedNodes;
    public String filter;
    public boolean multiSelect;
    public String title;

    public FileManagerOptions(String name, String path) {
        this.name = name;
        this.path = path;
        // The two-argument constructor fixes mode at 1 and leaves selectedNodes, filter and title
        // null, with multiSelect false.
        mode = 1;
        showMode = mode;
    }

    public FileManagerOptions(Parcel in) {
        name = in.readString();
        path = in.readString();
        selectedNodes = new ArrayList<>();
        // selectedNodes is created here as a new list and filled in place by readStringList, so an
        // unparcelled copy has a list object.
        in.readStringList(selectedNodes);
        mode = in.readInt();
        showMode = mode;
        filter = in.readString();
        multiSelect = in.readByte() != 0;
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeStringList(selectedNodes);
        dest.writeInt(mode);
        dest.writeString(filter);
        // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (multiSelect ? 1 : 0));
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents include no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<FileManagerOptions> CREATOR = new Creator<FileManagerOptions>() {
        @Override
        public FileManagerOptions createFromParcel(Parcel in) {
            return new FileManagerOptions(in);
        }

        @Override
        public FileManagerOptions[] newArray(int size) {
            return new FileManagerOptions[size];
        }
    };
}
