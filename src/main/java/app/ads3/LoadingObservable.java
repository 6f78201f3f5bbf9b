/*
 * A data-binding holder with one observable Boolean flag, isLoading, which starts as false.
 */
package app.ads3;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class LoadingObservable extends BaseObservable {
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
}
