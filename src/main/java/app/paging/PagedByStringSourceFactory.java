/*
 * Each create() returns a new PagedByStringSource built from the stored query and config, without
 * publishing it anywhere.
 */
package app.paging;

import config.AdConfigHolder;
import series.Episode;
import androidx.paging.DataSource;

public final class PagedByStringSourceFactory extends DataSource.Factory<Integer, Episode> {
   public final AdConfigHolder config;
   public final String query;

   public PagedByStringSourceFactory(String query, AdConfigHolder config) {
      this.config = config;
      this.query = query;
   }

   @Override
   public final DataSource<Integer, Episode> create() {
      return new PagedByStringSource(this.query, this.config);
   }
}
