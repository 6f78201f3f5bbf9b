/*
 * Turns a string into paged live data. sourceType picks the data source and paging config, and the
 * owner supplies both after a cast to the type that sourceType selects. Each call builds a new
 * pager, and a sourceType outside 0 to 2 ends in an exception.
 */
package app.player.callbacks

import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.telsavo.ui.viewmodels.GenresViewModel
import com.telsavo.ui.viewmodels.MovieDetailViewModel
import genres.GenreSource
import moviedetails.MovieDetailSource
import androidx.paging.LivePagedListBuilder
import streaming.HostSource
import androidx.paging.PagedList
import media.MediaItem2
import androidx.lifecycle.LiveData

/**
 * The owner's type must match sourceType: 0 a player, 1 a genres view model, 2 a movie detail view
 * model.
 */
class ViewModelSourceFactory(public val owner: Any, public val sourceType: Int) :
    (String?) -> LiveData<PagedList<MediaItem2>> {

    override fun invoke(result: String?): LiveData<PagedList<MediaItem2>> {

        // The owner is cast inside each branch, so a mismatched owner only fails with a
        // ClassCastException when invoked, not when the factory is built.
        when (sourceType) {
            0 -> {

                // A null result fails the String cast before any source is created.
                val dataSource = HostSource(result as String, (owner as EasyPlexMainPlayer).mediaRepository.preferences)
                val config = (owner as EasyPlexMainPlayer).pagedListConfig
                // Pages the data source with the given config
                return LivePagedListBuilder(dataSource, config).build()
            }
            1 -> {
                    val dataSource = GenreSource(result as String, (owner as GenresViewModel).mediaRepository.preferences)
                    val config = (owner as GenresViewModel).pagedListConfig
                    return LivePagedListBuilder(dataSource, config).build()

            }
            2 -> {

                    // Unlike the other branches, the movie detail source also gets the view
                    // model's query live data.
                    val dataSource =
                        MovieDetailSource(result as String,
                            (owner as MovieDetailViewModel).mediaRepository.preferences, (owner as MovieDetailViewModel).queryLiveData)
                    val config = (owner as MovieDetailViewModel).pagedListConfig
                    return LivePagedListBuilder(dataSource, config).build()
                }
        }
        // Reached only when no branch returned; for example, sourceType 3 gives the message
        // "sourceType 3".
        throw IllegalArgumentException("sourceType $sourceType")
    }
}
