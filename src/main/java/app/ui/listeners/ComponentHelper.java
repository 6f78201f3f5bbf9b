/*
 * Static helpers that read values from an AdConfigHolder's config and settings, plus one that
 * appends an exception message to a builder. Each empty check calls isEmpty on the getter's
 * result, so a null value throws NullPointerException. The resolver-config check is the exception:
 * it treats null as empty.
 */
package app.ui.listeners;

import android.os.Bundle;


import config.AdConfigHolder;


public final class ComponentHelper {
   /**
    * Mutates the caller's builder and returns all of its contents, not just the appended message;
    * a null message is appended as the text "null".
    */
   public static String appendMessage(Exception exception, StringBuilder builder) {
      builder.append(exception.getMessage());
      return builder.toString();
   }

   public static boolean hasNoItems(AdConfigHolder holder) {
      return holder.getConfig().getItems().isEmpty();
   }

   public static boolean isApiKeyEmpty(AdConfigHolder holder) {
      return holder.getSettings().getApiKey().isEmpty();
   }

   public static boolean isResolverKeyEmpty(AdConfigHolder holder) {
      return holder.getSettings().getResolverKey().isEmpty();
   }

   /** True when no custom resolver config is set. */
   public static boolean isResolverDisabled(AdConfigHolder holder) {
      // The null check comes first so that a missing config counts as disabled instead of
      // throwing.
      String config = holder.getSettings().getResolverConfig();
      return config == null || config.isEmpty();
   }

   public static boolean isRestricted(AdConfigHolder holder) {
      return holder.getSettings().getExtractorConfig().isEmpty();
   }

   public static boolean isUserAgentEmpty(AdConfigHolder holder) {
      return holder.getSettings().getUserAgent().isEmpty();
   }

   public static boolean isHostsApiKeyEmpty(AdConfigHolder holder) {
      return holder.getSettings().getHostsApiKey().isEmpty();
   }

   public static boolean isExtractorKeyEmpty(AdConfigHolder holder) {
      return holder.getSettings().getExtractorKey().isEmpty();
   }

   public static boolean isHostConfigEmpty(AdConfigHolder holder) {
      return holder.getSettings().getHostConfig().isEmpty();
   }

   /** Puts the configured user agent under the header key. */
   public static void putHeader(AdConfigHolder holder, Bundle headers, String key) {
      // Bundle.putString overwrites any value already stored under the same key.
      headers.putString(key, holder.getSettings().getUserAgent());
   }
}
