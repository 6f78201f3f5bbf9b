/*
 * Mutable holder for two ExoPlayer instances, a WebView, a view, an ended flag, and a position and
 * duration in milliseconds.
 */
package app.player;

import android.view.View;
import android.webkit.WebView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Player'ları ve ilgili görünümleri içerir.
 */
public final class PlayerHolder {

  public ExoPlayer primaryPlayer;
  public ExoPlayer secondaryPlayer;
  public WebView webView;
  public View surfaceView;
  public boolean ended = false;
  /**
   * C.TIME_UNSET is ExoPlayer's marker for an unknown time, so both values read as unknown until
   * they are assigned.
   */
  public long lastPositionMs = C.TIME_UNSET;
  public long durationMs = C.TIME_UNSET;
}
