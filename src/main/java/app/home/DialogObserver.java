package app.home;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import reports.MovieDetailState;

/**
 * Result of a report sent from a details dialog (kind 3: the series details screen, extra the
 * dialog): a non-null state closes the dialog and confirms with a toast.
 */
public final class DialogObserver implements Observer<MovieDetailState> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onChanged(MovieDetailState state) {
        if (state != null) {
            ((Dialog) extra).dismiss();
            Toast.makeText(((Dialog) extra).getContext(), "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
