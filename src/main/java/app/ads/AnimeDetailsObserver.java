/*
 * Opens a details screen for each media item delivered by an RxJava stream, and as a long-press
 * listener shows the card's title in a toast. onNext casts each emitted value to MediaItem2 and
 * starts AnimeDetailsActivity from the holder's item view context with the item under the "movie"
 * extra. The subscribe, error and completion callbacks do nothing.
 */
package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import media.AnimeModel;
import media.MediaItem2;

import org.jetbrains.annotations.NotNull;

public final class AnimeDetailsObserver implements io.reactivex.Observer, View.OnLongClickListener {

    public final RecyclerView.ViewHolder host;
    /**
     * Set only by the three-argument constructor; onLongClick needs that constructor because item
     * is otherwise null.
     */
    public MediaItem2 item;


    public AnimeDetailsObserver(RecyclerView.ViewHolder host) {
        this.host = host;
    }

    /** As the long-press listener of a card: shows the title. */
    public AnimeDetailsObserver(RecyclerView.ViewHolder host, MediaItem2 item, int kind) {
        this.host = host;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        // String concatenation turns a null title into the text "null".
        Toast.makeText(view.getContext(), "" + item.getTitle(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object item) {
        // A value of any other type throws ClassCastException.
        MediaItem2 anime = (MediaItem2) item;
        Intent intent = new Intent(host.itemView.getContext(), AnimeDetailsActivity.class);
        intent.putExtra("movie", anime);
        host.itemView.getContext().startActivity(intent);
    }

    /**
     * Stream errors are swallowed, and no screen opens.
     */
    @Override
    public final void onError(@NotNull Throwable error) {

    }

    @Override
    public final void onComplete() {

    }


}
