/*
 * Opens the anime details screen for each media item an RxJava stream emits. The context comes
 * from the owner chain of the handler passed in. Only onNext acts; completion, errors and the
 * subscription handle are ignored.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class AnimeDetailsOpenObserver implements Observer {
    public final DownloadQueue.DetailsHandler owner;

    public AnimeDetailsOpenObserver(DownloadQueue.DetailsHandler owner){
        this.owner = owner;
    }

    @Override
    public void onNext(@NotNull Object value) {
        // The cast throws ClassCastException if the stream emits anything other than a MediaItem2.
        MediaItem2 mediaItem = (MediaItem2) value;
        Intent intent = new Intent(owner.owner.context, AnimeDetailsActivity.class);
        // The item goes in under the extra key "movie", so MediaItem2 must be Parcelable or
        // Serializable for this putExtra call to compile.
        intent.putExtra("movie", mediaItem);
        owner.owner.context.startActivity(intent);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {

    }
}
