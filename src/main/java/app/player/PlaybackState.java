package app.player;

import cd.CacheDao;
import cd.CacheState;
import app.ads2.ProfileObserver;

import contract.PlayerHost;
import zc.TrackInfo;

/**
 * Oynatmayla ilgili bileşenleri bir arada tutar.
 */
public final class PlaybackState {

  /**
   * Every field starts null and is set by callers. Check for null before use.
   */
  public TrackInfo trackInfo;
  public ProfileObserver trackSource;
  public CacheDao dataSource;
  public PlayerHost loadState;
  public CacheState cacheState;
}
