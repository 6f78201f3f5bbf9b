/** Stand-in for AppLovin's MaxReward (com.applovin:applovin-sdk). */
package com.applovin.mediation;

public interface MaxReward {
}
