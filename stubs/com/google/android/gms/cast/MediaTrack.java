/** Stand-in for Cast's MediaTrack (com.google.android.gms:play-services-cast, stand-in with the cast framework). */
package com.google.android.gms.cast;

public class MediaTrack {
}
