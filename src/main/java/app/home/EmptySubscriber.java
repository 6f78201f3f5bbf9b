package app.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import app.account.ProductResponse;

public final  class EmptySubscriber implements si.j_2 {
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void a(@NotNull Object value) {
        ProductResponse product = (ProductResponse) value;
    }

    @Override
    public final void b(@NotNull ti.b_2 disposable) {

    }

    @Override
    public final void onError(@NotNull Throwable e) {

    }

    @Override
    public final void onComplete() {
    }
}
