package app.genres

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.telsavo.ui.streaming.StreamingetailsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import java.util.Objects
import kotlin.jvm.internal.f0_2
import reports.MovieDetailState
import androidx.paging.PagedList

/**
 * function picks the branch, and receiver, argument and value must have the types that branch
 * casts to. Any value above 1 other than 2 goes to ChallengeActivity.k.
 */
class ObserverWrapper(
    @JvmField val function: Int,
    @JvmField val receiver: Any,
    @JvmField val argument: Any
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (function) {
            0 -> {
                val g = (value as PagedList?)
                val f = (receiver as GenreItemSelectedListener)
                val s = (argument as String)
                // A null value is ignored, so the adapter and the empty view keep their previous
                // state.
                if (g != null) {
                    val a = f.fragment
                    a.adapter.addItem(g)
                    val state = a.adapter.state
                    // filteredItems wins whenever it is non-null. Otherwise items is used, and
                    // requireNonNull throws if that is null too.
                    val items = if (state.filteredItems != null) state.filteredItems else state.items
                    Objects.requireNonNull(items)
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
                // The dialog is dismissed and the toast shown only for a non-null state.
                if (p != null) {
                    mBuilderr.dismiss()
                    Toast.makeText(f, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show()
                }
            }
            // value may be null and is forwarded unchanged.
            2 ->
                PaymentSheetActivity.G(receiver as PaymentSheetActivity, argument as String, value as Boolean?)
            else -> {
                ChallengeActivity.k(receiver as ChallengeActivity, argument as f0_2, value as Boolean?)
            }
        }
    }

}
