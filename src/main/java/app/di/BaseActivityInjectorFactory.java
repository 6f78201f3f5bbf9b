package app.di;

import java.util.Objects;

import com.telsavo.ui.base.BaseActivity;

import mh.a_2;

/**
 * Creates the members injector for BaseActivity instances.
 */
public final class BaseActivityInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public BaseActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    // The cast checks the type and requireNonNull rejects null.
    Objects.requireNonNull((BaseActivity) instance);
    return new BaseActivityMembersInjector(component);
  }
}
