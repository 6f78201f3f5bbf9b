/*
 * Bridges the two f_2 callbacks to one pending continuation: a() resumes it with a Success tagged
 * "trackInApp", and a(String) resumes it with a Failure carrying the given message. The shared
 * AtomicBoolean lets only one resume happen, and the e_2 timeout is passed to e_2.a on every call.
 */
package com.appodeal.ads.services.appsflyer.purchasable;

import com.appodeal.ads.modules.common.internal.service.InAppPurchaseValidationResult;
import com.appodeal.ads.service.ServiceError;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.Nullable;

import tm.j_2;
import tm.k_2;

public final class PurchaseValidationCallback implements f_2 {
    public final j_2<InAppPurchaseValidationResult> continuation;
    public final e_2 timeout;
    public final AtomicBoolean resumed;

    public PurchaseValidationCallback(AtomicBoolean atomicBoolean, k_2 k_2Var, e_2 e_2Var) {
        this.resumed = atomicBoolean;
        this.continuation = k_2Var;
        this.timeout = e_2Var;
    }

    @Override // com.appodeal.ads.services.appsflyer.purchasable.f_2
    public final void a() {
        // getAndSet(false) lets only the first call that still finds the flag true resume the
        // continuation; later calls from either method, or from other holders of the same flag,
        // skip the resume.
        if (this.resumed.getAndSet(false)) {
            this.continuation.resumeWith(new InAppPurchaseValidationResult.Success("trackInApp"));
        }
        // This runs even when the resume was skipped, so every callback reaches the timeout.
        e_2.a(this.timeout);
    }

    @Override // com.appodeal.ads.services.appsflyer.purchasable.f_2
    public final void a(@Nullable String str) {
        if (this.resumed.getAndSet(false)) {
            this.continuation.resumeWith(new InAppPurchaseValidationResult.Failure(new ServiceError.Appsflyer.PurchaseValidationError(str)));
        }
        e_2.a(this.timeout);
    }
}
