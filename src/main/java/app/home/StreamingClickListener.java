/*
 * Handles clicks on the details screen; the type given at construction selects the action. Type 0
 * opens a full-screen dialog listing streaming entries. Type 1 starts SplashActivity. Type 2 opens
 * the configured website URL. Any other value opens the configured channel URL. The link cases
 * fall back to a resource link when no URL is set. The dialog sets the fragment's
 * StreamingGenresViewModel listType to "streaming" and observes a switchMap over it built with
 * StreamingSwitchFunction type 1. ListBindingObserver then binds the results to the dialog's
 * RecyclerView.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.splash.SplashActivity;
import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

import app.ui.listeners.CloseDialogClickListener;

import streaming.StreamingSwitchFunction;

import dialogs.DialogUtils;

public final class StreamingClickListener implements View.OnClickListener {
    public final int type;
    public final DetailsFragment fragment;

    public StreamingClickListener(DetailsFragment detailsFragment, int i) {
        this.type = i;
        this.fragment = detailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DetailsFragment detailsFragment = this.fragment;
        switch (i) {
            case 0: {
                int classInit = DetailsFragment.CLASS_INIT;
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the click is handled.
                Dialog dialog = new Dialog(detailsFragment.requireActivity());
                Window window = androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false);
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, window);
                android.support.v4.media.b_2.i(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog is anchored
                // at the bottom and fills the screen once the attributes are set on its window.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(detailsFragment.requireActivity().getString(R.string.streaming_home));
                // The value is set before observation starts. LiveData keeps it, so the switchMap
                // maps "streaming" as soon as the observer becomes active.
                detailsFragment.streamingGenresViewModel.listType.setValue("streaming");
                StreamingGenresViewModel streamingGenresViewModel = detailsFragment.streamingGenresViewModel;
                // Each click registers another observer tied to the fragment's view lifecycle.
                // These observers outlive the dialog until the fragment's view is destroyed.
                Transformations.switchMap(streamingGenresViewModel.listType, new StreamingSwitchFunction(streamingGenresViewModel, 1)).observe(detailsFragment.getViewLifecycleOwner(), new ListBindingObserver(detailsFragment, recyclerView, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 1: {
                int classInit = DetailsFragment.CLASS_INIT;
                // An explicit intent targets SplashActivity inside the app, started from the
                // fragment.
                detailsFragment.startActivity(new Intent(detailsFragment.requireActivity(), SplashActivity.class));
                return;
            }
            case 2:
                // This check uses isEmpty without trim, so a website URL made only of spaces is
                // passed to Uri.parse as is.
                if (detailsFragment.adConfigHolder.getConfig().getWebsiteUrl() == null || detailsFragment.adConfigHolder.getConfig().getWebsiteUrl().isEmpty()) {
                    detailsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(detailsFragment.getString(R.string.yobex))));
                    return;
                } else {
                    detailsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(detailsFragment.adConfigHolder.getConfig().getWebsiteUrl())));
                    return;
                }
            default:
                // Here the channel URL is trimmed before the emptiness test, so whitespace-only
                // values fall back to the resource link.
                if (detailsFragment.adConfigHolder.getConfig().getChannelUrl() == null || detailsFragment.adConfigHolder.getConfig().getChannelUrl().trim().isEmpty()) {
                    detailsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(detailsFragment.getString(R.string.yobex))));
                } else {
                    // A configured channel URL is launched from the activity, while the fallback
                    // is launched from the fragment.
                    detailsFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(detailsFragment.adConfigHolder.getConfig().getChannelUrl())));
                }
                return;
        }
    }
}
