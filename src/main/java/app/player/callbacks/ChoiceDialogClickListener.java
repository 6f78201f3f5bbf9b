/*
 * Handles a tap on a choice dialog row, and the kind field picks one of three jobs. Kind 0 hands
 * the player's stream to an external player app. Kind 1 plays, resolves or casts a video of a
 * favourite item. Every other kind saves a subtitle size. The target and data fields are cast to
 * the types that kind expects, and the row index i selects a label or a video. External launches
 * use VIEW intents that carry the user agent as headers; if the app is missing, a store page for
 * its package opens instead.
 */
package app.player.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import media.MediaItem2;
import app.ads3.AppConstants;
import app.search.CastQualityCallback;
import app.search.DialogVlcListener;
import app.search.FavouritesAdapter;
import app.search.MxPlayerStreamListener;
import app.search.RemoveOptionClickListener;
import app.search.WebCastStreamListener;
import app.ui.listeners.AppHelpers;
import app.ui.listeners.CallbackHelpers;
import app.ui.listeners.ComponentHelper;
import app.ui.listeners.DialogDismissListener3;
import dialogs.DialogUtils;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.google.android.gms.cast.framework.Session;
import series.Episode;
import app.episode.Episode2;
import resolver.LinkDialogBuilder;
import seasons.SeasonGroup;
import player.PlayerController;

import java.util.ArrayList;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 or 1 takes the subtitle-size branch.
     */
    public final int kind;

    /**
     * Object the branch acts on, cast per kind: the main player for 0, a favourites click handler
     * for 1, the settings activity otherwise.
     */
    public final Object target;

    /**
     * The list of row labels for kind 0 and the default branch, the media item for kind 1.
     */
    public final Object data;

    public ChoiceDialogClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = kind;
        Object payload = data;
        Object obj = target;
        switch (type) {
            case 0: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) obj;
                ArrayList arrayList = (ArrayList) payload;
                // Row index i is looked up in the label list, so the labels must be in the same
                // order as the dialog rows; a label matching none of the three names does nothing.
                if ("VLC".equals( arrayList.get( i))) {
                    String videoUrl = String.valueOf(easyPlexMainPlayer.playbackController.currentRequest.getStreamUrl());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                    // Setting the package sends the intent only to that player; if it is not
                    // installed, startActivity throws ActivityNotFoundException, which is caught
                    // below.
                    intent.setPackage("org.videolan.vlc");
                    intent.putExtra("title", easyPlexMainPlayer.playbackController.currentRequest.title);
                    // The returned bundle becomes the header bundle: the User-Agent from settings
                    // is added to it, and it is attached under both header keys.
                    Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", easyPlexMainPlayer.playbackController.currentRequest.posterPath);
                    bundle.putString("User-Agent", easyPlexMainPlayer.settingsManager.getSettings().getUserAgent());
                    // The same bundle goes under two extra keys, so a player reading either key
                    // receives the headers.
                    intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                    intent.putExtra("headers", bundle);
                    intent.putExtra("secure_uri", true);
                    try {
                        easyPlexMainPlayer.startActivity( intent);
                        // The dialog closes only after a successful launch; on failure it stays
                        // open while the store page is shown.
                        dialogInterface.dismiss();
                    } catch (ActivityNotFoundException e) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        // Fallback opens the store listing for the same package the intent
                        // targeted.
                        intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                        easyPlexMainPlayer.startActivity( intent2);
                    }
                } else if ("MX PLAYER".equals( arrayList.get( i))) {
                    // This branch and the Web Video Caster branch take the URI from getPosterUri
                    // and the poster from getVideoUri, unlike the VLC branch, which reads
                    // the playing request.
                    String videoUrl2 = String.valueOf(((PlayerController) easyPlexMainPlayer.getPlayerController()).getPosterUri());
                    // Same intent shape as the first branch, but the header bundle is new and
                    // holds only the User-Agent.
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setDataAndType(Uri.parse(videoUrl2), "video/*");
                    intent3.setPackage("com.mxtech.videoplayer.ad");
                    intent3.putExtra("title", ((PlayerController) easyPlexMainPlayer.getPlayerController()).getQuality());
                    intent3.putExtra("poster", ((PlayerController) easyPlexMainPlayer.getPlayerController()).getVideoUri());
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("User-Agent", easyPlexMainPlayer.settingsManager.getSettings().getUserAgent());
                    intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                    intent3.putExtra("headers", bundle2);
                    intent3.putExtra("secure_uri", true);
                    try {
                        easyPlexMainPlayer.startActivity( intent3);
                        dialogInterface.dismiss();
                    } catch (ActivityNotFoundException e) {
                        Intent intent4 = new Intent("android.intent.action.VIEW");
                        intent4.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                        easyPlexMainPlayer.startActivity( intent4);
                    }
                } else if ("Web Video Caster".equals( arrayList.get( i))) {
                    Intent intent5 = new Intent("android.intent.action.VIEW");
                    intent5.setDataAndType(Uri.parse(String.valueOf(((PlayerController) easyPlexMainPlayer.getPlayerController()).getPosterUri())), "video/*");
                    intent5.setPackage("com.instantbits.cast.webvideo");
                    intent5.putExtra("title", ((PlayerController) easyPlexMainPlayer.getPlayerController()).getQuality());
                    intent5.putExtra("poster", ((PlayerController) easyPlexMainPlayer.getPlayerController()).getVideoUri());
                    Bundle bundle3 = new Bundle();
                    // Passes the settings manager, the bundle and the Referer key to the helper
                    // before the User-Agent is added, so this player's header bundle is filled
                    // differently from the other two.
                    CallbackHelpers.putStringFromConfig(easyPlexMainPlayer.settingsManager, bundle3, "Referer");
                    bundle3.putString("User-Agent", easyPlexMainPlayer.settingsManager.getSettings().getUserAgent());
                    intent5.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle3);
                    intent5.putExtra("headers", bundle3);
                    intent5.putExtra("secure_uri", true);
                    try {
                        easyPlexMainPlayer.startActivity( intent5);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Intent intent6 = new Intent("android.intent.action.VIEW");
                        intent6.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                        easyPlexMainPlayer.startActivity( intent6);
                        return;
                    }
                } else {
                    return;
                }
                return;
            }
            case 1: {
                FavouritesAdapter.FavouritesClickHandler favouritesClickHandler = (FavouritesAdapter.FavouritesClickHandler) obj;
                MediaItem2 mediaItem = (MediaItem2) payload;
                // Videos come from the first episode of the first season, with i as the video
                // index. The item needs at least one season holding one episode with a video at i,
                // or the list lookup fails. An embed value of 1 hands the link to EmbedActivity.
                if (((Episode2) ((Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getEmbed() == 1) {
                    Intent intent7 = new Intent(favouritesClickHandler.adapter.context, EmbedActivity.class);
                    intent7.putExtra("link", ((Episode2) ((Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    favouritesClickHandler.adapter.context.startActivity( intent7);
                } else if (((Episode2) ((Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getNeedsResolver() == 1) {
                    FavouritesAdapter favouritesAdapter = favouritesClickHandler.adapter;
                    // A new builder is stored on the adapter on every tap, replacing any earlier
                    // one.
                    favouritesAdapter.linkDialogBuilder = new LinkDialogBuilder( favouritesAdapter.context);
                    // The custom config is built only when settings hold a resolver config and the
                    // resolver is not disabled; otherwise customConfig keeps whatever it held
                    // before.
                    if (favouritesAdapter.settingsManager.getSettings().getResolverConfig() != null && !ComponentHelper.isResolverDisabled( favouritesAdapter.settingsManager)) {
                        LinkDialogBuilder linkDialogBuilder = favouritesAdapter.linkDialogBuilder;
                        // customConfig and config are assigned through the class, so they are
                        // static and shared by every LinkDialogBuilder rather than set on this
                        // instance.
                        LinkDialogBuilder.customConfig = DialogUtils.buildResolverConfig( favouritesAdapter.settingsManager, linkDialogBuilder);
                    }
                    String str = AppConstants.RESOLVER_CONFIG;
                    LinkDialogBuilder.config = str;
                    LinkDialogBuilder linkDialogBuilder3 = favouritesClickHandler.adapter.linkDialogBuilder;
                    // The callback is attached before resolve starts and is tied to this handler
                    // and media item.
                    linkDialogBuilder3.callback = new CastQualityCallback( favouritesClickHandler, mediaItem);
                    linkDialogBuilder3.resolve( ((Episode2) ((Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                } else {
                    // No session, or one that is not connected, means local playback; a connected
                    // session sends the link to castEpisode instead.
                    Session session = androidx.appcompat.app.z_2.d( favouritesClickHandler.adapter.context);
                    if (session == null || !session.isConnected()) {
                        // External player choice 1 shows a chooser sheet; any other value passes
                        // the link and backdrop path to playEpisode.
                        if (favouritesClickHandler.adapter.settingsManager.getSettings().getExternalPlayerChoice() == 1) {
                            // Bottom sheet offering the available players
                            Dialog dialog = new Dialog( favouritesClickHandler.adapter.context);
                            WindowManager.LayoutParams params = DialogUtils.copyWindowAttributes( 0, androidx.activity.result.e_2.f( dialog, 1, R.layout.dialog_bottom_stream, false));
                            android.support.v4.media.b_2.i( dialog, params);
                            params.gravity = 80;
                            params.width = -1;
                            params.height = -1;
                            ((LinearLayout) dialog.findViewById( R.id.vlc)).setOnClickListener( new RemoveOptionClickListener(favouritesClickHandler, mediaItem, i, dialog, 0));
                            ((LinearLayout) dialog.findViewById( R.id.mxPlayer)).setOnClickListener( new MxPlayerStreamListener(favouritesClickHandler, mediaItem, i, dialog, 0));
                            ((LinearLayout) dialog.findViewById( R.id.webCast)).setOnClickListener( new WebCastStreamListener(favouritesClickHandler, mediaItem, i, dialog, 0));
                            ((LinearLayout) dialog.findViewById( R.id.easyplexPlayer)).setOnClickListener( new DialogVlcListener(favouritesClickHandler, mediaItem, i, dialog, 0));

                            // The four option rows set up above each get a listener built from the
                            // same handler, media item, video index i and dialog.
                            dialog.show();
                            dialog.getWindow().setAttributes( params);
                            // The close button gets its own dismiss listener on the same dialog.
                            dialog.findViewById( R.id.bt_close).setOnClickListener( new DialogDismissListener3( dialog, 9));

                            dialog.show();
                            dialog.getWindow().setAttributes( params);
                        } else {
                            favouritesClickHandler.playEpisode( mediaItem, ((Episode2) ((Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink(), mediaItem.getBackdropPath());
                        }
                    } else {
                        favouritesClickHandler.castEpisode(mediaItem, ((Episode2) ((Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    }
                }
                return;
            }
            default: {
                // Default branch: the payload holds the size values shown as rows, stored as
                // strings.
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                ArrayList arrayList = (ArrayList) payload;
                // The chosen row's text is saved as is; for example, a row reading 20f stores
                // "20f".
                settingsActivity.prefsEditor.putString("subs_size", (String) arrayList.get(i)).apply();
                settingsActivity.prefs.getString("subs_size", "16f");

                // Reading back right after apply already sees the new value, since apply updates
                // the in-memory preferences at once; "16f" is used only when nothing is stored.
                settingsActivity.binding.subtitleSizeText.setText( String.format(settingsActivity.getString(R.string.current_subtitle), settingsActivity.prefs.getString("subs_size", "16f")));
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
