/*
 * Single View.OnClickListener class whose integer action picks one of several click behaviours
 * across episode, download, favourites, details and dialog screens. The three Object fields are
 * reinterpreted per action by casting, so the constructor caller must pass the types that branch
 * expects, or the click throws ClassCastException. Most branches run one step, such as playing,
 * opening a screen, starting a download or running a background task, and then close the dialog
 * they were given. The series-details action instead chooses between playing, a subscribe dialog
 * and a premium dialog from the premium status, the user's subscription flag and a preferences
 * value.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.cast.ui.EmbedPlayerHost;
import app.ads.SourceObserver;
import app.ads.DownloadQueue;
import app.ads.SerieDetailsDialogClickListener;
import dialogs.DialogUtils;
import app.ui.list.DownloadListAdapter;
import series.Episode;
import app.episodes.Episode3;
import app.episode.Episode2;
import app.favourites.AnimeListAdapter;
import app.favourites.ShowListAdapter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import models.AnimeItem;
import media.AnimeModel;
import media.MediaItem2;
import media.Show;
import app.ads3.DialogHelper;
import app.ads3.ViewUtils;

/**
 * Click listener shared by several screens; {@code action} selects what a click does.
 */
public final class DialogClickListener implements View.OnClickListener {
   /**
    * All four fields are set once by the constructor; what host, item and dialog hold depends on
    * action, and for actions 6 and 7 "dialog" is not a Dialog at all.
    */
   public final int action;
   public final Object dialog;
   public final Object host;
   public final Object item;

   /**
    * Argument order is action, host, item, dialog, but the fields are declared in a different
    * order.
    */
   public DialogClickListener(int action, Object host, Object item, Object dialog) {
      this.action = action;
      this.host = host;
      this.item = item;
      this.dialog = dialog;
   }

   /**
    * Form used by DialogHelper's info dialogs: 20 is the "subscribe now" button of the premium
    * dialog, 21 the "got it" button of the no-download dialog. The dialog's own context is used.
    */
   public DialogClickListener(Dialog dialog, int action) {
      this(action, dialog.getContext(), null, dialog);
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         StreamingSourceAdapter.StreamingSourceHolder holder = (StreamingSourceAdapter.StreamingSourceHolder)this.host;
         Episode episode = (Episode)this.item;
         Dialog dialog = (Dialog)this.dialog;
         StreamingSourceAdapter adapter = holder.outer;
         // Plays the first link of the episode; an empty link list makes get(0) throw
         // IndexOutOfBoundsException before the dialog is hidden.
         ViewUtils.playEpisode(adapter.context, ((Episode2)episode.getLinks().get(0)).getUrl(), episode, adapter.anime);
         // hide keeps the dialog object alive so it can be shown again, whereas the branches that
         // call dismiss release it.
         dialog.hide();
         break;
      }
      case 1: {
         SourceObserver detailsHost = (SourceObserver)this.host;
         Episode3 episode = (Episode3)this.item;
         Dialog dialog = (Dialog)this.dialog;
         String title = episode.getTitle();
         DownloadQueue.DetailsHandler.playEpisode(detailsHost.owner, episode, episode.getLink());
         dialog.hide();
         break;
      }
      case 2: {
         DownloadListAdapter.DownloadViewHolder holder = (DownloadListAdapter.DownloadViewHolder)this.host;
         String link = (String)this.item;
         Dialog dialog = (Dialog)this.dialog;
         DownloadListAdapter adapter = holder.outer;
         // Opens the chosen link using the adapter's movie and stream listener; the null and false
         // arguments are passed through unchanged.
         ViewUtils.openStreaming(adapter.context, link, adapter.movie, adapter.streamListener, null, false);
         dialog.dismiss();
         break;
      }
      case 3: {
         AnimeListAdapter.AnimeViewHolder holder = (AnimeListAdapter.AnimeViewHolder)this.host;
         AnimeItem anime = (AnimeItem)this.item;
         Dialog dialog = (Dialog)this.dialog;
         CompositeDisposable disposables = holder.outer.disposables;
         // The task object receives a selector (2 here, 3 for shows) with the holder and item, and
         // runs on the RxJava io scheduler rather than the UI thread.
         com.applovin.exoplayer2.a.o_2 task = new com.applovin.exoplayer2.a.o_2(2, holder, anime);
         Disposable disposable = (new CompletableFromAction(task)).subscribeOn(Schedulers.io()).subscribe();
         // Adding the subscription to the adapter's CompositeDisposable lets the adapter cancel
         // the task when it clears its disposables.
         disposables.add(disposable);
         dialog.dismiss();
         break;
      }
      case 4: {
         ShowListAdapter.ShowViewHolder holder = (ShowListAdapter.ShowViewHolder)this.host;
         Show show = (Show)this.item;
         Dialog dialog = (Dialog)this.dialog;
         CompositeDisposable subscriptions = holder.outer.subscriptions;
         com.applovin.exoplayer2.a.o_2 task = new com.applovin.exoplayer2.a.o_2(3, holder, show);
         Disposable disposable = (new CompletableFromAction(task)).subscribeOn(Schedulers.io()).subscribe();
         subscriptions.add(disposable);
         dialog.dismiss();
         break;
      }
      case 5: {
         EpisodeDetailsActivity activity = (EpisodeDetailsActivity)this.host;
         Episode3 episode = (Episode3)this.item;
         Dialog dialog = (Dialog)this.dialog;
         int requestId = EpisodeDetailsActivity.REQUEST_ID;
         // The episode's title is passed separately alongside the episode itself and the
         // activity's source.
         ViewUtils.openEpisodeDetails(activity, episode.getTitle(), episode, activity.source);
         dialog.hide();
         break;
      }
      case 6: {
         SerieDetailsActivity activity = (SerieDetailsActivity)this.host;
         MediaItem2 media = (MediaItem2)this.item;
         AnimeModel model = (AnimeModel)this.dialog;
         int requestId = SerieDetailsActivity.REQUEST_ID;
         // First rule: premium media (status 1) with a preferences value of 1 shows an ad, plays
         // and ends the click.
         if (media.getPremiumStatus() == 1) {
            if (androidx.appcompat.app.z_2.c(activity.preferences) == 1) {
               activity.adManager.showAd();
               activity.play(model, media);
               return;
            }
         }

         // Second rule: a subscribed user on non-premium media with a preferences value of 0 gets
         // a subscribe dialog instead of playback.
         if (activity.session.getUser().getSubscribed() == 1 && media.getPremiumStatus() != 1) {
            if (androidx.appcompat.app.z_2.c(activity.preferences) == 0) {
               Dialog subscribeDialog = new Dialog(activity);
               // Feature 1 is Window.FEATURE_NO_TITLE, and cancelable false means only the
               // dialog's buttons close it.
               subscribeDialog.requestWindowFeature(1);
               subscribeDialog.setContentView(R.layout.dialog_subscribe);
               subscribeDialog.setCancelable(false);
               Window window = subscribeDialog.getWindow();
               WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, window);
               android.support.v4.media.b_2.i(subscribeDialog, params);
               // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the
               // window fills the screen.
               params.gravity = 80;
               params.width = -1;
               params.height = -1;
               // The go-pro text routes through ClickRouter action 8 with this dialog, and the
               // watch-ads view gets a listener that carries the model, the media and the dialog.
               subscribeDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickRouter(8, activity, subscribeDialog));
               subscribeDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new SerieDetailsDialogClickListener(activity, model, media, subscribeDialog, 2));
               DialogUtils.setPosition(subscribeDialog, 17, subscribeDialog.findViewById(R.id.bt_close), params);
               return;
            }
         }

         // Third rule: an unsubscribed user on free media (status 0) plays directly.
         if (activity.session.getUser().getSubscribed() == 0 && media.getPremiumStatus() == 0) {
            activity.play(model, media);
            return;
         }

         // Last rule: play only if the preferences value is 1 and the media is free; otherwise
         // show the premium dialog. For example, premium status 1 with a preferences value of 0
         // fails every earlier rule and ends here in the premium dialog, while a subscribed user
         // with status 0 and value 1 plays here.
         if (androidx.appcompat.app.z_2.c(activity.preferences) == 1 && media.getPremiumStatus() == 0) {
            activity.play(model, media);
         } else {
            DialogHelper.showPremiumDialog(activity);
         }
         break;
      }
      case 7: {
         StreamingetailsActivity activity = (StreamingetailsActivity)this.host;
         // For this action item is the title and the dialog slot holds the stream id as a String.
         String name = (String)this.item;
         String streamId = (String)this.dialog;
         int requestId = StreamingetailsActivity.REQUEST_ID;
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         Bundle extras = new Bundle();
         StringBuilder text = new StringBuilder();
         StringBuilder seenOn = text.append("Seen  '").append(name).append("' on ");
         String appName = activity.appConfig.getSettings().getAppName();
         StringBuilder yet = seenOn.append(appName).append("  yet ?");
         String link = "https://share-app.example/streaming/" + streamId;
         StringBuilder install = yet.append(Uri.parse(link)).append(" -  Install the application via ");
         String downloadUrl = activity.appConfig.getSettings().getDownloadUrl();
         install = install.append(Uri.parse(downloadUrl));
         String shareText = install.toString();
         extras.putString("android.intent.extra.TEXT", shareText);
         intent.putExtras(extras);
         intent.setType("text/plain");
         // The intent is started directly, with no chooser wrapper.
         activity.startActivity(intent);
         break;
      }
      case 8: {
         StreamingetailsActivity activity = (StreamingetailsActivity)this.host;
         String link = (String)this.item;
         Dialog dialog = (Dialog)this.dialog;
         // Opens the details for the link with the activity's sources and session, then hides the
         // dialog.
         ViewUtils.openStreamingDetails(activity, link, activity.sources, activity.session);
         dialog.hide();
         break;
      }
      case 20: {
         // Subscribe now: opens Settings, where the subscription is offered, and closes the dialog.
         Dialog dialog = (Dialog)this.dialog;
         Context context = (Context)this.host;
         context.startActivity(new Intent(context, com.telsavo.ui.settings.SettingsActivity.class));
         dialog.dismiss();
         break;
      }
      case 21: {
         // Got it: only closes the dialog.
         ((Dialog)this.dialog).dismiss();
         break;
      }
      // Every other action is handled as the embed player download confirmation.
      default: {
         // In this branch host must be the embed player's cancel object, because its outer handler
         // supplies the context and the stream id.
         EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel cancel = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel)this.host;
         MediaItem2 media = (MediaItem2)this.item;
         Dialog dialog = (Dialog)this.dialog;
         EmbedPlayerHost.ConfirmHandler handler = cancel.outer;
         Context context = handler.outer.context;
         // Like action 0, this uses only the first stream link and throws if the media has none.
         String url = ((Episode2)media.getStreamLinks().get(0)).getUrl();
         ViewUtils.startDownload(context, media, handler.outer.streamId, url);
         dialog.hide();
      }
      }

   }
}
