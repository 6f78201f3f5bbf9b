package browse;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem2;

/**
 * Opens a details screen with the media a details request answered; the context comes from the
 * row (a view holder) or screen that asked.
 */
public class DetailsOpener implements Observer<MediaItem2> {
    public final Object owner;
    public final Class<?> screen;

    public DetailsOpener(Object owner, Class<?> screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public void onNext(MediaItem2 media) {
        Context context = owner instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) owner).itemView.getContext() : (Context) owner;
        context.startActivity(new Intent(context, screen).putExtra("movie", media));
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
