package app.genres;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import com.telsavo.ui.viewmodels.GenresViewModel;

/** Maps the picked genre id to the paged list of that genre's titles. */
public final class GenreSwitchMapper implements Function1<String, LiveData<Object>> {
    public final GenresViewModel viewModel;
    public final int kind;

    public GenreSwitchMapper(GenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<Object> invoke(String genreId) {
        return (LiveData) viewModel.genreList(genreId);
    }
}
