package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.views.EasyPlexPlayerView;

import player.PlayerController;

/** View binding of layout/player_layout; bind() shows the controller's title and lock state. */
public final class PlayerLayoutBinding {

    public final View root;
    public final EasyPlexPlayerView playerView;
    public final TextView titleText;
    public final Button unlockButton;

    private PlayerLayoutBinding(View root) {
        this.root = root;
        playerView = root.findViewById(R.id.playerView);
        titleText = root.findViewById(R.id.titleText);
        unlockButton = root.findViewById(R.id.unlock_btn_second);
    }

    /** Inflates the layout into parent. */
    public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.player_layout, parent, true);
        return new PlayerLayoutBinding(parent);
    }

    public void bind(PlayerController controller) {
        show(controller.quality, titleText);
        unlockButton.setOnClickListener(v -> controller.toggleControls());
        unlockButton.setVisibility(View.GONE);
        // The panel buttons: seasons and episodes, more of the same category, genres.
        root.findViewById(R.id.episodesControl).setOnClickListener(v -> controller.setupNavigation());
        root.findViewById(R.id.moviesControl).setOnClickListener(v -> controller.setupEpisodeNavigation());
        root.findViewById(R.id.genresControl).setOnClickListener(v -> controller.setupPlayerButtons());
        // Subtitles (or the item's own list), and the options sheet with the servers row.
        root.findViewById(R.id.subtitlesControl).setOnClickListener(v -> controller.handleBackPress());
        root.findViewById(R.id.optionsControl).setOnClickListener(v -> ((EasyPlexMainPlayer) controller.host).showOptions());
    }

    private static void show(ObservableField<String> field, TextView view) {
        view.setText(field.get());
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setText(field.get());
            }
        });
    }

    public View getRoot() {
        return root;
    }
}
