package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/**
 * Binding of layout/row_player_episodes, an episode row of the player's episode lists. The
 * progress observers name the bar and its text differently, so both are kept under each name.
 */
public class DetailBinding extends PlainBinding {

    public final ImageView poster;
    public final TextView titleText, episodeNumberText, airDateText;
    public final View playButton;
    public final ProgressBar progressBar, resumeProgressBar, downloadProgress;
    public final TextView remainingText, timeRemaining, downloadSize;

    public DetailBinding(Object component, View root) {
        super(component, root);
        poster = root.findViewById(R.id.episode_poster);
        titleText = root.findViewById(R.id.episode_title_text);
        episodeNumberText = root.findViewById(R.id.episode_number_text);
        airDateText = root.findViewById(R.id.episode_air_date_text);
        playButton = root.findViewById(R.id.episode_play_button);
        progressBar = resumeProgressBar = downloadProgress = root.findViewById(R.id.episode_progress_bar);
        remainingText = timeRemaining = downloadSize = root.findViewById(R.id.episode_remaining_text);
    }
}
