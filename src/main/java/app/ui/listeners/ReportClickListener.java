package app.ui.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsavo.R;

import app.ads.EpisodeAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/** "Send" of an episode's report dialog (kind 4): posts the report, then closes and confirms. */
public final class ReportClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object input;
    public final Object title;
    public final KeyEvent.Callback dialog;
    public final int kind;

    public ReportClickListener(Object owner, Object input, Object title, KeyEvent.Callback dialog, int kind) {
        this.owner = owner;
        this.input = input;
        this.title = title;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 4) {
            return;
        }
        EpisodeAdapter adapter = ((EpisodeAdapter.EpisodeViewHolder) owner).adapter;
        Dialog reportDialog = (Dialog) dialog;
        String message = ((EditText) input).getText().toString();
        adapter.repository.api.sendReport(adapter.progressTracker.getAuthInfo().getToken(), (String) title, message)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    reportDialog.dismiss();
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
                }, Functions.emptyConsumer());
    }
}
