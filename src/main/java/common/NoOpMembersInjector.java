package common;

import dagger.android.AndroidInjector;

/**
 * Injector of a class without injected fields.
 */
public final class NoOpMembersInjector implements AndroidInjector<Object> {
    @Override
    public void inject(Object instance) {
    }
}
