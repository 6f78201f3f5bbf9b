/*
 * Checks that create receives a non-null BaseActivity and returns a new
 * BaseActivityMembersInjector sharing this component. The cast fails first on a wrong type.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.base.BaseActivity;

import dagger.android.AndroidInjector;

public final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public BaseActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((BaseActivity) instance);
    return new BaseActivityMembersInjector(component);
  }
}
