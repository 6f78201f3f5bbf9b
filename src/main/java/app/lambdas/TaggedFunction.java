/*
 * Treats the input as a list and returns a new list of only the rows that the view model's status
 * filter accepts, in their original order. The input list itself is not changed.
 */
package app.lambdas;

import java.util.ArrayList;
import java.util.List;

import app.downloadlist.DownloadListViewModel;
import app.model.DownloadEntry;
import io.reactivex.functions.Function;

/** Maps loaded values for the lists; kind 7: the stored downloads that pass the list's filter. */
public final class TaggedFunction implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public TaggedFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        DownloadListViewModel viewModel = (DownloadListViewModel) target;
        List<DownloadEntry> rows = new ArrayList<>();
        // A non-list input fails the cast; an empty list gives an empty result.
        for (Object row : (List<?>) value) {
            if (viewModel.filter.statusFilter.test(row)) {
                // Each row that passes the filter must be a DownloadEntry, or this cast throws.
                rows.add((DownloadEntry) row);
            }
        }
        return rows;
    }
}
