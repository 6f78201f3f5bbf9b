/*
 * Receives the subtitle language list that FrameRateClickListener requests and shows it as a list
 * dialog on the settings activity. Names are copied into an array by index. The original list goes
 * to the item listener along with this subscriber, so a tapped position maps back to the same
 * SubtitleLanguage.
 */
package settings;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import com.telsavo.ui.settings.SettingsActivity;

import java.util.List;

import app.ads2.OptionClickListener;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import subtitles.SubtitleLanguage;

public final class SubtitleListSubscriber implements Observer {

    public final SettingsActivity activity;

    public SubtitleListSubscriber(SettingsActivity settingsActivity) {
        super();
        this.activity = settingsActivity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
    }

    @Override
    public void onNext(Object obj) {
        List list = (List) obj;

        // The array has one slot per list element in the same order; an empty list yields a dialog
        // that shows only its title.
        String[] strArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String valueOf = String.valueOf(((SubtitleLanguage) list.get(i)).getName());
            strArr[i] = valueOf;
        }
        // The dialog is built on the activity, so onNext must run on the main thread, which the
        // caller's observeOn(mainThread) provides.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        dialogBuilder.setTitle(R.string.default_lang_substitles);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setItems(strArr, new OptionClickListener(1, this, list));
        dialogBuilder.show();
    }
}
