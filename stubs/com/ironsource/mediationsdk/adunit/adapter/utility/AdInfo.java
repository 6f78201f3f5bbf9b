/** Stand-in for IronSource/LevelPlay's AdInfo (com.ironsource.sdk:mediationsdk, not served). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
