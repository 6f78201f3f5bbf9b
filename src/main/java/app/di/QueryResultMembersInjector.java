/*
 * Sets dataManager and settingsManager on a QueryResultFragment through a variable typed as
 * QueryFragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import queries.QueryFragment;
import queries.QueryResultFragment;

public final class QueryResultMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public QueryResultMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Assigning the QueryResultFragment cast to a QueryFragment variable compiles only because it
    // is a subtype. The field writes below resolve against QueryFragment's declared fields.
    QueryFragment fragment = (QueryResultFragment) instance;
    fragment.dataManager = component.dataManagerProvider.get();
    fragment.settingsManager = component.settingsManagerProvider.get();
  }
}
