package app.search;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import queue.CastQueueManager;
import app.cast.util.QueueItemBuilder;
import app.util.QueueIndexHelper;
import media.AnimeModel;
import media.MediaItem2;
import com.telsavo.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.paypal.pyplcheckout.common.instrumentation.PEnums;

import io.sentry.k2_2;
import io.sentry.o2_2;
import io.sentry.u1_2;
import io.sentry.u2_2;
import io.sentry.v2_2;

import java.util.ArrayList;
import java.util.Map;

/**
 * One class serves several callback interfaces. The meaning of first, second and third depends on
 * which callback runs, and each method casts them. The constructor must get objects that match the
 * callback they will be used for.
 */
public final class CallbackDispatcher implements PopupMenu.OnMenuItemClickListener,
        OnUserEarnedRewardListener, com.paypal.pyplcheckout.utils.DialogMaker.PositiveClickListener {

    public CallbackDispatcher(Object owner, Object slot2, Object slot3) {
        this.first = owner; this.second = slot2; this.third = slot3;
    }

    /**
     * Expects first, second and third as the casts below show. A null scope only logs at INFO
     * level.
     */
    public final void applyScopeSession(v2_2 scope) {
        u1_2 sc = (u1_2)first; k2_2 session = (k2_2)second; io.sentry.q_2 hint = (io.sentry.q_2)third;
        if (scope != null) {
            sc.getClass();
            u2_2 exceptions = session.v;
            boolean unhandled = false;
            if (exceptions != null) {
                loop: for (io.sentry.protocol.o_2 ex : (ArrayList<io.sentry.protocol.o_2>) exceptions.a) {
                    io.sentry.protocol.h_2 mech = ex.h;
                    // Only an explicit false for handled marks the event unhandled; null does not.
                    // The first such exception ends the scan.
                    if (mech != null) { Boolean handled = mech.f; if (handled != null && !handled) { unhandled = true; break loop; } }
                }
            }
            v2_2.b_2 status = unhandled ? v2_2.b_2.Crashed : null;
            // The flag passed on is true when the status is Crashed. It is also true when the
            // exception list is non-empty, so a handled exception still sets it.
            boolean isCrashed = v2_2.b_2.Crashed == status;
            if (!isCrashed) {
                u2_2 ex2 = session.v;
                isCrashed = ex2 != null && !ex2.a.isEmpty();
            }
            io.sentry.protocol.k_2 user = session.f;
            String userAgent = null;
            // The user-agent is passed only when the user's map holds that key; otherwise null is
            // passed.
            if (user != null) { Map<String, String> tags = user.h; if (tags != null && tags.containsKey("user-agent")) userAgent = session.f.h.get("user-agent"); }
            boolean ended = scope.c(status, userAgent, isCrashed);
            // The extra call runs only when scope.c returns true and the hint passes the
            // isInstance check.
            if (ended && io.sentry.hints.c_2.class.isInstance(io.sentry.util.c_2.b(hint))) scope.b(io.sentry.g_2.a());
        } else sc.a.getLogger().c(o2_2.INFO, "Session is null on scope.withSession");
    }

    @Override
    public final boolean onMenuItemClick(MenuItem mi) {
        // Here first is the click handler, second the MediaInfo and third the RemoteMediaClient.
        FavouritesAdapter.FavouritesClickHandler h = (FavouritesAdapter.FavouritesClickHandler)first;
        MediaInfo media = (MediaInfo)second; RemoteMediaClient client = (RemoteMediaClient)third;
        FavouritesAdapter a = h.adapter;
        CastQueueManager qm = CastQueueManager.getInstance(a.context);
        MediaQueueItem.Builder qb = new MediaQueueItem.Builder(media);
        // The new item autoplays and preloads 2 seconds before its turn.
        MediaQueueItem qi = qb.setAutoplay(true).setPreloadTime(2.0).build();
        MediaQueueItem[] qArr = new MediaQueueItem[]{qi};
        String tag = null;
        // With an active, non-empty queue, play-now and add-to-queue both reload the whole queue
        // with the item added, starting at index getSize(). Play-next returns false.
        if (qm.queueActive && qm.getSize() > 0) {
            if (mi.getItemId() == R.id.action_play_now || mi.getItemId() == R.id.action_add_to_queue)
                client.queueLoad(QueueItemBuilder.build(qm.queueItems, qi), qm.getSize(), 0, null);
            else return false;
        } else if (qm.getSize() == 0) client.queueLoad(qArr, 0, 0, null);
        else {
            // When the queue is not active but not empty, play-now inserts at the current index.
            // Play-next appends when the next index is the last one (size 5, next 4), and
            // otherwise inserts at the helper's index.
            int sz = qm.getCurrentIndex();
            if (mi.getItemId() == R.id.action_play_now) client.queueInsertAndPlayItem(qi, sz, null);
            else if (mi.getItemId() == R.id.action_play_next) {
                int next = qm.getNextIndex(sz);
                if (next == qm.getSize() - 1) client.queueAppendItem(qi, null);
                else client.queueInsertItems(qArr, QueueIndexHelper.getInsertIndex(next, 1, qm), null);
                tag = a.context.getString(R.string.queue_item_added_to_play_next);
            } else if (mi.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(qi, null); tag = a.context.getString(R.string.queue_item_added_to_queue);
            } else return false;
        }
        if (mi.getItemId() == R.id.action_play_now) {
            Intent ti = new Intent(a.context, com.telsavo.ui.player.cast.ExpandedControlsActivity.class);
            a.context.startActivity(ti);
        }
        // Only play-next and add-to-queue in the inactive-queue branch set a message, so play-now
        // never shows a toast.
        if (!android.text.TextUtils.isEmpty(tag)) android.widget.Toast.makeText(a.context, tag, android.widget.Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public final void onPositiveClick(com.paypal.pyplcheckout.utils.DialogMaker dm) {
        // Here first is the transition name, second the continue button and third the fallback
        // scenario.
        com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton pcb = (com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton)second;
        com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton.a((PEnums.TransitionName)first, pcb, (com.paypal.pyplcheckout.utils.PYPLCheckoutUtils.FallbackScenario)third, dm);
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        // Here first is the activity, second the anime and third the item to load and play.
        com.telsavo.ui.seriedetails.SerieDetailsActivity sdr = (com.telsavo.ui.seriedetails.SerieDetailsActivity)first;
        AnimeModel anime = (AnimeModel)second; MediaItem2 item = (MediaItem2)third;
        int defVal = com.telsavo.ui.seriedetails.SerieDetailsActivity.DEFAULT_INT;
        sdr.loadSourcesAndPlay(anime, item);
    }

    public final Object first; public final Object second; public final Object third;
}
