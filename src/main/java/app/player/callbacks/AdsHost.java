package app.player.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;

import config.AdConfigHolder;
import config.CommentConfig;
import viewbinding.PlayerLayoutBinding;

/**
 * A screen that plays IMA ads in its player (PlayerAdsLoaderProvider, PlayerAdEventListener): the
 * premium store (adType; members get no ads), the settings, the loader and the player view.
 */
public abstract class AdsHost extends AppCompatActivity {
    public CommentConfig adType;
    public AdConfigHolder settingsManager;
    public AdConfigHolder adsManager;
    public ImaAdsLoader imaAdsLoader;
    public ExoPlayer exoPlayer;
    public PlayerLayoutBinding binding;
    public boolean adsEnabled;
}
