package androidx.lifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

// Suspending block that detaches the observer from the live data.
@DebugMetadata(c = "androidx.lifecycle.FlowLiveDataConversions$asFlow$1$2$1", f = "FlowLiveData.kt", l = {}, m = "invokeSuspend")
public final class q_2 extends SuspendLambda implements Function2 {
    public final androidx.lifecycle.Observer<Object> q;
    public final LiveData<Object> p;

    public q_2(LiveData<Object> liveData, androidx.lifecycle.Observer<Object> observer, Continuation<? super q_2> continuation) {
        // Arity 2 matches TwoArgFunction: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.p = liveData;
        this.q = observer;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Builds a fresh block over the same live data and observer. The incoming value is not
        // used.
        return (Continuation<Unit>) (Continuation) new q_2(this.p, this.q, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the freshly created copy, never this instance, with a unit result.
        return ((q_2) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed resume is rethrown here, so the observer is removed only on a normal resume.
        ResultUtils.throwIfFailure(result);
        // LiveData requires observer removal on the main thread.
        this.p.removeObserver(this.q);
        return Unit.INSTANCE;
    }
}
