/** Stand-in for Appnext's AppnextAdCreativeType (com.appnext.sdk:ads, not served). */
package com.appnext.core;

public enum AppnextAdCreativeType {
}
