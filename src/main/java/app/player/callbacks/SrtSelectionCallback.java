/*
 * An RxJava observer that turns a fetched subtitle list into a selection dialog. onNext keeps
 * entries that have a URL, a format of exactly "srt", a default flag of "1" and a non-null
 * encoding, skipping any entry already collected, and lists their labels. A tap goes to
 * PlayerDialogClickListener kind 0 with this callback and the filtered list. Subscribe, completion
 * and error are ignored, so a failed fetch shows nothing.
 */
package app.player.callbacks;

import android.annotation.SuppressLint;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import app.subtitles.SubtitleFile;

public final class SrtSelectionCallback implements Observer {
    public final EasyPlexMainPlayer player;
    /** The player, as the context the subtitle download callback unpacks into. */
    public final EasyPlexMainPlayer context;

    public SrtSelectionCallback(EasyPlexMainPlayer player) {
        this.player = player;
        this.context = player;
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

    }

    @Override
    public final void onNext(Object o) {
        // The emission must be a List of SubtitleFile, because the loop casts each element and
        // throws ClassCastException on any other type.
        List subList_ = (List) o;
        List _subList = null;
        _subList = new ArrayList<SubtitleFile>();

        for (SubtitleFile pojo : (List<SubtitleFile>) subList_) {
            // contains relies on SubtitleFile.equals to decide what counts as already collected.
            // The format match is case-sensitive, so an entry with format "SRT" is rejected.
            if (!_subList.contains(pojo) &&
                    pojo.getUrl() != null &&
                    pojo.getFormat() != null &&
                    !pojo.getFormat().isEmpty() &&
                    Objects.equals(pojo.getFormat(), "srt")) {

                if (pojo.getDefaultFlag() != null &&
                        pojo.getDefaultFlag().equals("1") && pojo.getEncoding() != null) {
                    _subList.add(new SubtitleFile(pojo.getId(), pojo.getLanguage(), pojo.getLabel(), pojo.getUrl()));
                    _subList.add(pojo);
                }
            }
        }
        List subList = _subList;
        // Labels are taken in list order, so dialog row i maps to index i of subList, which is the
        // index the click listener receives.
        final String[] subsLabel = new String[subList.size()];
        for (int i = 0; i < subList.size(); ++i) {
            subsLabel[i] = ((SubtitleFile) subList.get(i)).getLabel();
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        builder.setItems(subsLabel, new PlayerDialogClickListener(0, this, subList));
        builder.show();

    }
}
