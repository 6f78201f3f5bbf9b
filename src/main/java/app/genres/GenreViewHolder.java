package app.genres;

import bindings.GenresBinding;

/** The genres screen's header as the filter shortcut reaches it (MultiClickListener kind 2 clicks its action button). */
public class GenreViewHolder {
    public final GenresBinding binding;

    public GenreViewHolder(GenresBinding binding) {
        this.binding = binding;
    }
}
