/*
 * Handles a tap on one choice in a stream-selection dialog. Each instance holds the object that
 * built it, the list or response the choice came from, the tapped index and the dialog. onClick
 * uses the integer kind to decide how to cast the Object fields back and which PlayerLauncher
 * method gets the chosen URL. The second constructor always sets kind 3 and the fourth always sets
 * kind 5. The other two take kind from the caller, who must pass a kind whose case matches the
 * runtime types it stored.
 */
package app.ads;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import browse.BrowseAdapter;
import com.telsavo.ui.seriedetails.QualityPickCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import app.episodes.Episode3;
import series.Episode;
import app.episode.Episode2;
import resolver.LinkDialogBuilder;
import links.StreamLink;
import media.MediaItem2;
import app.model.HomeResponse;
import seasons.SeasonGroup;
import utils.PlayerLauncher;

import java.util.ArrayList;

public final class ChoiceClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 6 have their own case, and any other value falls
     * to default, which opens the link through playEpisodeExternally.
     */
    public final int kind;
    /**
     * The object whose holder or host supplies the context and settings; its expected class
     * depends on kind, for example SourceObserver for 0 and QualityPickCallback for 5.
     */
    public final Object target;
    /**
     * Meaning depends on kind: a HomeResponse for 0, 5, 6 and default, a StreamLink list for 1, 2
     * and 4, and a session token string for 3.
     */
    public final Object extra;
    /**
     * Meaning depends on kind: an Episode3 for 0, 1 and 3, a MediaItem2 for 2 and 4, and a
     * StreamLink list for 5, 6 and default.
     */
    public final Object items;
    /**
     * Index of the tapped choice, applied to whichever list the branch reads; it is not
     * bounds-checked here, so it must lie inside that list.
     */
    public final int position;
    public final Dialog dialog;

    /**
     * Puts the list in items and the HomeResponse in extra, the layout read by branches 6 and
     * default.
     */
    public ChoiceClickListener(LinkDialogBuilder.Callback target, ArrayList items, int position, HomeResponse extra, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.position = position;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Always builds a kind 3 listener, whose click passes the index, the stored Episode3 and the
     * token to the holder.
     */
    public ChoiceClickListener(EpisodeAdapter.EpisodeViewHolder holder, Episode3 media, String session_token, int position, Dialog dialog) {
        this.kind = 3;
        this.target = holder;
        this.items = media;
        this.extra = session_token;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * General form: the Parcelable becomes items, so it suits branches that read items as a single
     * episode or movie (0 to 4), with extra holding the HomeResponse or StreamLink list that
     * branch expects.
     */
    public ChoiceClickListener(Object target, Object extra, int position, Parcelable parcelable, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.items = parcelable;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Always kind 5: the HomeResponse supplies the episode groups, and items is the StreamLink
     * list that position indexes.
     */
    public ChoiceClickListener(QualityPickCallback Target, HomeResponse extra, ArrayList items, int position, Dialog dialog) {
        this.kind = 5;
        this.target = Target;
        this.extra = extra;
        this.items = items;
        this.position = position;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0: {
                SourceObserver sourceObserver = (SourceObserver) this.target;
                HomeResponse paymentOption = (HomeResponse) this.extra;
                Episode3 episodeItem = (Episode3) this.items;
                DetailsAdapter.DetailsHandler detailsHandler = sourceObserver.owner;
                // Here position indexes the servers of the response's first group, not a
                // StreamLink list; that server's URL is played with the stored Episode3 and the
                // details adapter's settings.
                PlayerLauncher.playEpisodeItemSource(detailsHandler.this$0.context, ((Episode2) ((Episode) paymentOption.getGroups().get(0)).getServers().get(position)).getUrl(), episodeItem, detailsHandler.this$0.settings);
                dialog.hide();
                return;
            }
            case 1: {
                EpisodeLinkCallback linkCallback = (EpisodeLinkCallback) this.target;
                ArrayList url = (ArrayList) this.extra;
                Episode3 episodeItem = (Episode3) this.items;
                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = linkCallback.holder;
                // position picks a StreamLink from extra; its URL goes out with the episode item
                // and the settings of the holder's outer adapter.
                PlayerLauncher.playEpisodeItem(episodeViewHolder.outer.context, ((StreamLink) url.get(position)).url, episodeItem, episodeViewHolder.outer.settings);
                dialog.hide();
                return;
            }
            case 2: {
                MovieLinkCallback linkCallback = (MovieLinkCallback) this.target;
                ArrayList url = (ArrayList) this.extra;
                MediaItem2 movie = (MediaItem2) this.items;
                MovieAdapter.MovieViewHolder movieViewHolder = linkCallback.holder;
                // The movie's first season, and that season's first group, give the Episode sent
                // with the chosen URL; a movie with no seasons or an empty first season throws an
                // index error here.
                PlayerLauncher.playEpisode(movieViewHolder.this$0.context, ((StreamLink) url.get(position)).url, (Episode) ((SeasonGroup) movie.getSeasons().get(0)).getGroups().get(0),
                        movieViewHolder.this$0.remoteConfig);
                dialog.hide();
                return;
            }
            case 3: {
                EpisodeAdapter.EpisodeViewHolder obj = (EpisodeAdapter.EpisodeViewHolder) this.target;
                Episode3 self = (Episode3) this.items;
                String str = (String) this.extra;
                int recyclerViewVersion = EpisodeAdapter.EpisodeViewHolder.LAYOUT_VARIANT;
                // Playback is handed to the holder, which gets the index, the episode and the
                // token rather than a resolved URL.
                obj.playSource(position, self, str);
                dialog.hide();
                return;
            }
            case 4: {
                BrowseAdapter.BrowseViewHolder.BrowseHostCallback hostCallback = (BrowseAdapter.BrowseViewHolder.BrowseHostCallback) this.target;
                ArrayList url = (ArrayList) this.extra;
                MediaItem2 movie = (MediaItem2) this.items;
                BrowseAdapter.BrowseViewHolder browseViewHolder = hostCallback.this$1;
                // Same lookup as case 2, but the URL goes to openEpisodeInMxPlayer with the browse
                // adapter's settings.
                PlayerLauncher.openEpisodeInMxPlayer(browseViewHolder.this$0.context, ((StreamLink) url.get(position)).url, (Episode) ((SeasonGroup) movie.getSeasons().get(0)).getGroups().get(0),
                        browseViewHolder.this$0.settings);
                dialog.hide();
                return;
            }
            case 5: {
                QualityPickCallback obj = (QualityPickCallback) this.target;
                HomeResponse paymentOption = (HomeResponse) this.extra;
                ArrayList url = (ArrayList) this.items;
                for (Episode servers : paymentOption.getGroups()) {
                    SerieDetailsActivity.LinksCallback host = obj.host;
                    PlayerLauncher.playEpisode(host.activity, ((StreamLink) url.get(position)).url, servers, host.activity.remoteConfig);
                    dialog.hide();
                }

                return;
            }
            case 6: {
                app.cast.ui.StreamQualityListener obj = (app.cast.ui.StreamQualityListener) this.target;
                ArrayList url = (ArrayList) this.items;
                HomeResponse paymentOption = (HomeResponse) this.extra;
                app.episodes.EpisodeAdapter.EpisodeViewHolder.StreamObserver observer = obj.owner;
                // Case 6 and the default differ only in the launcher: openEpisodeInMxPlayer here,
                // playEpisodeExternally below. Both pair the chosen URL with the response's first
                // group.
                PlayerLauncher.openEpisodeInMxPlayer(observer.this$1.outer.context, ((StreamLink) url.get(position)).url, (Episode) paymentOption.getGroups().get(0), observer.this$1.outer.settings);
                dialog.hide();
                return;
            }
            default: {
                app.cast.ui.StreamQualityListener obj = (app.cast.ui.StreamQualityListener) this.target;
                ArrayList url = (ArrayList) this.items;
                HomeResponse paymentOption = (HomeResponse) this.extra;
                app.episodes.EpisodeAdapter.EpisodeViewHolder.StreamObserver observer = obj.owner;
                PlayerLauncher.playEpisodeExternally(observer.this$1.outer.context, ((StreamLink) url.get(position)).url, (Episode) paymentOption.getGroups().get(0), observer.this$1.outer.settings);
                dialog.hide();
                return;
            }
        }
    }
}
