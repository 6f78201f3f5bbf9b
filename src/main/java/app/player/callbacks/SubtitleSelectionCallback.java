/*
 * An RxJava observer that turns a fetched subtitle list into a selection dialog. onNext keeps
 * entries that have a URL, a format of exactly "srt", a default flag of "1" and a non-null
 * encoding, and lists their labels. A tap goes to PlayerDialogClickListener2 with kind 1, this
 * callback and the filtered list. Unlike SrtSelectionCallback, it does not check whether an entry
 * was already collected. An error shows a toast.
 */
package app.player.callbacks;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import app.subtitles.SubtitleFile;

public final class SubtitleSelectionCallback implements Observer {
    public final EasyPlexMainPlayer player;

    @Override
    public final void onNext(Object o) {
        List subList_ = (List) o;
        List _subList = null;
        _subList = new ArrayList<SubtitleFile>();
        // Each element is cast to SubtitleFile, so an emission holding other types throws
        // ClassCastException here.
        for (SubtitleFile pojo : (List<SubtitleFile>) subList_) {
            if (pojo.getUrl() != null &&
                    pojo.getFormat() != null &&
                    !pojo.getFormat().isEmpty() &&
                    pojo.getFormat().equals("srt")) {

                if (pojo.getDefaultFlag() != null &&
                        pojo.getDefaultFlag().equals("1") && pojo.getEncoding() != null) {
                    _subList.add(new SubtitleFile(pojo.getId(), pojo.getLanguage(), pojo.getLabel(), pojo.getUrl()));
                    _subList.add(pojo);
                }
            }
        }
        List subList = _subList;
        final String[] subsLabel = new String[subList.size()];
        // Row order follows subList, so the tapped index selects the matching entry.
        for (int i = 0; i < subList.size(); ++i) {
            subsLabel[i] = ((SubtitleFile) subList.get(i)).getLabel();
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        builder.setItems(subsLabel, new PlayerDialogClickListener2(1, this, subList));
        builder.show();
    }

    public SubtitleSelectionCallback(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable e) {


        // Every error shows this same subtitles-empty message, whatever its cause.
        Toast.makeText(player, R.string.substitles_empty, Toast.LENGTH_SHORT).show();
    }
}
