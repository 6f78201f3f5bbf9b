/*
 * Handles a tap on one server row in a server-choice dialog. The index selects a server from the
 * first episode's server list, and the kind decides which player opens its URL. Kind 0 hands the
 * URL to VLC with the title, the poster and a User-Agent header bundle. Kind 1 opens it through
 * ViewUtils.openEpisodeStream for a download handler's movie, kind 2 through
 * ViewUtils.openExternal, and any other kind plays it in an embedded player. The dialog is hidden
 * rather than dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.ads.DownloadController;
import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import series.Episode;
import app.model.HomeResponse;
import media.MediaItem2;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;
    /**
     * Position of the chosen server in the first episode's getServers(); an index past the end
     * throws IndexOutOfBoundsException on click.
     */
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                AnimeDetailsActivity.AnimeVlcListener listener = (AnimeDetailsActivity.AnimeVlcListener) this.target;
                HomeResponse response = (HomeResponse) this.item;
                Intent intent = new Intent("android.intent.action.VIEW");
                String str = response.getEpisodes().get(0).getServers().get(this.index).getUrl();
                intent.setDataAndType(Uri.parse(str), "video/*");
                // Setting the package makes the intent resolve only to VLC, so startActivity
                // throws ActivityNotFoundException when VLC is not installed.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", response.getEpisodes().get(0).getTitle());
                intent.putExtra("poster", response.getEpisodes().get(0).getPoster());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity activity = listener.activity;
                // The same header bundle is sent both under the standard HTTP headers extra and
                // under a plain "headers" key.
                CallbackHelpers.putStringFromConfig(activity.config, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    activity.startActivity(intent);
                    // The dialog is hidden only after VLC starts; on the fallback path it stays
                    // visible.
                    this.dialog.hide();
                } catch (ActivityNotFoundException e2) {
                    // VLC is not installed: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    activity.startActivity(intent2);
                }
                return;
            }
            case 1: {
                DownloadController.DownloadHandler handler = (DownloadController.DownloadHandler) this.target;
                MediaItem2 movie = (MediaItem2) this.item;
                DownloadController controller = handler.outer;
                // Kind 1 reads the first episode of the first season, so the movie needs at least
                // one season holding at least one episode.
                ViewUtils.openEpisodeStream(controller.context, movie.getSeasons().get(0).getEpisodes().get(0).getServers().get(this.index).getUrl(),
                        movie.getSeasons().get(0).getEpisodes().get(0), controller.userRepository);
                this.dialog.hide();
                return;
            }
            case 2: {
                SerieDetailsActivity.SerieVlcListener listener = (SerieDetailsActivity.SerieVlcListener) this.target;
                HomeResponse response2 = (HomeResponse) this.item;
                for (Episode episode : response2.getEpisodes()) {
                    String str2 = response2.getEpisodes().get(0).getServers().get(this.index).getUrl();
                    SerieDetailsActivity activity = listener.activity;
                    ViewUtils.openExternal(activity, str2, episode, activity.appConfig);
                    this.dialog.hide();
                }
                return;
            }
            default: {
                // The default kind reaches the host's context and settingsManager through the
                // ConfirmHandler held by the selection object.
                EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect dialogOptionSelect = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect) this.target;
                HomeResponse response3 = (HomeResponse) this.item;
                EmbedPlayerHost.ConfirmHandler handler2 = dialogOptionSelect.handler;
                ViewUtils.playEmbed(handler2.host.context, response3.getEpisodes().get(0).getServers().get(this.index).getUrl(), response3.getEpisodes().get(0), handler2.host.settingsManager);
                this.dialog.hide();
                return;
            }
        }
    }

    /**
     * Parameters arrive as target, item, index, dialog and then kind, which is a different order
     * from the fields.
     */
    public DialogOptionClickListener(Object obj, Object obj2, int i, Dialog dialog2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.item = obj2;
        this.index = i;
        this.dialog = dialog2;
    }
}
