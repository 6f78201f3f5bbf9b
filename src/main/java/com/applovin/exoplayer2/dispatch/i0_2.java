package com.applovin.exoplayer2.dispatch;

import android.content.Context;
import android.os.Environment;

import com.appodeal.ads.b0_2;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.my.target.a6_2;
import com.my.target.nativeads.NativeBannerAdLoader;

import download.FileDownloader;
import extractor.VideoExtractor;
import io.reactivex.functions.Action;
import com.android.volley.Response;
import media.AnimeModel;
import media.Show;
import streaming.StreamingItemAdapter;
import app.subtitles.SubtitleFile;
import links.StreamLink;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each callback method casts target and extra to its own types. Passing the wrong pairing fails
 * only when that callback runs, with a ClassCastException.
 */
public final class i0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.appodeal.ads.utils.o_2.b_2,
        Response.Listener, FileDownloader.Listener, Action, OnUserEarnedRewardListener, ListenerSet.Event,
        com.my.target.l_2.b_2, OnSuccessListener, io.sentry.util.c_2.a_2, io.sentry.k0_2.b_2 {
    // Selects which captured action this instance performs.
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Here kind comes first. In the single-purpose dispatch classes of this package it comes last.
     */
    public i0_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {
        // Only kind 3 casts target to SubtitleDownloadHandler. Every other kind casts it to
        // SubtitleDownloadHandlerAlt.
        switch (kind) {
            case 3: {
                EasyPlexMainPlayer.SubtitleDownloadHandler handler = (EasyPlexMainPlayer.SubtitleDownloadHandler) target;
                List list = (List) extra;
                Log.i("EasyPlexMainPlayer", "file download completed");
                ZipFile archive = new ZipFile("subs.zip");
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                Context context = handler.this$0;
                // The lookup path is the external files directory for the data-directory path,
                // followed by "/subs.zip".
                FileHeader entry = archive.findEntry(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                // If the entry is found, it is removed and this call extracts nothing. Extraction
                // runs only when it is absent.
                if (entry != null) {
                    archive.removeEntry(entry);
                } else {
                    // Only the first SubtitleFile's name is extracted, and it is written as
                    // "1.srt". An empty list throws IndexOutOfBoundsException.
                    new ZipFile(file)
                            .extractFile(((SubtitleFile) list.get(0)).getFileName(),
                            String.valueOf(context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath())), "1.srt");
                    Log.i("EasyPlexMainPlayer", "file unzip completed");
                }
                return;
            }
            default: {
                // This branch repeats kind 3 with the alternate handler type.
                EasyPlexMainPlayer.SubtitleDownloadHandlerAlt handler = (EasyPlexMainPlayer.SubtitleDownloadHandlerAlt) target;
                List list = (List) extra;
                Log.i("EasyPlexMainPlayer", "file download completed");
                ZipFile archive = new ZipFile("subs.zip");
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                Context context = handler.this$0;
                FileHeader entry = archive.findEntry(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                if (entry != null) {
                    archive.removeEntry(entry);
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
        // Sources are appended to the list passed in as target, which is not cleared first.
        ArrayList sources = (ArrayList) target;
        VideoExtractor.Callback callback = (VideoExtractor.Callback) extra;
        String body = (String) response;
        // Each element reached from the parsed body through "qualities" and "auto" adds one source
        // labelled Normal, taking its "url" value.
        for (JsonElement element : ((JsonObject) new Gson().f(JsonObject.class, body)).C("qualities").q().C("auto").o()) {
            String url = element.q().C("url").u();
            StreamLink source = new StreamLink();
            source.quality = "Normal";
            source.url = url;
            sources.add(source);
            if (!sources.isEmpty()) {
                callback.onCompleted(sources, false);
            } else {
                callback.onError();
            }
        }
    }

    @Override
    public Object g() throws IOException {
        // The reads are tried in the order o, n, p. Earlier exceptions are dropped, and only a
        // failure from p propagates.
        io.sentry.l0_2 reader = (io.sentry.l0_2) extra;
        // Falls back through the reader's numeric reads until one succeeds.
        Number number;
        try {
            number = reader.o();
        } catch (Exception firstFailure) {
            try {
                number = reader.n();
            } catch (Exception secondFailure) {
                number = reader.p();
            }
        }
        return number;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The RewardItem is ignored. The reward depends only on the captured AnimeModel.
        StreamingItemAdapter.ConfirmHandler confirmHandler = (StreamingItemAdapter.ConfirmHandler) target;
        AnimeModel animeModel = (AnimeModel) extra;

        confirmHandler.onRewarded(animeModel);
    }

    @Override
    public void run() {
        StreamingDetailViewModel detailViewModel = (StreamingDetailViewModel) target;
        Show show = (Show) extra;
        detailViewModel.repository.streamDao.saveStream(show);
    }

    /**
     * This callback and the next three only forward target, extra and the argument to a static
     * helper.
     */
    @Override
    public void a(com.appodeal.ads.l_2 adUnit) {
        b0_2.a((b0_2) target, (com.appodeal.ads.r_2) extra, adUnit);
    }

    @Override
    public void a(com.my.target.o_2 result, String error) {
        NativeBannerAdLoader.a((NativeBannerAdLoader) target, (com.my.target.l_2) extra, (a6_2) result, error);
    }

    @Override
    public void accept(Object arg) {
        io.sentry.n_2.d((io.sentry.n_2) target, (File) extra, (io.sentry.hints.f_2) arg);
    }

    @Override
    public void invoke(Object arg) {
        // Kind 0 takes the ExoPlayer path. Kinds 7 and 8 need DeviceInfo and VideoSize as extra,
        // and any other kind needs MediaMetadata.
        switch (kind) {
            case 0:
                a_2.G((b_2.a_2) target, (com.applovin.exoplayer2.c.e_2) extra, (b_2) arg);
                return;
            case 7:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) target, (DeviceInfo) extra,
                        (AnalyticsListener) arg);
                return;
            case 8:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) target, (VideoSize) extra,
                        (AnalyticsListener) arg);
                return;
            default:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) target, (MediaMetadata) extra,
                        (AnalyticsListener) arg);
                return;
        }
    }

    @Override
    public void onSuccess(Object arg) {
        com.my.tracker.obfuscated.b_2.a((com.my.tracker.obfuscated.b_2) target,
                (com.my.tracker.obfuscated.l0_2) extra, (AppSetIdInfo) arg);
    }
}
