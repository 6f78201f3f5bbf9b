/*
 * Bundles unrelated callbacks in one class, each casting the shared target and extra fields to the
 * types it needs. A finished subtitle download is unpacked to 1.srt, a JSON stream response
 * becomes StreamLink sources for an extractor callback, an earned reward goes to a confirm
 * handler, and run saves a show. Only onDownloadComplete reads kind.
 */
package com.applovin.exoplayer2.dispatch;

import android.content.Context;
import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import download.FileDownloader;
import extractor.VideoExtractor;
import io.reactivex.functions.Action;
import com.android.volley.Response;
import media.AnimeModel;
import media.Show;
import app.cast.ui.EmbedPlayerHost;
import app.subtitles.SubtitleFile;
import links.StreamLink;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class i0_2 implements
        Response.Listener, FileDownloader.Listener, Action, OnUserEarnedRewardListener {
    // Selects which captured action this instance performs.
    public final int kind;
    /**
     * Receiver of the callback; its runtime type must match the callback that fires, or the cast
     * throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public i0_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {
        // Kind 3 expects a SubtitleDownloadHandler as target and any other kind a
        // SubtitleDownloadHandlerAlt; apart from that, the two branches run the same steps.
        switch (kind) {
            case 3: {
                EasyPlexMainPlayer.SubtitleDownloadHandler handler = (EasyPlexMainPlayer.SubtitleDownloadHandler) target;
                List list = (List) extra;
                Log.i("EasyPlexMainPlayer", "file download completed");
                ZipFile archive = new ZipFile("subs.zip");
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                Context context = handler.outer;
                // The header is looked up by the full external-files path of subs.zip, inside the
                // archive opened by the relative name subs.zip; a match is removed and nothing is
                // extracted.
                FileHeader entry = archive.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                if (entry != null) {
                    archive.removeFile(entry);
                } else {
                    // The downloaded file is opened as a zip, and the entry named by the first
                    // SubtitleFile is written as 1.srt into the external files directory; an empty
                    // list throws IndexOutOfBoundsException here.
                    new ZipFile(file)
                            .extractFile(((SubtitleFile) list.get(0)).getFileName(),
                            String.valueOf(context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath())), "1.srt");
                    Log.i("EasyPlexMainPlayer", "file unzip completed");
                }
                return;
            }
            default: {
                EasyPlexMainPlayer.SubtitleDownloadHandlerAlt handler = (EasyPlexMainPlayer.SubtitleDownloadHandlerAlt) target;
                List list = (List) extra;
                Log.i("EasyPlexMainPlayer", "file download completed");
                ZipFile archive = new ZipFile("subs.zip");
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                Context context = handler.outer;
                FileHeader entry = archive.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                if (entry != null) {
                    archive.removeFile(entry);
                } else {
                    new ZipFile(file)
                            .extractFile(((SubtitleFile) list.get(0)).getFileName(),
                            String.valueOf(context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath())), "1.srt");
                    Log.i("EasyPlexMainPlayer", "file unzip completed");
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        ArrayList sources = (ArrayList) target;
        VideoExtractor.Callback callback = (VideoExtractor.Callback) extra;
        String body = (String) response;
        // Reads body.qualities.auto as an array; if a key is missing, get returns null and the
        // chained call throws NullPointerException, so neither callback method is reached.
        for (JsonElement element : new Gson().fromJson(body, JsonObject.class).get("qualities").getAsJsonObject().get("auto").getAsJsonArray()) {
            String url = element.getAsJsonObject().get("url").getAsString();
            StreamLink source = new StreamLink();
            // Every link is labelled Normal; no quality is read from the response.
            source.quality = "Normal";
            source.url = url;
            sources.add(source);
        }
        // The check covers the whole shared list, so entries it held before this response also
        // count: a list with two earlier links and an empty auto array still calls onCompleted.
        if (!sources.isEmpty()) {
            callback.onCompleted(sources, false);
        } else {
            callback.onError();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        EmbedPlayerHost.ConfirmHandler confirmHandler = (EmbedPlayerHost.ConfirmHandler) target;
        AnimeModel animeModel = (AnimeModel) extra;

        confirmHandler.grantReward(animeModel);
    }

    @Override
    public void run() {
        StreamingDetailViewModel detailViewModel = (StreamingDetailViewModel) target;
        Show show = (Show) extra;
        detailViewModel.repository.streamDao.saveStream(show);
    }

}
