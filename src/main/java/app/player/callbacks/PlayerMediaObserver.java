package app.player.callbacks;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.model.HomeResponse;
import media.MediaItem2;
import playerui.QualityClickListener;

/**
 * Kind 0: the movie's details arrived; its videos are offered as "server - language" choices.
 * Kind 2: the anime's episode list arrived; the next episode is counted down as for series.
 */
public final class PlayerMediaObserver implements Observer<Object> {

    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerMediaObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            return;
        }
        if (kind == 2) {
            new NextEpisodeSubscriber(player).onNext((HomeResponse) value);
            return;
        }
        MediaItem2 media = (MediaItem2) value;
        String[] servers = new String[media.getVideos().size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = media.getVideos().get(i).getServer() + " - " + media.getVideos().get(i).getLanguage();
        }
        new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                .setTitle(player.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(servers, new QualityClickListener(0, player, media))
                .show();
    }
}
