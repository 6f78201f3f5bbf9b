package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/**
 * Binding of a card's download and resume progress: the download row, bar and size text (also read
 * as progressLayout/progressBar/progressText) and the resume row, bar and remaining time.
 */
public class PlayerBinding extends PlainBinding {
    public final View downloadLayout, progressLayout, resumeLayout;
    public final ProgressBar downloadProgress, progressBar, resumeProgressBar;
    public final TextView downloadSize, progressText, timeRemaining;

    public PlayerBinding(Object component, View root) {
        super(component, root);
        downloadLayout = progressLayout = root.findViewById(R.id.downloadLayout);
        downloadProgress = progressBar = root.findViewById(R.id.downloadProgress);
        downloadSize = progressText = root.findViewById(R.id.downloadSize);
        resumeLayout = root.findViewById(R.id.resumeLayout);
        resumeProgressBar = root.findViewById(R.id.resumeProgressBar);
        timeRemaining = root.findViewById(R.id.timeRemaining);
    }
}
