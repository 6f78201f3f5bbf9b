package app.di;

import java.util.Objects;

import com.telsavo.ui.trailer.TrailerPreviewActivity;

import mh.a_2;

/**
 * Creates the members injector for TrailerPreviewActivity instances.
 */
public final class TrailerPreviewInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public TrailerPreviewInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    // The cast checks the type and requireNonNull rejects null before an injector is made.
    Objects.requireNonNull((TrailerPreviewActivity) instance);
    return new TrailerPreviewMembersInjector(component);
  }
}
