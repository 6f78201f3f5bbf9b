/*
 * Builds the injector for a SplashActivity. create casts the instance, which throws
 * ClassCastException for other types, then returns a new SplashMembersInjector over this
 * component.
 */
package app.di;

import com.telsavo.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public final class SplashInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SplashInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((SplashActivity) instance).getClass();
        return new SplashMembersInjector(component);
    }
}
