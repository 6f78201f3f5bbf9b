/*
 * Caches the views of an episode row in a season list: the image, title, overview, progress bar
 * and progress text, and the play, download and more buttons. Each is looked up by id under the
 * root when the binding is constructed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of layout/download_item, the episode row of a season list. */
public class DownloadItemBinding extends PlainBinding {

    public final ImageView image;
    public final TextView title, overview, progressText;
    public final ProgressBar progressBar;
    public final View playButton, downloadButton, moreButton;

    public DownloadItemBinding(Object component, View root) {
        super(component, root);
        image = root.findViewById(R.id.episode_image);
        title = root.findViewById(R.id.episode_title);
        overview = root.findViewById(R.id.episode_overview);
        progressBar = root.findViewById(R.id.episode_progress);
        progressText = root.findViewById(R.id.episode_progress_text);
        playButton = root.findViewById(R.id.episode_play);
        downloadButton = root.findViewById(R.id.episode_download);
        moreButton = root.findViewById(R.id.episode_more);
    }

    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Goes through DataBindingUtil rather than this constructor, so the returned binding is
        // the one the app's data binding mapper creates for download_item. The attach flag decides
        // whether the inflated row is added to parent immediately; a RecyclerView row is normally
        // inflated with attach false.
        return DataBindingUtil.inflate(inflater, R.layout.download_item, parent, attach);
    }
}
