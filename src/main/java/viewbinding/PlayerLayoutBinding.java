package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.views.EasyPlexPlayerView;

import player.PlayerController;

/** View binding of layout/player_layout; bind() shows the controller's title and lock state. */
public final class PlayerLayoutBinding {

    public final View root;
    public final EasyPlexPlayerView playerView;
    public final Button unlockButton;

    private PlayerLayoutBinding(View root) {
        this.root = root;
        playerView = root.findViewById(R.id.playerView);
        unlockButton = root.findViewById(R.id.unlock_btn_second);
    }

    /** Inflates the layout into parent. */
    public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.player_layout, parent, true);
        return new PlayerLayoutBinding(parent);
    }

    public void bind(PlayerController controller) {
        // The quality field holds the title (the request's title slot): the screen's title view shows it.
        TextView title = ((EasyPlexMainPlayer) controller.host).binding.titleView;
        onChange(controller.quality, () -> title.setText(controller.quality.get()));
        // The up-next button plays the next episode of a series; for a movie or an anime it cancels the countdown.
        TextView next = ((EasyPlexMainPlayer) controller.host).binding.nextEpisodeButton;
        onChange(controller.playerSource, () -> next.setText("1".equals(controller.playerSource.get()) ? "Next episode" : "Cancel"));
        unlockButton.setOnClickListener(v -> controller.toggleControls());
        unlockButton.setVisibility(View.GONE);
        // The panel buttons: seasons and episodes (of a serie or an anime: a movie has none to list), more of the
        // same category, genres.
        View episodes = root.findViewById(R.id.episodesControl);
        onChange(controller.playerSource, () -> episodes.setVisibility("1".equals(controller.playerSource.get())
                || "anime".equals(controller.playerSource.get()) ? View.VISIBLE : View.GONE));
        episodes.setOnClickListener(v -> controller.setupNavigation());
        root.findViewById(R.id.moviesControl).setOnClickListener(v -> controller.setupEpisodeNavigation());
        root.findViewById(R.id.genresControl).setOnClickListener(v -> controller.setupPlayerButtons());
        // Subtitles (or the item's own list), and the options sheet with the servers row.
        root.findViewById(R.id.subtitlesControl).setOnClickListener(v -> controller.handleBackPress());
        root.findViewById(R.id.optionsControl).setOnClickListener(v -> ((EasyPlexMainPlayer) controller.host).showOptions());
    }

    private static void onChange(Observable field, Runnable update) {
        update.run();
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                update.run();
            }
        });
    }

    public View getRoot() {
        return root;
    }
}
