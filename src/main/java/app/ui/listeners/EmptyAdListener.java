/*
 * No-op Audience Network ad listener: every callback ignores its arguments, so clicks, loads,
 * impressions and errors all pass unhandled.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class EmptyAdListener implements AdListener {
   @Override
   public final void onAdClicked(Ad ad) {
   }

   @Override
   public final void onAdLoaded(Ad ad) {
   }

   @Override
   public final void onError(Ad ad, AdError error) {
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
   }
}
