/*
 * Declares setup from a Context and ConnectorCallback, and a validation step for one
 * InAppPurchase.
 */
package com.appodeal.ads.services.appsflyer.purchasable;

import android.content.Context;

import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.modules.common.internal.service.ConnectorCallback;
import com.appodeal.ads.modules.common.internal.service.InAppPurchaseValidationResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sj.d_2;

public interface PurchaseValidator {
    void initialize(@NotNull Context context, @NotNull ConnectorCallback connectorCallback);

    /**
     * Takes a d_2 continuation that resolves to an InAppPurchaseValidationResult; the direct
     * return value is annotated nullable.
     */
    @Nullable
    Object validatePurchase(@NotNull InAppPurchase inAppPurchase, @NotNull d_2<? super InAppPurchaseValidationResult> continuation);
}
