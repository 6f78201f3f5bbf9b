/** Stand-in for AppLovin's MaxError (com.applovin:applovin-sdk). */
package com.applovin.mediation;

public interface MaxError {
}
