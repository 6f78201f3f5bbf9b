package app.player.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.ServerListAdapter;
import app.model.HomeResponse;
import media.MediaItem2;

/**
 * Kind 0: the movie's details arrived for the Subtitles panel; its subtitles are listed there.
 * Kind 2: the anime's episode list arrived; the next episode is counted down as for series (and plays as the
 * anime's, EasyPlexMainPlayer.playNextEpisode). Each episode's end adds one such observer, and it counts down once,
 * on the answer to the lookup that end started: the list the live data already held (an earlier end's) is passed by.
 */
public final class PlayerMediaObserver implements Observer<Object> {

    public final EasyPlexMainPlayer player;
    public final int kind;
    private final Object held;

    public PlayerMediaObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
        this.held = player.viewModel.homeLiveData.getValue();
    }

    @Override
    public void onChanged(Object value) {
        if (value == null || value == held) {
            return;
        }
        if (kind == 2) {
            player.viewModel.homeLiveData.removeObserver(this);
            new NextEpisodeSubscriber(player).onNext((HomeResponse) value);
            return;
        }
        // The movie's subtitles fill the Subtitles panel's list, as an episode's do (PlayerObserver kind 0).
        ServerListAdapter subtitles = new ServerListAdapter();
        subtitles.items = ((MediaItem2) value).getEpisodes();
        subtitles.clickListener = player;
        subtitles.context = player;
        player.serversAdapter = subtitles;
        player.binding.serversRecyclerView.setLayoutManager(new LinearLayoutManager(player));
        player.binding.serversRecyclerView.setAdapter(subtitles);
    }
}
