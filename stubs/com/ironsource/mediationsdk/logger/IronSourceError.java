/** Stand-in for IronSource/LevelPlay's IronSourceError (com.ironsource.sdk:mediationsdk, not served). */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
