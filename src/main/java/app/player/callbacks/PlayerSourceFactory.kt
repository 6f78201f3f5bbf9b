package app.player.callbacks

import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import p.c_2
import servers.ServerSource
import streaming.StreamSource
import tm.k1_2
import tm.l1_2
import z4.e_2
import z4.m0_2
import androidx.lifecycle.LiveData

class PlayerSourceFactory(val player: EasyPlexMainPlayer, val videoPlayer: Int) :
    (Any?) -> Any {

    override fun invoke(result: Any?): Any {

        // Zero pages server results with serverPagedListConfig; any other value pages stream
        // results with pagedListConfig.
        when (videoPlayer) {
            0 -> {
                // The result must be a String, or the cast throws ClassCastException.
                val dataSource = ServerSource(result as String, player.mediaRepository.preferences)
                val config = player.serverPagedListConfig
                // Pages the data source with the given config
                val fetchDispatcher = k1_2.b(c_2.h)
                return LiveData(l1_2.c, config,
                    m0_2(fetchDispatcher, e_2(fetchDispatcher, dataSource)),
                    k1_2.b(c_2.g), fetchDispatcher
                )
            }
            else -> {
                val dataSource = StreamSource(result as String, player.mediaRepository.preferences)
                val config = player.pagedListConfig
                // A fresh dispatcher is made on every call, so each call gets its own paging
                // setup.
                val fetchDispatcher = k1_2.b(c_2.h)
                return LiveData(l1_2.c, config,
                    m0_2(fetchDispatcher, e_2(fetchDispatcher, dataSource)),
                    k1_2.b(c_2.g), fetchDispatcher
                )
            }
        }
    }

}
