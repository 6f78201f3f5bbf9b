/*
 * Fills the player's genres spinner from an Rx genre response, or shows a toast when the list is
 * empty; errors are ignored.
 */
package app.player.callbacks;

import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EpisodeSelectedListener;
import genres.Genre;
import ia.GenreResponse;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class GenresObserver implements Observer {
    public final EasyPlexMainPlayer player;

    public GenresObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        List<Genre> list = ((GenreResponse) obj).getGenres();

        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        if (!list.isEmpty()) {
            easyPlexMainPlayer.binding.genresSpinner.setItem( list);
            // Reselects the index stored in selectedSeasonPosition, the same field
            // StreamWebCastListener writes on each season choice.
            easyPlexMainPlayer.binding.genresSpinner.setSelection(easyPlexMainPlayer.selectedSeasonPosition);
            // The listener is set after setSelection and receives this observer.
            easyPlexMainPlayer.binding.genresSpinner.setOnItemSelectedListener(new EpisodeSelectedListener(this));
            return;
        }
        // Reached only for an empty list; the spinner keeps its old items.
        Toast.makeText(easyPlexMainPlayer, easyPlexMainPlayer.getString(R.string.genres_list_is_empty), 0).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }
}
