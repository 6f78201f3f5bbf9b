/*
 * Turns the servers of a genre episode into a chooser. Each video of the response's first episode
 * becomes one item, in the same order, so the position picked in StreamChoiceListener2 maps to the
 * video at that position. An error shows the no-stream dialog instead.
 */
package app.ads;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import java.util.List;

import app.ads3.DialogHelper;
import app.episode.Episode2;
import app.episodes.Episode3;
import app.model.HomeResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Receives the servers of a genre episode and lets the user pick the one to play. */
public final class EpisodeLinksObserver implements Observer<Object> {

    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode3 item;
    public final String link;

    public EpisodeLinksObserver(EpisodeAdapter.EpisodeViewHolder holder, Episode3 item, String link) {
        this.holder = holder;
        this.item = item;
        this.link = link;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        HomeResponse response = (HomeResponse) value;
        // Only the first episode of the response is read; an empty episode list throws here.
        List<Episode2> videos = response.getEpisodes().get(0).getVideos();
        String[] servers = new String[videos.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = videos.get(i).getServer();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.source_quality);
        builder.setCancelable(true);
        // The response goes to the listener so it can look the choice up by position.
        builder.setItems(servers, new StreamChoiceListener2(this, item, response));
        builder.show();
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.showNoStreamDialog(holder.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
