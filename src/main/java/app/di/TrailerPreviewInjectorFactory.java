/*
 * Checks that create receives a non-null TrailerPreviewActivity and returns a new
 * TrailerPreviewMembersInjector bound to the same component. A wrong type fails at the cast.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.trailer.TrailerPreviewActivity;

import dagger.android.AndroidInjector;

public final class TrailerPreviewInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public TrailerPreviewInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((TrailerPreviewActivity) instance);
    return new TrailerPreviewMembersInjector(component);
  }
}
