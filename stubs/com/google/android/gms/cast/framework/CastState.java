/** Stand-in for Cast's CastState (com.google.android.gms:play-services-cast-framework, stand-in here). */
package com.google.android.gms.cast.framework;

public final class CastState {

    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTED = 4;

    private CastState() {
    }
}
