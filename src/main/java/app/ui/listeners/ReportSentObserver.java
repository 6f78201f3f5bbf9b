/*
 * RxJava Observer for a report request. On each emitted value it dismisses the report dialog and
 * shows a short report_sent toast using the holder's outer context. Errors, completion and
 * subscription are ignored, so on failure the dialog stays open and no message appears.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.telsavo.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ReportSentObserver implements Observer {
    public final StreamingSourceAdapter.StreamingSourceHolder owner;
    public final Dialog dialog;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @SuppressLint(value={"ClickableViewAccessibility"})
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onNext(@NotNull Object object) {
        this.dialog.dismiss();
        Toast.makeText(this.owner.outer.context, this.owner.outer.context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    /**
     * The dialog passed here is the one closed on success.
     */
    public ReportSentObserver(StreamingSourceAdapter.StreamingSourceHolder animeDetailsMenuCallback, Dialog dialog) {
        this.owner = animeDetailsMenuCallback;
        this.dialog = dialog;
    }
}
