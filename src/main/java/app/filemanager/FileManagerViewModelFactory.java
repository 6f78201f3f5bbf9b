/*
 * Builds a FileManagerState from the context, options and initial path stored in its constructor.
 * Each create call makes a new state object, while ViewModelProvider decides whether an existing
 * one is reused.
 */
package app.filemanager;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FileManagerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FileManagerOptions options;
    public final String initialPath;
    public final Context context;

    public FileManagerViewModelFactory(Context context, FileManagerOptions options, String initialPath) {
        this.context = context;
        this.options = options;
        this.initialPath = initialPath;
    }
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, which then receive a
        // FileManagerState.
        if (modelClass.isAssignableFrom(FileManagerState.class)) {
            return (T) new FileManagerState(context, options, initialPath);
        }
        // Any class that FileManagerState cannot be assigned to is rejected with
        // IllegalArgumentException.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
