/*
 * Receives Firebase push messages and turns their data payload into system notifications. Each
 * message first injects the service's dependencies from the application's Dagger injector, then
 * reads the type, tmdb, title, message, image and link keys. A non-empty link wins: the
 * notification opens that link, with an image loaded through Glide when one is given. Otherwise
 * the type picks either ViewUtils.sendNotification for titles and episodes, or a custom
 * notification that opens SplashActivity. The static helpers build the image variants and read the
 * service's soundUri and settings, so they rely on onMessageReceived having set both first.
 */
package com.telsavo.ui.notifications;

import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat.Builder;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;


import callbacks.BitmapNotificationCallback;
import callbacks.CustomBitmapCallback;

import com.bumptech.glide.RequestBuilder;
import com.telsavo.R;
import com.telsavo.ui.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import config.AdConfigHolder;

import app.presenter.ItemRepository;

import app.episodes.Episode3;

import com.bumptech.glide.Glide;

import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;

import java.util.Map;

import media.MediaItem2;

import org.jetbrains.annotations.NotNull;

import app.ads3.ViewUtils;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class NotificationManager extends FirebaseMessagingService {

    /**
     * Default notification sound, set at the start of every data message and read by the static
     * helpers through the service instance they receive.
     */
    public Uri soundUri;
    /**
     * Injected on each message; supplies the channel name and the separation flag used whenever a
     * notification is posted.
     */
    public AdConfigHolder settings;
    /** Looks up the pushed title, which the push names by its TMDB id only. */
    public ItemRepository repository;

    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Dependencies are injected on every message before any branch reads settings; if the
        // application class does not implement HasAndroidInjector, the message ends in a
        // RuntimeException naming both classes.
        Application application = getApplication();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector injectorProvider = (HasAndroidInjector) application;
        AndroidInjector serviceInjector = injectorProvider.androidInjector();
        // fails when the application returned no injector
        com.solretix.a.b_2.p(serviceInjector, "%s.androidInjector() returned null", injectorProvider.getClass());
        // Fills the injected fields, settings included, which every posting path below reads.
        serviceInjector.inject(this);

        // Messages with no data payload are ignored entirely.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            // Missing keys come back as null, so each later check tests for null before emptiness.
            String type = data.getOrDefault("type", null);
            String tmdbId = data.getOrDefault("tmdb", null);
            String title = data.getOrDefault("title", null);
            String message = data.getOrDefault("message", null);
            String photo = data.getOrDefault("image", null);
            String link = data.getOrDefault("link", null);

            // Set before branching, so every path, including the static helpers that read it from
            // this instance, finds the sound in place.
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // A non-empty link takes precedence over type, so a message carrying both never
            // reaches the type switch.
            if (link != null && !link.isEmpty()) {
                if (photo != null && !photo.isEmpty()) {
                    // One-element array handed to the Glide target as a mutable slot for the
                    // bitmap; this method does not read it again.
                    final Bitmap[] bitmap = {null};
                    RequestBuilder<Bitmap> thumbnailRequest;
                    thumbnailRequest = Glide.with(getApplicationContext()).asBitmap().load(photo);
                    // Glide delivers the bitmap asynchronously to the target, so this method
                    // returns without posting anything on this path.
                    thumbnailRequest.into(new BitmapNotificationCallback(this, bitmap, title, message, link));

                } else {
                    // Without an image, a plain notification is built whose tap opens the link
                    // through ACTION_VIEW.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                    stackBuilder.addNextIntentWithParentStack(intent);
                    // Android 12 (S) and later require an explicit mutability flag, so those
                    // versions get FLAG_IMMUTABLE and older ones get FLAG_UPDATE_CURRENT. Request
                    // code 0 is shared by every pending intent built in this service.
                    PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                            PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

                    Builder mBuilder = new Builder(this, "CHANNEL_ID");
                    mBuilder.setSmallIcon(R.drawable.notification_smal_size);
                    mBuilder.setContentTitle(title);
                    mBuilder.setContentText(message);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setSound(soundUri);
                    mBuilder.setContentIntent(pendingIntent);

                    android.app.NotificationManager mNotificationManager =
                            (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Channels exist only from Android 8 (O); creating one whose id already exists
                    // updates it rather than adding a second channel, so doing it on each message
                    // is allowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = null;
                        channel = new NotificationChannel("CHANNEL_ID", settings.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
                        mNotificationManager.createNotificationChannel(channel);
                    }

                    // With the flag at 1, each push gets a fresh id from
                    // ViewUtils.nextNotificationId and stays visible beside earlier ones. Any
                    // other value reuses id 0, so a second push replaces the first.
                    if (settings.getSettings().getNotificationSeparated() == 1)
                        mNotificationManager.notify(ViewUtils.nextNotificationId(), mBuilder.build());
                    else
                        mNotificationManager.notify(0, mBuilder.build());
                }
            } else {
                // With no link, a null type posts nothing, as does any type outside the cases
                // below.
                if (type != null) {

                    switch (type) {
                        // Types 0 to 3 differ only in the type string passed on; each wraps the
                        // tmdb id, possibly null, in an otherwise empty MediaItem2.
                        case "0":
                            MediaItem2 movie = new MediaItem2();
                            movie.setTmdbId(tmdbId);
                            ViewUtils.sendNotification(this, photo, movie, title, message, settings, "0", null);
                            break;
                        case "1":
                            MediaItem2 serie = new MediaItem2();
                            serie.setTmdbId(tmdbId);
                            ViewUtils.sendNotification(this, photo, serie, title, message, settings, "1", null);
                            break;
                        case "2":
                            MediaItem2 anime = new MediaItem2();
                            anime.setTmdbId(tmdbId);
                            ViewUtils.sendNotification(this, photo, anime, title, message, settings, "2", null);
                            break;
                        case "3":
                            MediaItem2 cartoon = new MediaItem2();
                            cartoon.setTmdbId(tmdbId);
                            ViewUtils.sendNotification(this, photo, cartoon, title, message, settings, "3", null);
                            break;
                        // Episode types carry the series or anime id as an int. A non-numeric tmdb
                        // value makes Integer.parseInt throw NumberFormatException, and a missing
                        // one leaves the id unset.
                        case "episode":
                            Episode3 episodeSerie = new Episode3();
                            episodeSerie.setType("serie");
                            if (tmdbId != null)
                                episodeSerie.setSerieTmdbId(Integer.parseInt(tmdbId));

                            // No MediaItem2 is passed for episodes; the Episode3 and the type
                            // string carry the target instead.
                            ViewUtils.sendNotification(this, photo, null, title, message, settings, "episode", episodeSerie);
                            break;
                        case "episode_anime":
                            Episode3 episodeAnime = new Episode3();
                            episodeAnime.setType("anime");
                            if (tmdbId != null)
                                episodeAnime.setAnimeTmdbId(Integer.parseInt(tmdbId));

                            ViewUtils.sendNotification(this, photo, null, title, message, settings, "episode_anime", episodeAnime);
                            break;
                        // Custom pushes mirror the link branch but open SplashActivity instead of
                        // a URL.
                        case "custom":
                            if (photo != null && !photo.isEmpty()) {
                                final Bitmap[] bitmap = {null};
                                RequestBuilder<Bitmap> thumbnailRequest;
                                thumbnailRequest = Glide.with(getApplicationContext()).asBitmap().load(photo);
                                // Unlike the link branch, the Glide target here gets no link
                                // argument.
                                thumbnailRequest.into(new CustomBitmapCallback(this, bitmap, title, message));
                            } else {

                                // The tap opens the app's splash screen, with its parent stack
                                // added by TaskStackBuilder, since no link or item is given.
                                Intent intent = new Intent(this, SplashActivity.class);
                                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                                stackBuilder.addNextIntentWithParentStack(intent);
                                PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                        PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

                                Builder mBuilder = new Builder(this, "CHANNEL_ID");
                                mBuilder.setSmallIcon(R.drawable.notification_smal_size);
                                mBuilder.setContentTitle(title);
                                mBuilder.setContentText(message);
                                mBuilder.setAutoCancel(true);
                                mBuilder.setSound(soundUri);
                                mBuilder.setContentIntent(pendingIntent);

                                android.app.NotificationManager mNotificationManager =
                                        (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel channel = null;
                                    channel = new NotificationChannel(
                                            "CHANNEL_ID",
                                            settings.getSettings().getNotificationChannelName(),
                                            android.app.NotificationManager.IMPORTANCE_DEFAULT);

                                    mNotificationManager.createNotificationChannel(channel);
                                }

                                // Same id rule as the link branch: 1 keeps each notification
                                // separate, and anything else overwrites id 0.
                                if (settings.getSettings().getNotificationSeparated() == 1)
                                    mNotificationManager.notify(ViewUtils.nextNotificationId(), mBuilder.build());
                                else
                                    mNotificationManager.notify(0, mBuilder.build());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Posts an expanded-image notification whose tap opens SplashActivity. The service instance is
     * passed as context because its soundUri and settings fields are read here. Settings must
     * already be injected, or the channel and id lookups throw NullPointerException.
     */
    public static void showNotification(NotificationManager context, Bitmap bitmap, String title, String message) {
        Intent intent = new Intent(context, SplashActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context.getApplicationContext());
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

        Builder mBuilder = new Builder(context, "CHANNEL_ID");
        mBuilder.setSmallIcon(R.drawable.notification_smal_size);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(context.soundUri);
        // BigPictureStyle shows the bitmap when the notification is expanded.
        BigPictureStyle bigPictureStyle = new BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);
        mBuilder.setStyle(bigPictureStyle);
        mBuilder.setContentIntent(pendingIntent);

        android.app.NotificationManager mNotificationManager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same channel id as the other paths, so all notifications from this service share one
        // channel and its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = null;
            channel = new NotificationChannel("CHANNEL_ID", context.settings.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        // With separation off, this notification and the plain ones all use id 0 and replace one
        // another.
        if (context.settings.getSettings().getNotificationSeparated() == 1)
            mNotificationManager.notify(ViewUtils.nextNotificationId(), mBuilder.build());
        else
            mNotificationManager.notify(0, mBuilder.build());
    }


    /**
     * Posts an image notification that opens the link; the link also travels as the "link" extra.
     */
    public static void showLinkNotification(NotificationManager context, Bitmap bitmap, String title, String message, String link) {
        // The link is parsed as given; the tap hands it to whatever activity handles ACTION_VIEW
        // for that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.putExtra("link", link);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context.getApplicationContext());
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 matches the other paths, and the flags follow the same Android 12 rule.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

        Builder mBuilder = new Builder(context, "CHANNEL_ID");
        mBuilder.setSmallIcon(R.drawable.notification_smal_size);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(context.soundUri);
        BigPictureStyle bigPictureStyle = new BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);
        mBuilder.setStyle(bigPictureStyle);
        mBuilder.setContentIntent(pendingIntent);

        android.app.NotificationManager mNotificationManager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = null;
            channel = new NotificationChannel("CHANNEL_ID", context.settings.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        // The id choice follows the separation setting exactly as in onMessageReceived.
        if (context.settings.getSettings().getNotificationSeparated() == 1)
            mNotificationManager.notify(ViewUtils.nextNotificationId(), mBuilder.build());
        else
            mNotificationManager.notify(0, mBuilder.build());
    }
}
