/*
 * Runs as a two-argument suspendable block that builds a b_2 reader over the stored Context, reads
 * a map and then a string through it, and passes each to the matching static AppsflyerService.a
 * overload unless that read produced a p_2.a_2 instance. invoke goes through create, so each call
 * runs on a fresh instance carrying the same context and service, and the string read's outcome is
 * returned wrapped in a new p_2.
 */
package com.appodeal.ads.services.appsflyer;

import ak.o_2;

import android.content.Context;

import com.appodeal.ads.services.appsflyer.util.b_2;

import java.util.Map;

import oj.p_2;
import oj.q_2;
import oj.z_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sj.d_2;

import tm.g0_2;

import uj.e_2;
import uj.j_2;

/* compiled from: AppsflyerService.kt */
@e_2(c = "com.appodeal.ads.services.appsflyer.AppsflyerService$readAppsFlyerData$2", f = "AppsflyerService.kt", l = {}, m = "invokeSuspend")
public final class ReadAppsFlyerDataCoroutine extends j_2 implements o_2 {
    public final Context context;
    public final AppsflyerService service;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadAppsFlyerDataCoroutine) create((g0_2) scope, (d_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        tj.a_2 coroutineSuspended = tj.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        Context context = this.context;
        AppsflyerService appsflyerService = this.service;
        com.appodeal.ads.services.appsflyer.util.a_2 reader = new b_2(context);
        Object dataResult = reader.a();
        // A p_2.a_2 result is skipped here without returning, so the string read below still runs.
        if (!(dataResult instanceof oj.p_2.a_2)) {
            AppsflyerService.a(appsflyerService, (Map) dataResult);
        }
        Object idResult = reader.b();
        if (!(idResult instanceof oj.p_2.a_2)) {
            AppsflyerService.a(appsflyerService, (String) idResult);
        }
        // The string read's result is wrapped even when it is a p_2.a_2, so the caller receives
        // that outcome unchanged.
        return new oj.p_2(idResult);
    }

    public ReadAppsFlyerDataCoroutine(Context context, AppsflyerService appsflyerService, d_2<? super ReadAppsFlyerDataCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.context = context;
        this.service = appsflyerService;
    }

    @Override
    @NotNull
    public final d_2<z_2> create(@Nullable Object obj, @NotNull d_2<?> continuation) {
        return (d_2<z_2>) (d_2) new ReadAppsFlyerDataCoroutine(this.context, this.service, (d_2) continuation);
    }
}
