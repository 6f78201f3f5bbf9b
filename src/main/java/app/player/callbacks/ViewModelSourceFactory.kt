package app.player.callbacks

import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.telsavo.ui.viewmodels.GenresViewModel
import com.telsavo.ui.viewmodels.MovieDetailViewModel
import com.paypal.pyplcheckout.auth.AuthenticationSuccess
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel
import genres.GenreSource
import moviedetails.MovieDetailSource
import p.c_2
import streaming.HostSource
import tm.k1_2
import tm.l1_2
import z4.e_2
import z4.m0_2
import androidx.lifecycle.LiveData

/**
 * The owner's type must match sourceType: 0 a player, 1 a genres view model, 2 a movie detail view
 * model, anything else a paysheet view model.
 */
class ViewModelSourceFactory(public val owner: Any, public val sourceType: Int) :
    (Any?) -> Any {

    override fun invoke(result: Any?): Any {

        // A mismatched owner or a result that is not a String throws ClassCastException rather
        // than falling through.
        when (sourceType) {
            0 -> {

                val dataSource = HostSource(result as String, (owner as EasyPlexMainPlayer).mediaRepository.preferences)
                val config = (owner as EasyPlexMainPlayer).pagedListConfig
                // Pages the data source with the given config
                val fetchDispatcher = k1_2.b(c_2.h)
                return LiveData(l1_2.c, config,
                    m0_2(fetchDispatcher, e_2(fetchDispatcher, dataSource)),
                    k1_2.b(c_2.g), fetchDispatcher
                )
            }
            1 -> {
                    val dataSource = GenreSource(result as String, (owner as GenresViewModel).mediaRepository.preferences)
                    val config = (owner as GenresViewModel).pagedListConfig
                    val fetchDispatcher = k1_2.b(c_2.h)
                    return LiveData(
                        l1_2.c, config,
                        m0_2(fetchDispatcher, e_2(fetchDispatcher, dataSource)),
                        k1_2.b(c_2.g), fetchDispatcher
                    )

            }
            2 -> {

                    // Only this source also takes the owner's queryLiveData alongside the
                    // preferences.
                    val dataSource =
                        MovieDetailSource(result as String,
                            (owner as MovieDetailViewModel).mediaRepository.preferences, (owner as MovieDetailViewModel).queryLiveData)
                    val config = (owner as MovieDetailViewModel).pagedListConfig
                    val fetchDispatcher = k1_2.b(c_2.h)
                    return LiveData(
                        l1_2.c, config,
                        m0_2(fetchDispatcher, e_2(fetchDispatcher, dataSource)),
                        k1_2.b(c_2.g), fetchDispatcher
                    )
                }
            else -> {
                // Unlike the other branches, this one builds no paged source; it hands an
                // authentication result to the paysheet view model.
                return MainPaysheetViewModel.v(owner as MainPaysheetViewModel, result as AuthenticationSuccess)
            }
        }
    }
}
