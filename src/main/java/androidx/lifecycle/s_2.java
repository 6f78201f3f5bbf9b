/*
 * Declares a source of a default view-model factory and default creation extras.
 */
package androidx.lifecycle;

import org.jetbrains.annotations.NotNull;

import extras.CreationArgs;

public interface s_2 {

    @NotNull
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();

    @NotNull
    CreationArgs getDefaultViewModelCreationExtras();
}
