/*
 * Builds the app's dependency graph and wires it into the running application. It stores the
 * component's injector and ad config on the application. It then registers activity lifecycle
 * callbacks whose only working hook, onActivityCreated, injects qualifying activities and attaches
 * fragment injection callbacks to their support fragment manager. The other lifecycle hooks do
 * nothing.
 */
package com.telsavo.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telsavo.EasyPlexApp;

import app.di.AppComponent;

import fragments.FragmentInjectionCallbacks;

import dagger.android.HasAndroidInjector;

import modules.AppModule;

import org.jetbrains.annotations.NotNull;

import dagger.android.AndroidInjection;

public class AppInjector {
    /**
     * Private, so the class is used only through its static method.
     */
    private AppInjector() {
    }

    /**
     * Builds the AppComponent (once, from EasyPlexApp.onCreate), fills the app's injector and
     * ad-config fields, and registers the activity lifecycle callback.
     */
    public static void inject(final EasyPlexApp application) {
        AppComponent appComponent = new AppComponent(new AppModule(), application);
        SharedPreferences preferences = appComponent.preferencesProvider.get();
        // This injector must be stored before any activity is created, because Dagger's
        // AndroidInjection.inject looks the injector up through the Application's androidInjector.
        application.dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector();
        application.appComponent = appComponent.adConfigHolderProvider.get();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
               activity.getFragmentManager();

               if (activity instanceof FragmentActivity){
                   FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
               }

               // Activities that implement InjectorProvider are injected before their
               // fragments are hooked.
               if (activity instanceof HasAndroidInjector){
                   // Runs before the fragment callbacks are registered, so the activity's own
                   // fields are filled before any of its fragments are injected.
                   AndroidInjection.inject(activity);
               }

               if (activity instanceof FragmentActivity){
                   FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
                   FragmentInjectionCallbacks fragmentCallback = new FragmentInjectionCallbacks();
                   // A new callback instance is created for each activity. Passing true also
                   // covers nested child fragments, not only those added directly to the activity.
                   fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true);
               }
            }

            // The remaining lifecycle hooks are empty, so injection happens only at creation.
            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {

            }
        });

    }
}
