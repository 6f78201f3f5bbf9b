package app.home;

import android.app.Activity;
import android.view.View;

/** Screen-level button of a details screen; kind 6 is its back button (leaves the screen). */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
