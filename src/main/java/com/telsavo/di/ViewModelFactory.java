/*
 * Creates view models from providers taken from the dependency graph. It first looks up the
 * requested class exactly, then falls back to the first registered class that is a subtype of it.
 * If neither is found, it throws IllegalArgumentException.
 */
package com.telsavo.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates the app's view models from the providers of the dependency graph, one provider per
 * view model class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // When several registered classes extend the requested one, the map's iteration order
            // decides which provider is used.
            for (Map.Entry<Class<? extends ViewModel>, Provider<? extends ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // Each call to the provider gives its instance, which is cast to the requested type
        // because its key is that class or a subtype of it.
        return (T) creator.get();
    }
}
