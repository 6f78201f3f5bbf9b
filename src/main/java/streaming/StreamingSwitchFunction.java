/*
 * Serves as a switch-map function: each key it receives goes to the view model's pagedList, and
 * the result is returned as LiveData of Object.
 */
package streaming;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

/** Maps a list key ("streaming") to the paged list of live channels. */
public final class StreamingSwitchFunction implements Function1<String, LiveData<Object>> {
    public final StreamingGenresViewModel viewModel;
    public final int kind;

    public StreamingSwitchFunction(StreamingGenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<Object> invoke(String key) {
        // The raw cast drops the element type. A wrong element type therefore shows up only where
        // the values are used, not here.
        return (LiveData) viewModel.pagedList(key);
    }
}
