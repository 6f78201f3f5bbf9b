/*
 * Receives Vungle startup events. Success, errors and auto-cache notices all reach empty methods,
 * so none causes any action.
 */
package com.telsavo;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

public final class VungleInitCallback implements InitCallback {
    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onError(VungleException e) {

    }

    @Override
    public final void onAutoCacheAdAvailable(String s) {

    }
}
