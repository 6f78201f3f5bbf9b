package lookups;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import com.telsavo.ui.viewmodels.MoviesListViewModel;

/** Maps the casters key ("allCasters") to the paged list of popular casters. */
public final class CastersLookup implements Function1<String, LiveData<Object>> {
    public final MoviesListViewModel viewModel;

    public CastersLookup(MoviesListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<Object> invoke(String key) {
        return (LiveData) viewModel.casterList();
    }
}
