/*
 * Invoking it with a scope subscribes a kind-0 SwitchingObserver built on state to the live data
 * for the owner's lifecycle, then returns an ObserverDisposable holding that same live data and
 * observer.
 */
package app.observers

import ak.Function1
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.n0_2
import kotlin.jvm.internal.Lambda
import l0.n1_2
import l0.t0_2

/**
 * Corpo do DisposableEffect: observa o LiveData e grava cada valor no estado.
 */
class ObserveEffect(
    liveData: n0_2<Any>,
    val owner: LifecycleOwner,
    val state: n1_2<Any>
) : Lambda<Any>(1), Function1<t0_2, Any> {

    /**
     * Kept under its LiveData type, which is all invoke needs to call observe.
     */
    val liveData: LiveData<Any> = liveData

    override fun invoke(scope: t0_2): Any {
        val observer = SwitchingObserver(state, 0)
        val owner = this.owner
        val liveData = this.liveData
        liveData.observe(owner, observer)
        return ObserverDisposable(liveData, observer)
    }
}
