/*
 * One click listener shared by several screens, with kind choosing the action and target's
 * expected type. Most branches forward the click by calling performClick on another button of the
 * target's binding, so that button's own listener does the work. One branch starts sign-in and one
 * shows a dialog.
 */
package com.appodeal.ads;

import android.content.Intent;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.settings.SettingsActivity;

import app.ads3.DialogHelper;
import app.genres.GenresFragment;
import app.genres.GenresFragment2;
import app.home.SubscriptionStatusSubscriber;

/**
 * Click dispatcher (kind picks the action): 3 signed-out account button opens sign-in, 4/6/7/10
 * genre buttons open the genre picker, 12 episode download from the mini player dialog, 13
 * the settings' "My subscription" opens the plans, as the settings' "Plans" does.
 */
public final class c6_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c6_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target is cast per case, so a kind paired with the wrong target type throws
        // ClassCastException on click.
        switch (kind) {
            case 3: {
                // The fragment both starts LoginActivity and supplies its context via
                // requireActivity, which throws if the fragment is detached.
                SubscriptionStatusSubscriber subscriber = (SubscriptionStatusSubscriber) target;
                subscriber.fragment.startActivity(new Intent(subscriber.fragment.requireActivity(), LoginActivity.class));
                return;
            }
            // Kinds 4 and 6 share the GenresFragment type but press different buttons: filter
            // versus genres spinner.
            case 4:
                ((GenresFragment) target).binding.filterButton.performClick();
                return;
            case 6:
                ((GenresFragment) target).binding.genresSpinner.performClick();
                return;
            case 7:
                ((GenresFragment2) target).binding.d.performClick();
                return;
            case 10:
                ((EasyPlexMainPlayer) target).binding.genresButton.performClick();
                return;
            case 12:
                // Ignores target entirely and uses the clicked view's context for the dialog text
                // and display.
                DialogHelper.showNoDownloadDialog(view.getContext(), view.getContext().getString(R.string.download_disabled));
                return;
            // Every unlisted kind, 13 included, presses the settings link button, so target must
            // then be a SettingsActivity.
            default:
                ((SettingsActivity) target).binding.linkButton.performClick();
        }
    }
}
