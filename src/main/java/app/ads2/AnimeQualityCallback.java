/*
 * Takes the result of resolving an anime stream link and turns it into playback on the player
 * activity. When several qualities come back, it shows a cancelable dialog of their names and
 * hands the choice to a PlayerLinkClickListener, which carries all of these playback fields along.
 * With a single result, it builds the PlaybackRequest at once from the first link. Either way the
 * request is stored on the shared AppConfigs reached through parentScope, and then the activity,
 * cast to EasyPlexMainPlayer, is told to play it.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import resolver.LinkDialogBuilder;
import playback.PlaybackRequest;
import links.StreamLink;

public final class AnimeQualityCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final String url;
    public final String referrer;
    public final Integer episode;
    public final String title;
    public final String type;
    public final String server;
    public final String quality;
    public final String subtitle;
    public final String language;
    public final int season;
    public final String host;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float rate;
    public final String mimeType;
    public final String headers;
    public final int flags;
    /**
     * Gives access to the media item for its id, season and cookie, and through
     * callback.appConfigs to the activity, the playback duration and the request slot.
     */
    public final AppConfigs.AdCompletionCallback.ItemObserver parentScope;
    public final String name;

    public AnimeQualityCallback(AppConfigs.AdCompletionCallback.ItemObserver parentScope, String name, String url, String referrer, Integer episode, String title, String type, String server, String quality, String subtitle, String language, int season, String host, Integer startPosition, Integer endPosition, float rate, String mimeType, String headers, int flags) {
        this.parentScope = parentScope;
        this.name = name;
        this.url = url;
        this.referrer = referrer;
        this.episode = episode;
        this.title = title;
        this.type = type;
        this.server = server;
        this.quality = quality;
        this.subtitle = subtitle;
        this.language = language;
        this.season = season;
        this.host = host;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rate = rate;
        this.mimeType = mimeType;
        this.headers = headers;
        this.flags = flags;
    }

    @Override
    public final void onQualitiesLoaded(ArrayList<StreamLink> links, boolean isMultiQuality) {
        if (isMultiQuality) {
            if (links != null) {
                // Dialog rows follow list order, so row i maps back to links.get(i); for example,
                // links named 360p, 720p and 1080p give three rows, and tapping the second plays
                // the 720p link's url.
                CharSequence[] listData = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    listData[i] = links.get(i).name;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(parentScope.callback.appConfigs.activity, R.style.MyAlertDialogTheme);
                builder2.setTitle(parentScope.callback.appConfigs.activity.getString(R.string.select_qualities));
                builder2.setCancelable(true);

                // The category is fixed to "anime", and the listener keeps this callback so it can
                // reach the same parentScope later.
                builder2.setItems(listData, new PlayerLinkClickListener(this, parentScope.item, name, "anime", url, links, referrer, episode, title, type, server, quality, subtitle, language, season, host, startPosition, endPosition, rate, mimeType, headers, flags));
                builder2.show();
            } else {
                // A null list in multi-quality mode only shows a short toast, so no dialog appears
                // and nothing plays.
                Toast.makeText(parentScope.callback.appConfigs.activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            AppConfigs parent = parentScope.callback.appConfigs;
            // url goes in as the original link and links.get(0).url as the stream to play; season
            // is taken from both the item and this callback, and the duration from the shared
            // config.
            parent.request = PlaybackRequest.create(parentScope.item.getId(), null, name, "anime", url, links.get(0).url, referrer, null, episode, title, type, server, quality, subtitle, null, language, parentScope.item.getSeason(), season, null, host, startPosition, endPosition, parentScope.callback.appConfigs.playbackDuration, parentScope.item.getCookie(), rate, mimeType, headers, flags);

            // play receives the same object that the config now holds in request.
            parent = parentScope.callback.appConfigs;
            ((EasyPlexMainPlayer) parent.activity).play(parent.request);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(parentScope.callback.appConfigs.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
