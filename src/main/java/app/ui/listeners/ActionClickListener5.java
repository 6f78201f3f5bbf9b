package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import app.model.HomeResponse;
import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;
import series.Episode;

/**
 * External-player buttons of the player-choice sheets; kind picks what the owner, item and extra
 * are, and index the chosen link. 0 opens MX Player, 1 to 3 Web Video Caster, 4 VLC.
 */
public final class ActionClickListener5 implements View.OnClickListener {
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";

    public final int index;
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public ActionClickListener5(int index, int kind, Object owner, Object item, Object extra) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        switch (kind) {
            case 0: {
                HomeResponse response = (HomeResponse) item;
                launch(context, response.getEpisodes().get(0).getStreams().get(index).getLink(), null, MX_PLAYER);
                break;
            }
            case 1: {
                ArrayList<StreamLink> links = (ArrayList<StreamLink>) item;
                launch(context, links.get(index).url, ((AnimeModel) extra).getTitle(), WEB_VIDEO_CASTER);
                break;
            }
            case 2: {
                MediaItem2 media = (MediaItem2) item;
                launch(context, media.getVideos().get(index).getLink(), media.getTitle(), WEB_VIDEO_CASTER);
                break;
            }
            case 3: {
                Episode episode = (Episode) item;
                launch(context, episode.getVideos().get(index).getLink(), episode.getName(), WEB_VIDEO_CASTER);
                break;
            }
            case 4: {
                HomeResponse response = (HomeResponse) item;
                launch(context, response.getEpisodes().get(0).getVideos().get(index).getLink(), null, VLC);
                break;
            }
            default:
                return;
        }
        if (extra instanceof Dialog) {
            ((Dialog) extra).hide();
        }
    }

    /** Opens the url in the player app of the package, or its store page when it is missing. */
    public static void launch(Context context, String url, String title, String playerPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(playerPackage);
        intent.putExtra("title", title);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notInstalled) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + playerPackage)));
        }
    }
}
