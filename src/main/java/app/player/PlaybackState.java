/*
 * Plain holder of five mutable public fields with no behaviour; two of them share the PlayerHost
 * type, and all start null.
 */
package app.player;

import sourcefactories.DataSourceFactory;
import sourcefactories.AdsMediaSourceFactory;
import playerapi.PlayerViewHelper;

import contract.PlayerHost;

/**
 * Oynatmayla ilgili bileşenleri bir arada tutar.
 */
public final class PlaybackState {

  public AdsMediaSourceFactory trackInfo;
  public PlayerViewHelper trackSource;
  public DataSourceFactory dataSource;
  public PlayerHost loadState;
  public PlayerHost cacheState;
}
