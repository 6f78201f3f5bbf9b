/** Stand-in for Cast's CastStateListener (com.google.android.gms:play-services-cast-framework, stand-in here). */
package com.google.android.gms.cast.framework;

public interface CastStateListener {

    void onCastStateChanged(int newState);
}
