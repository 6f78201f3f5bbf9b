/*
 * Observer for an episode's source lookup in the episode list. On each response it checks the
 * first group's servers, then shows a quality picker, opens an embed page, shows an interstitial,
 * or starts the player directly. onError and onComplete do nothing.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import app.episodes.Episode3;
import series.Episode;
import app.episode.Episode2;
import app.model.HomeResponse;
import app.ads3.DialogHelper;

import org.jetbrains.annotations.NotNull;

public final class SourceListObserver implements io.reactivex.Observer {

    public final EpisodeListAdapter.EpisodeViewHolder owner;
    public final Episode3 link;
    /**
     * Taken from the subscriber argument; used only as the link opened in EmbedActivity when the
     * player type is "1".
     */
    public final String url;

    public SourceListObserver(EpisodeListAdapter.EpisodeViewHolder episodeViewHolder, Episode3 link, String subscriber) {
        this.owner = episodeViewHolder;
        this.link = link;
        this.url = subscriber;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable it) {

    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(@NotNull Object o) {
        HomeResponse item1 = (HomeResponse) o;

        // A null or empty server list in the first group shows the no-stream dialog and stops; a
        // response with no groups at all throws at get(0) first.
        if (((Episode) item1.getGroups().get(0)).getServers() == null || ((Episode) item1.getGroups().get(0)).getServers().isEmpty()) {
            DialogHelper.showNoStreamDialog(this.owner.outer.context);
            return;
        }
        if (this.owner.outer.settings.getSettings().getServerQualityChoice() == 1) {
            // With quality choice on, each server becomes one row labelled with its quality, so
            // qualities 720 and 1080 give the rows "720" and "1080". StreamChoiceListener2 handles
            // the tapped row.
            String[] strArr = new String[((Episode) item1.getGroups().get(0)).getServers().size()];
            for (int i = 0; i < ((Episode) item1.getGroups().get(0)).getServers().size(); i++) {
                strArr[i] = String.valueOf(((Episode2) ((Episode) item1.getGroups().get(0)).getServers().get(i)).getQuality());
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.owner.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(strArr, new StreamChoiceListener2(this, this.link, item1));
            builder.show();
            return;
        }
        String type = this.link.getPlayerType();

        if (type.equals("1")) {

            Intent intent = new Intent(this.owner.outer.context, EmbedActivity.class);
            intent.putExtra("link", this.url);
            this.owner.outer.context.startActivity(intent);
            return;
        }
        int kindTrailer = this.link.getSourceKind();
        if (kindTrailer == 1) {
            EpisodeListAdapter.EpisodeViewHolder.showInterstitialAd(this.owner, this.link);
            return;
        }

        EpisodeListAdapter.EpisodeViewHolder.startPlayer(this.owner, this.link, this.link.getStreamUrl());
    }
}
