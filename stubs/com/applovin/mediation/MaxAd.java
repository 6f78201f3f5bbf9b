/** Stand-in for AppLovin's MaxAd (com.applovin:applovin-sdk). */
package com.applovin.mediation;

public interface MaxAd {
}
