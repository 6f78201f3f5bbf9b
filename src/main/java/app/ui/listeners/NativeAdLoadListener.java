package app.ui.listeners;

import com.google.android.gms.ads.AdListener;

/** Ad callbacks of the AdMob native ad on the anime screen; a failed load leaves the slot empty. */
public final class NativeAdLoadListener extends AdListener {
}
