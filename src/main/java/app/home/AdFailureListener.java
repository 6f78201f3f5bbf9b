/*
 * Google Mobile Ads listener whose onAdFailedToLoad does nothing, so load failures are ignored and
 * every other callback keeps AdListener's empty default.
 */
package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdFailureListener extends AdListener {
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
    }
}
