package app.ads;

/** The slider page a quality list was opened from (ChoiceClickListener kind 2). */
public final class MovieLinkCallback extends MovieAdapter.MovieViewHolder.MovieHostCallback {
    public final MovieAdapter.MovieViewHolder holder;

    public MovieLinkCallback(MovieAdapter.MovieViewHolder holder) {
        super(holder);
        this.holder = holder;
    }
}
