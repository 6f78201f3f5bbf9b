package bc;

import androidx.fragment.app.Fragment;

/** The settings screen that asks about battery optimisation (custom_battery_dialog). */
public abstract class BatteryFragment extends Fragment {

    /** The user declined in the battery dialog. */
    public abstract void onNegativeClick();
}
