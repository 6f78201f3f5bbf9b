package app.player.callbacks

import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import p.c_2
import streaming.LinkSource
import tm.k1_2
import tm.l1_2
import z4.e_2
import z4.m0_2
import androidx.lifecycle.LiveData

class PlayerSourceCreator(val player: EasyPlexMainPlayer) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {

        // The result must be a String, or the cast throws ClassCastException.
        val dataSource = LinkSource(result as String, player.mediaRepository.preferences)
        val config = player.pagedListConfig

        // Pages the data source with the given config
        val fetchDispatcher = k1_2.b(c_2.h)
        // The same dispatcher is passed to both the wrapped source and the pager, so both use one
        // fetch context.
        return LiveData(l1_2.c, config,
            m0_2(fetchDispatcher, e_2(fetchDispatcher, dataSource)),
            k1_2.b(c_2.g), fetchDispatcher
        )
    }

}
