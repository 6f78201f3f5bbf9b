/*
 * Relays observer callbacks to one of two screens, chosen by function. Branch 0 passes a paged
 * list of media items to a genre fragment's adapter and toggles its empty-state view. Branch 1
 * closes a dialog and shows a confirmation toast once a report state arrives. Receiver and
 * argument are cast again on every change, so a mismatched pairing throws ClassCastException on
 * the first emission.
 */
package app.genres

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.telsavo.ui.streaming.StreamingetailsActivity
import java.util.Objects
import reports.MovieDetailState
import androidx.paging.PagedList
import media.MediaItem2

/**
 * function picks the branch, and receiver, argument and value must have the types that branch
 * casts to. Any other value does nothing.
 */
class ObserverWrapper(
    @JvmField val function: Int,
    @JvmField val receiver: Any,
    @JvmField val argument: Any
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (function) {
            0 -> {
                val g = (value as PagedList<MediaItem2>?)
                val f = (receiver as GenreItemSelectedListener)
                val s = (argument as String)
                // A null list leaves the adapter and the empty view untouched.
                if (g != null) {
                    val a = f.fragment
                    a.adapter.submitList(g)
                    val items = g
                    Objects.requireNonNull(items)
                    // An empty list shows the empty view with the argument text; for example,
                    // "drama" gives "No Results found for drama".
                    if (items.isEmpty()) {
                        a.binding.emptyView.setVisibility(View.VISIBLE)
                        a.binding.emptyText.setText(String.format("No Results found for %s", s))

                    } else {
                        a.binding.emptyView.setVisibility(View.GONE)
                    }
                }
            }
            1 -> {
                val p= (value as MovieDetailState? )
                val f = (receiver as StreamingetailsActivity)
                val mBuilderr = (argument as Dialog)
                // Only a non-null state closes the dialog, and null emissions are ignored.
                if (p != null) {
                    mBuilderr.dismiss()
                    Toast.makeText(f, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
