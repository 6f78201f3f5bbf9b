/*
 * Builds a Pager for a string key, with function choosing the data source. Value 0 reads a
 * MovieAdapter's data manager preferences through PreferenceSource. Value 1 reads a
 * GenresViewModel's repository through StreamSource, and any other value reads a
 * StreamingGenresViewModel's repository through StreamingSource. Each branch takes its paging
 * config from the receiver and wraps the source in a CachingDataSource inside a DataSourceHolder.
 * It then returns a Pager on MainDispatcher.scope. Each invoke builds new instances, and nothing
 * is reused between calls.
 */
package app.genres

import com.telsavo.ui.viewmodels.GenresViewModel
import com.telsavo.ui.viewmodels.StreamingGenresViewModel
import coroutines.CoroutineFactory
import coroutines.MainDispatcher
import datasource.genres.StreamSource
import datasource.genres.StreamingSource
import datasource.movies.PreferenceSource
import executor.DispatcherHolder
import paging.CachingDataSource
import paging.DataSourceHolder
import paging.Pager

class ViewModelInitializer(
    @JvmField val receiver: Any,
    @JvmField val function: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Any function value other than 0 or 1, negatives included, falls through to the streaming
        // branch.
        when (function) {
            0 -> {
                val m = (receiver as MovieAdapter)
                val d = (input as String)
                val ds = PreferenceSource(d,m.dataManager.preferences)
                val preference = m.config
                // One dispatcher from schedulerA is shared by the holder, the caching source and
                // the Pager's last argument. schedulerB gets a separate dispatcher of its own.
                val dispatcher = CoroutineFactory.create(DispatcherHolder.schedulerA)
                return Pager(
                    MainDispatcher.scope,
                    preference,
                    DataSourceHolder(
                        dispatcher,
                        CachingDataSource(dispatcher, ds)
                    ),
                    CoroutineFactory.create(
                        DispatcherHolder.schedulerB
                    ),
                    dispatcher
                )

            }
            1 -> {
                val m = (receiver as GenresViewModel)
                val d = (input as String)
                val ds = StreamSource(d,m.repository.preferences)
                // This branch uses the config with placeholders, while the other two use their
                // receivers' own config fields.
                val preference = m.pagingConfigWithPlaceholders
                val dispatcher = CoroutineFactory.create(DispatcherHolder.schedulerA)
                return Pager(
                    MainDispatcher.scope,
                    preference,
                    DataSourceHolder(
                        dispatcher,
                        CachingDataSource(dispatcher, ds)
                    ),
                    CoroutineFactory.create(
                        DispatcherHolder.schedulerB
                    ),
                    dispatcher
                )

            }
            else -> {
                val m = (receiver as StreamingGenresViewModel)
                val d = (input as String)
                val ds = StreamingSource(d,m.repository.preferences)
                val preference = m.pagingConfig
                val dispatcher = CoroutineFactory.create(DispatcherHolder.schedulerA)
                return Pager(
                    MainDispatcher.scope,
                    preference,
                    DataSourceHolder(
                        dispatcher,
                        CachingDataSource(dispatcher, ds)
                    ),
                    CoroutineFactory.create(
                        DispatcherHolder.schedulerB
                    ),
                    dispatcher
                )
            }
        }
    }

}
