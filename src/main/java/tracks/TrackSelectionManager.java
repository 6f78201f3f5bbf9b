package tracks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.MultiClickListener;
import app.ui.listeners.ClickDispatcher;

/**
 * Track picker: one TrackSelectionView per track type that has groups (video, audio, text). The
 * OK button hands the dialog to the click listener, which applies trackGroups to the player.
 */
public final class TrackSelectionManager extends DialogFragment {

    public static final ImmutableList<Integer> SUPPORTED_TRACK_TYPES =
            ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);
    public static final ImmutableList<Integer> trackTypes = SUPPORTED_TRACK_TYPES;

    public int titleId;
    public DialogInterface.OnClickListener clickListener;
    public DialogInterface.OnClickListener listener;
    public DialogInterface.OnDismissListener dismissListener;
    /** The tabs by track type, in the order they were added. */
    public final Map<Integer, TrackTab> trackTabs = new HashMap<>();
    public final Map<Integer, TrackTab> trackGroups = trackTabs;
    public final List<Integer> tabTypes = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null) {
            listener = clickListener;
        }
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        for (Integer type : tabTypes) {
            TrackTab tab = trackTabs.get(type);
            tab.disabled = tab.isDisabled;
            TrackSelectionView view = new TrackSelectionView(requireContext());
            view.setAllowAdaptiveSelections(tab.allowAdaptive);
            view.setAllowMultipleOverrides(tab.allowMultipleOverrides);
            view.init(tab.trackGroups, tab.isDisabled, tab.overrides, null, (isDisabled, overrides) -> {
                tab.isDisabled = tab.disabled = isDisabled;
                tab.overrides = overrides;
            });
            content.addView(view);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(content);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(titleId)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MultiClickListener(this, 5));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(this, 7));
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /** Disabled flag and overrides of one track type, as the OK listener applies them. */
    public static class TrackGroupState {
        public boolean disabled;
        public Map<TrackGroup, TrackSelectionOverride> overrides = new HashMap<>();
    }

    /** One tab: the groups of a track type and how they may be picked. */
    public static final class TrackTab extends TrackGroupState {
        public List<Tracks.Group> trackGroups = new ArrayList<>();
        public boolean isDisabled;
        public boolean allowAdaptive;
        public boolean allowMultipleOverrides;
    }

    /** Receives the player to which the picked tracks are applied. */
    public interface TrackSelectionListener {
    }
}
