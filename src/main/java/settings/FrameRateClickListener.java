/*
 * Handles two settings clicks by action code. Code 0 fetches subtitle languages from the API with
 * the stored token and hands the result to SubtitleListSubscriber, which shows a picker. Any other
 * value opens a picker of font sizes from 10f to 30f. The network call runs on the RxJava io
 * scheduler, and its result is delivered on the Android main thread.
 */
package settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.player.callbacks.ChoiceDialogClickListener;

import com.telsavo.R;
import com.telsavo.ui.settings.SettingsActivity;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FrameRateClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public FrameRateClickListener(SettingsActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0: {
                // subscribeOn(io) keeps the request off the UI thread. observeOn(mainThread) is
                // needed because the subscriber builds and shows an AlertDialog, which must happen
                // on the UI thread.
                settingsActivity.sessionState.logApi.getSubtitleLanguages(settingsActivity.sessionState.preferences.getSettings().getApiToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubtitleListSubscriber(settingsActivity));
                break;
            }
            default: {
                int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                ArrayList arrayList = new ArrayList();
                // Labels are shown exactly as written, suffix included; the list goes to the
                // choice listener, so index 0 means 10f and index 6 means 30f.
                arrayList.add("10f");
                arrayList.add("12f");
                arrayList.add("14f");
                arrayList.add("16f");
                arrayList.add("20f");
                arrayList.add("24f");
                arrayList.add("30f");
                String[] strArr = new String[arrayList.size()];
                for (int size = 0; size < arrayList.size(); size++) {
                    strArr[size] = String.valueOf(arrayList.get(size));
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(R.string.fonts_size);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setItems(strArr, new ChoiceDialogClickListener(2, settingsActivity, arrayList));
                dialogBuilder.show();
                break;
            }
        }
    }
}
