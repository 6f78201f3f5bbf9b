/** Stand-in for Vungle's AdConfig (com.vungle:publisher-sdk-android). */
package com.vungle.warren;

public class AdConfig {
}
