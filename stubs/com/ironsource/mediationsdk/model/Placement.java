/** Stand-in for IronSource/LevelPlay's Placement (com.ironsource.sdk:mediationsdk, not served). */
package com.ironsource.mediationsdk.model;

public class Placement {
}
