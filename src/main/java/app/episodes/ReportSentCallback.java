/*
 * Closes a report dialog for an episode row and toasts a confirmation once the report response
 * arrives. Errors, subscription and completion are ignored, so a failed report leaves the dialog
 * open with no message.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.telsavo.R;

import reports.MovieDetailState;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ReportSentCallback implements Observer {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Dialog dialog;

    public ReportSentCallback(EpisodeAdapter.EpisodeViewHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(@NotNull Object o) {
        MovieDetailState result = (MovieDetailState) o;
        dialog.dismiss();
        // The confirmation text is resolved through the adapter's context, which the row reaches
        // through its adapter.
        Toast.makeText(holder.adapter.context, holder.adapter.context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {}

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable e) {}

    @Override
    public final void onComplete() {
    }
}
