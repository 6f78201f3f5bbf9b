package app.player.callbacks

import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import androidx.paging.LivePagedListBuilder
import servers.ServerSource
import streaming.StreamSource
import androidx.paging.PagedList
import media.MediaItem2
import androidx.lifecycle.LiveData

class PlayerSourceFactory(val player: EasyPlexMainPlayer, val videoPlayer: Int) :
    (String?) -> LiveData<PagedList<MediaItem2>> {

    override fun invoke(result: String?): LiveData<PagedList<MediaItem2>> {

        // Zero pages server results with serverPagedListConfig; any other value pages stream
        // results with pagedListConfig.
        when (videoPlayer) {
            0 -> {
                // The result must be a String, or the cast throws ClassCastException.
                val dataSource = ServerSource(result as String, player.mediaRepository.preferences)
                val config = player.serverPagedListConfig
                // Pages the data source with the given config
                return LivePagedListBuilder(dataSource, config).build()
            }
            else -> {
                val dataSource = StreamSource(result as String, player.mediaRepository.preferences)
                val config = player.pagedListConfig
                // A fresh pager is built on every call, so each call gets its own paging
                // setup.
                return LivePagedListBuilder(dataSource, config).build()
            }
        }
    }

}
