package fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsavo.di.Injectable;

import dagger.android.HasAndroidInjector;

/**
 * Injects each Injectable fragment of an activity before it is attached, through the application's
 * injector (as dagger-android's support injection does).
 */
public class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
        if (fragment instanceof Injectable) {
            Context application = context.getApplicationContext();
            if (!(application instanceof HasAndroidInjector)) {
                throw new RuntimeException(application.getClass().getCanonicalName() + " does not implement HasAndroidInjector");
            }
            ((HasAndroidInjector) application).androidInjector().inject(fragment);
        }
    }
}
