/** Stand-in for Cast's Session (com.google.android.gms:play-services-cast-framework, stand-in here). */
package com.google.android.gms.cast.framework;

public abstract class Session {

    boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
