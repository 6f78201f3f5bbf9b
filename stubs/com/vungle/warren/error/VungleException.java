/** Stand-in for Vungle's VungleException (com.vungle:publisher-sdk-android). */
package com.vungle.warren.error;

public class VungleException extends Exception {
}
