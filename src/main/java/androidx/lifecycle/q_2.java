/*
 * Coroutine lambda that, when run, unregisters a given observer from a given LiveData and finishes
 * with the unit result.
 */
package androidx.lifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ResultUtils;
import core.VoidResult;
import coroutine.DebugInfo;
import coroutine.LambdaTask;
import functions.TwoArgFunction;
import suspend.ResumeHandle;

// Suspending block that detaches the observer from the live data.
@DebugInfo(c = "androidx.lifecycle.FlowLiveDataConversions$asFlow$1$2$1", f = "FlowLiveData.kt", l = {}, m = "invokeSuspend")
public final class q_2 extends LambdaTask implements TwoArgFunction {
    // Observer to unregister and the live data it was added to; create passes both unchanged to
    // every copy.
    public final androidx.lifecycle.Observer<Object> q;
    public final LiveData<Object> p;

    public q_2(LiveData<Object> liveData, androidx.lifecycle.Observer<Object> observer, ResumeHandle<? super q_2> continuation) {
        super(2, (ResumeHandle) continuation);
        this.p = liveData;
        this.q = observer;
    }

    @Override
    @NotNull
    public final ResumeHandle<VoidResult> create(@Nullable Object value, @NotNull ResumeHandle<?> continuation) {
        // Builds a new instance bound to the given continuation with the same live data and
        // observer; the incoming value is ignored.
        return (ResumeHandle<VoidResult>) (ResumeHandle) new q_2(this.p, this.q, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call makes a fresh copy through create and runs its body at once with the unit
        // value.
        return ((q_2) create(scope, (ResumeHandle<?>) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed resume result is rethrown here, so the observer is then left registered.
        ResultUtils.throwIfFailure(result);
        this.p.removeObserver(this.q);
        return VoidResult.INSTANCE;
    }
}
