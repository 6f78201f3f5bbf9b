/*
 * Dispatches one click to one of seven branches chosen by kind, casting the three untyped fields
 * to different classes in each branch. The caller of the four-argument constructor decides what
 * each field holds, and a mismatch only fails with ClassCastException when the view is clicked.
 * The branches do the following: start anime playback behind a tier, ads-mode and billing check;
 * play or open a chosen episode or stream link; submit comment text; open an upcoming title's
 * link; or run background work on the io scheduler. Dialog-driven branches hide or dismiss their
 * dialog after starting the action.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.home.DetailsFragment;
import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import upcoming.Upcoming;
import io.reactivex.disposables.CompositeDisposable;
import media.AnimeModel;
import media.MediaItem2;
import io.reactivex.schedulers.Schedulers;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import dialogs.DialogUtils;
import upcoming.ui.UpcomingAdapter;

public final class ActionClickListener6 implements View.OnClickListener {
   public final Object data;
   /**
    * Despite its name this holds the third object, which for the kind 6 constructor is the
    * AnimeModel, while the Dialog goes into data.
    */
   public final Object dialog;
   public final int kind;
   public final Object target;

   public ActionClickListener6(int kind, Object target, Object data, Object dialog) {
      this.kind = kind;
      this.target = target;
      this.data = data;
      this.dialog = dialog;
   }

   /**
    * Fixes kind to 6, which falls to the default branch; the anime is stored in dialog and the
    * dialog in data, matching how that branch reads third as AnimeModel and second as Dialog.
    */
   public ActionClickListener6(EmbedPlayerHost.ConfirmHandler target, AnimeModel anime, Dialog dialog) {
      this.kind = 6;
      this.target = target;
      this.dialog = anime;
      this.data = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Copied into locals once so every branch casts the same three references.
      int kind = this.kind;
      Object third = this.dialog;
      Object second = this.data;
      Object first = this.target;
      switch (kind) {
         case 0: {
            AnimeDetailsActivity activity = (AnimeDetailsActivity) first;
            MediaItem2 media = (MediaItem2) second;
            AnimeModel anime = (AnimeModel) third;
            // Trace of the chain: tier 1 with z_2.c returning 1 shows ads and plays. Tier 0 with
            // ads mode 1 and z_2.c returning 0 opens the subscribe dialog. Tier 0 plays when ads
            // mode is 0 or z_2.c returns 1. Tier 1 with z_2.c returning 0 matches no play branch
            // and lands on the premium dialog.
            if (media.getTier() == 1 && androidx.appcompat.app.z_2.c(activity.billingClient) == 1) {
               activity.adsController.showAds();
               activity.startPlayer(anime, media);
            } else if (activity.settingsProvider.getSettings().getAdsMode() == 1 && media.getTier() != 1
               && androidx.appcompat.app.z_2.c(activity.billingClient) == 0) {
               // Offer a subscription or an ad before playing
               Dialog dialog = new Dialog(activity);
               // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView
               // or the window throws.
               dialog.requestWindowFeature(1);
               dialog.setContentView(R.layout.dialog_subscribe);
               // Back presses and outside taps do not close it, so the close button wired below is
               // the explicit way out.
               dialog.setCancelable(false);
               WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, dialog.getWindow());
               android.support.v4.media.b_2.i(dialog, params);
               // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window
               // anchored at the bottom.
               params.gravity = 80;
               params.width = -1;
               params.height = -1;
               dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickActionListener(1, activity, dialog));
               // The watch-ad listener receives the same activity, anime and media this branch
               // would play, with kind 0.
               dialog.findViewById(R.id.view_watch_ads_to_play)
                  .setOnClickListener(new DialogActionClickListener2((Object) activity, (Object) anime, (Object) media,
                     (KeyEvent.Callback) dialog, 0));
               dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 0));
               dialog.show();
               // Attributes are applied after show, once the window is attached, so the full-size
               // bottom layout takes effect.
               dialog.getWindow().setAttributes(params);
            } else if (activity.settingsProvider.getSettings().getAdsMode() == 0 && media.getTier() == 0) {
               activity.startPlayer(anime, media);
            } else if (androidx.appcompat.app.z_2.c(activity.billingClient) == 1 && media.getTier() == 0) {
               activity.startPlayer(anime, media);
            } else {
               DialogHelper.showPremiumDialog(activity);
            }
            break;
         }
         case 1: {
            StreamingSourceAdapter.StreamingSourceHolder callback = (StreamingSourceAdapter.StreamingSourceHolder) first;
            Episode episode = (Episode) second;
            Dialog dialog = (Dialog) third;
            StreamingSourceAdapter panel = callback.outer;
            // Always plays the first link, so an episode with no links throws
            // IndexOutOfBoundsException here and the dialog stays visible.
            ViewUtils.playWithSource(panel.context, ((Episode2) episode.getLinks().get(0)).getUrl(), episode, panel.settingsRepo);
            dialog.hide();
            break;
         }
         case 2: {
            DetailsFragment fragment = (DetailsFragment) first;
            EditText editText = (EditText) second;
            Dialog dialog = (Dialog) third;
            editText.getText();
            if (editText.getText() != null) {
               String name = fragment.authManager.getUser().getName();
               String email = fragment.authManager.getUser().getEmail();
               // The display name is preferred, the email is the fallback, and the literal User is
               // used when both are empty; TextUtils.isEmpty treats null as empty.
               if (!TextUtils.isEmpty(name)) {
                  fragment.commentViewModel.loadSuggestions(name, editText.getText().toString());
               } else if (!TextUtils.isEmpty(email)) {
                  fragment.commentViewModel.loadSuggestions(email, editText.getText().toString());
               } else {
                  fragment.commentViewModel.loadSuggestions("User", editText.getText().toString());
               }

               // The observer is bound to the host activity's lifecycle rather than the
               // fragment's, and it receives the dialog along with the fragment.
               fragment.commentViewModel.suggestions.observe(fragment.requireActivity(), new SwitchObserver(3, fragment, dialog));
            }
            break;
         }
         case 3: {
            EpisodeDetailsActivity activity = (EpisodeDetailsActivity) first;
            Episode3 episode = (Episode3) second;
            Dialog dialog = (Dialog) third;
            activity.openEpisode(episode, episode.getTitle());
            dialog.hide();
            break;
         }
         case 4: {
            StreamingetailsActivity activity = (StreamingetailsActivity) first;
            String url = (String) second;
            Dialog dialog = (Dialog) third;
            ViewUtils.openStreamLink(activity, url, activity.streamSource, activity.title);
            dialog.hide();
            break;
         }
         case 5: {
            UpcomingAdapter.UpcomingViewHolder holder = (UpcomingAdapter.UpcomingViewHolder) first;
            Upcoming comment = (Upcoming) second;
            Context context = (Context) third;
            // A null or empty URL shows the no-stream dialog instead; otherwise the URL is passed
            // twice, as the link and as the final argument.
            if (comment.getUrl() != null && !comment.getUrl().isEmpty()) {
               ViewUtils.openUpcomingLink(
                  context, comment.getUrl(), comment.getName(), comment.getText(), holder.outer.imageLoaderFactory, comment.getUrl()
               );
            } else {
               DialogHelper.showNoStreamDialog(context);
            }
            break;
         }
         default: {
            EmbedPlayerHost.ConfirmHandler handler = (EmbedPlayerHost.ConfirmHandler) first;
            AnimeModel anime = (AnimeModel) third;
            Dialog dialog = (Dialog) second;
            CompositeDisposable disposables = handler.outer.disposables;
            // The work is wrapped in p_2 with code 8, the handler and the anime, then run through
            // Completable.fromAction on the io scheduler so it stays off the main thread.
            com.applovin.exoplayer2.a.p_2 action = new com.applovin.exoplayer2.a.p_2(8, handler, anime);
            // The subscription goes into the host's CompositeDisposable, so disposing that
            // container also disposes this work.
            disposables.add(
               io.reactivex.Completable.fromAction(action)
                  .subscribeOn(Schedulers.io())
                  .subscribe()
            );
            // The dialog closes immediately, without waiting for the background action to finish.
            dialog.dismiss();
         }
      }
   }
}
