/*
 * Works as a function from a string to paged live data. Each call wraps the string and the
 * player's preferences in a link source and pages it with the player's paging config.
 */
package app.player.callbacks

import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import androidx.paging.LivePagedListBuilder
import streaming.LinkSource
import androidx.paging.PagedList
import media.MediaItem2
import androidx.lifecycle.LiveData

class PlayerSourceCreator(val player: EasyPlexMainPlayer) : (String?) -> LiveData<PagedList<MediaItem2>> {

    override fun invoke(result: String?): LiveData<PagedList<MediaItem2>> {

        // The String cast throws on a null result, so callers must pass a non-null value.
        val dataSource = LinkSource(result as String, player.mediaRepository.preferences)
        val config = player.pagedListConfig

        // Pages the data source with the given config
        return LivePagedListBuilder(dataSource, config).build()
    }

}
