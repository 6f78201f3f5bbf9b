/*
 * Turns home-screen LiveData values into UI, picked by mode. Mode 0 is the observer
 * HomeClickListener registers on the plans data. Each value opens a full-screen dialog at the
 * bottom with the subscription plans in a horizontal list, so every emission opens a new dialog.
 * Mode 1 fills the this-week row and toggles its visibility by item count. Other modes load the
 * media list into the media row adapter.
 */
package app.home;

import android.app.Dialog;
import android.support.v4.media.b_2;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.e_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.MediaListAdapter;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.model.HomeResponse;
import media.MediaItem2;
import app.subscription.SubscriptionPlan;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.MediaRowAdapter;
import dialogs.DialogUtils;
import plans.PlansAdapter;
import config.AdConfigHolder;

import com.telsavo.R;

import java.util.List;

public final class PlansDialogObserver implements Observer<Object> {
    public final int mode;
    public final DetailsFragment fragment;

    public PlansDialogObserver(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                HomeResponse homeResponse = (HomeResponse) obj;
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.dialog_plans_display, true));
                b_2.i(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_plans);
                // A fresh PlansAdapter is created for each dialog, so each dialog owns its own
                // list and config.
                PlansAdapter adapter3 = new PlansAdapter();
                // Horizontal and not reversed, so plans scroll side by side in the order the
                // response gives them.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new SpacingItemDecoration(1,
                        ViewUtils.getSpacing(fragment.requireActivity(), 0)));
                recyclerView.setAdapter(adapter3);
                List<SubscriptionPlan> plans = homeResponse.getPlans();
                AdConfigHolder adConfigHolder = fragment.adConfig;
                // Both the plans and the ad config are set before notifyDataSetChanged so the
                // first bind sees both.
                adapter3.items = (plans);
                adapter3.adConfig = (adConfigHolder);
                adapter3.notifyDataSetChanged();
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 3));
                dialog.show();
                // Attributes are applied after show so the bottom gravity and full-screen size
                // take effect on the shown window.
                dialog.getWindow().setAttributes(layoutParams);
                return;
            case 1:
                HomeResponse homeResponse2 = (HomeResponse) obj;
                MediaListAdapter movieAdapter2 = fragment.mediaAdapter;
                List<MediaItem2> list2 =
                        (List<MediaItem2>) ((List<MediaItem2>) (homeResponse2.getThisweek()));
                FragmentActivity activity2 = fragment.requireActivity();
                movieAdapter2.items = (list2);
                movieAdapter2.context = (activity2);
                movieAdapter2.notifyDataSetChanged();
                // An empty this-week list hides its header and list. Any items show both again.
                if (fragment.mediaAdapter.getItemCount() == 0) {
                    fragment.binding.thisWeekHeader.setVisibility(View.GONE);
                    fragment.binding.thisWeekList.setVisibility(View.GONE);
                } else {
                    fragment.binding.thisWeekList.setVisibility(View.VISIBLE);
                    fragment.binding.thisWeekHeader.setVisibility(View.VISIBLE);
                }
                return;
            default:
                HomeResponse homeResponse22 = (HomeResponse) obj;
                MediaRowAdapter mediaRowAdapter = fragment.mediaRowAdapter;
                List<MediaItem2> list3 =
                        (List<MediaItem2>) ((List<MediaItem2>) (homeResponse22.getMediaList()));
                FragmentActivity activity3 = fragment.requireActivity();
                // The media row is refreshed with no visibility change, even for an empty list.
                mediaRowAdapter.items = (list3);
                mediaRowAdapter.context = (activity3);
                mediaRowAdapter.notifyDataSetChanged();
                return;
        }
    }
}
