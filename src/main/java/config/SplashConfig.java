/*
 * Gson fills this object from the settings JSON, and each @SerializedName string is the JSON key.
 * A key that is missing from the JSON leaves its field at the Java default, which is null for a
 * String and 0 for an int. AdConfigHolder uses the same mapping to write the object to the shared
 * preferences and to read it back, so these names are also the stored format. Every accessor
 * returns or sets exactly one field with no conversion. The few setters change only this instance
 * until it is saved again.
 */
package config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * App settings from the backend (/params), kept as JSON by the settings holder: keys sent with
 * requests, app links, feature switches (1 = on), the player and download options, and the ad
 * networks with their ids. Callers read one setting under several names.
 */
public class SplashConfig {
    /**
     * value, id, accessToken, region and sourceKey have no getter, so these public fields are the
     * only way to read them. The other four public fields can also be read through getters.
     */
    @SerializedName("value") public String value;
    @SerializedName("id") public String id;
    /**
     * StreamingDetailViewModel reads this field directly for each detail request. getApiKey
     * returns the same value.
     */
    @SerializedName("api_key") public String apiKey;
    @SerializedName("api_token") public String apiToken;
    /**
     * access_token and token are separate fields: getToken returns token, not this one.
     */
    @SerializedName("access_token") public String accessToken;
    @SerializedName("token") public String token;
    @SerializedName("user_id") public String userId;
    @SerializedName("region") public String region;
    @SerializedName("source_key") public String sourceKey;
    /**
     * From here on the fields are private. Gson still fills and writes them by reflection, and
     * other code reaches them only through the accessors below.
     */
    @SerializedName("account_id") private String accountId;
    @SerializedName("user_type") private int userType;
    @SerializedName("app_name") private String appName;
    @SerializedName("splash_image") private String splashImage;
    @SerializedName("image_base_url") private String imageBaseUrl;
    @SerializedName("tmdb_api_key") private String tmdbApiKey;
    @SerializedName("user_agent") private String userAgent;
    @SerializedName("locale") private String locale;
    @SerializedName("latest_version") private String latestVersion;
    @SerializedName("apk_name") private String apkName;
    @SerializedName("update_url") private String updateUrl;
    @SerializedName("download_url") private String downloadUrl;
    /**
     * Like the other int fields, this holds whatever number the backend sends. An absent key reads
     * as 0, which under the 1 = on rule means off.
     */
    @SerializedName("in_app_update") private int inAppUpdate;
    @SerializedName("website_url") private String websiteUrl;
    @SerializedName("social_url") private String socialUrl;
    @SerializedName("channel_url") private String channelUrl;
    @SerializedName("support_url") private String supportUrl;
    @SerializedName("group_url") private String groupUrl;
    @SerializedName("trailer_url") private String trailerUrl;
    @SerializedName("version_name") private String versionName;
    @SerializedName("privacy_text") private String privacyText;
    @SerializedName("suggestions_mode") private int suggestionsMode;
    @SerializedName("notification_channel_name") private String notificationChannelName;
    @SerializedName("notification_separated") private int notificationSeparated;
    @SerializedName("items") private List<String> items;
    @SerializedName("anime_enabled") private int animeEnabled;
    @SerializedName("enable_streaming") private int enableStreaming;
    @SerializedName("extra_tab_enabled") private int extraTabEnabled;
    @SerializedName("networks_enabled") private int networksEnabled;
    @SerializedName("browse_only_mode") private int browseOnlyMode;
    @SerializedName("mode") private int mode;
    @SerializedName("search_layout") private int searchLayout;
    @SerializedName("loading_enabled") private int loadingEnabled;
    @SerializedName("enable_comments") private int enableComments;
    @SerializedName("email_verification_enabled") private int emailVerificationEnabled;
    @SerializedName("skip_verification") private int skipVerification;
    @SerializedName("favorite_online") private int favoriteOnline;
    @SerializedName("resume_offline") private int resumeOffline;
    @SerializedName("resume_setting") private int resumeSetting;
    @SerializedName("next_episode_delay") private int nextEpisodeDelay;
    @SerializedName("vpn_check") private int vpnCheck;
    @SerializedName("root_detection") private int rootDetection;
    @SerializedName("player_type") private int playerType;
    @SerializedName("player_mode") private int playerMode;
    @SerializedName("stream_mode") private int streamMode;
    @SerializedName("playback_mode") private int playbackMode;
    @SerializedName("player_chooser") private int playerChooser;
    @SerializedName("server_dialog_selection") private int serverDialogSelection;
    @SerializedName("external_player") private int externalPlayer;
    @SerializedName("quality_selection") private int qualitySelection;
    @SerializedName("alt_links_enabled") private int altLinksEnabled;
    @SerializedName("trailer_source") private String trailerSource;
    @SerializedName("default_cast_option") private String defaultCastOption;
    @SerializedName("default_episode_image") private String defaultEpisodeImage;
    @SerializedName("subtitles_enabled") private int subtitlesEnabled;
    @SerializedName("subtitle_source") private String subtitleSource;
    @SerializedName("subtitle_language") private String subtitleLanguage;
    @SerializedName("base_url") private String baseUrl;
    @SerializedName("hosts_key") private String hostsKey;
    @SerializedName("resolver_config") private String resolverConfig;
    @SerializedName("resolver_token") private String resolverToken;
    @SerializedName("enable_download") private int enableDownload;
    @SerializedName("download_options_mode") private int downloadOptionsMode;
    @SerializedName("separate_download_links") private int separateDownloadLinks;
    @SerializedName("download_mode") private String accessMode;
    @SerializedName("payment_method") private String paymentMethod;
    @SerializedName("paypal_client_id") private String paypalClientId;
    @SerializedName("stripe_publishable_key") private String stripePublishableKey;
    @SerializedName("ads_mode") private int adsMode;
    @SerializedName("ads_enabled") private int adsEnabled;
    @SerializedName("watch_ads_to_unlock") private int watchAdsToUnlock;
    @SerializedName("webview_ads") private int webviewAds;
    @SerializedName("ad_webview_url") private String adWebviewUrl;
    /**
     * This is the only ad network field with a setter. Six getters and adProvider() all read it,
     * so a value set here shows up in each of them.
     */
    @SerializedName("default_network") private String defaultNetwork;
    @SerializedName("default_rewarded_network") private String defaultRewardedNetwork;
    @SerializedName("ad_type") private int adType;
    @SerializedName("ad_delay") private int adDelay;
    @SerializedName("ad_interval") private int adInterval;
    @SerializedName("ad_tag_url") private String adTagUrl;
    @SerializedName("ima_status") private int imaStatus;
    @SerializedName("admob_native") private int admobNative;
    @SerializedName("admob_native_id") private String admobNativeId;
    @SerializedName("applovin_native") private int applovinNative;
    @SerializedName("applovin_native_id") private String applovinNativeId;
    @SerializedName("admob_interstitial_id") private String admobInterstitialId;
    @SerializedName("admob_rewarded_id") private String admobRewardedId;
    @SerializedName("applovin_interstitial_id") private String applovinInterstitialId;
    @SerializedName("applovin_rewarded_id") private String applovinRewardedId;
    @SerializedName("appodeal_app_key") private String appodealAppKey;
    @SerializedName("appnext_placement_id") private String appnextPlacementId;
    @SerializedName("facebook_interstitial_id") private String facebookInterstitialId;
    @SerializedName("ironsource_app_key") private String ironsourceAppKey;
    @SerializedName("ironsource_interstitial_placement") private String ironsourceInterstitialPlacement;
    @SerializedName("ironsource_rewarded_placement") private String ironsourceRewardedPlacement;
    @SerializedName("unity_game_id") private String unityGameId;
    @SerializedName("unity_interstitial_placement_id") private String unityInterstitialPlacementId;
    @SerializedName("unity_rewarded_placement_id") private String unityRewardedPlacementId;
    @SerializedName("unity_banner_placement_id") private String unityBannerPlacementId;
    @SerializedName("vungle_app_id") private String vungleAppId;
    @SerializedName("vungle_interstitial_placement_id") private String vungleInterstitialPlacementId;
    @SerializedName("vungle_rewarded_placement_id") private String vungleRewardedPlacementId;

    /**
     * On the empty instance that AdConfigHolder builds before any settings are saved, every String
     * getter returns null and every int getter returns 0. Callers must allow for that.
     */
    public String getApiKey() { return apiKey; }
    public String getApiToken() { return apiToken; }
    public String getToken() { return token; }
    public String getUserId() { return userId; }
    public String getAccountId() { return accountId; }
    public int getUserType() { return userType; }
    public String getAppName() { return appName; }
    public String getSplashImage() { return splashImage; }
    public String getImageBaseUrl() { return imageBaseUrl; }
    public String getTmdbApiKey() { return tmdbApiKey; }
    public String getUserAgent() { return userAgent; }
    public String getLocale() { return locale; }
    public String getLatestVersion() { return latestVersion; }
    public String getApkName() { return apkName; }
    public String getUpdateUrl() { return updateUrl; }
    public String getDownloadUrl() { return downloadUrl; }
    public int getInAppUpdate() { return inAppUpdate; }
    public String getWebsiteUrl() { return websiteUrl; }
    public String getSocialUrl() { return socialUrl; }
    public String getChannelUrl() { return channelUrl; }
    public String getSupportUrl() { return supportUrl; }
    public String getGroupUrl() { return groupUrl; }
    public String getTrailerUrl() { return trailerUrl; }
    public String getNotificationChannelName() { return notificationChannelName; }
    public int getNotificationSeparated() { return notificationSeparated; }
    /**
     * Returns the list object itself rather than a copy, so a caller that changes it also changes
     * the cached settings. It is null when the JSON has no items key.
     */
    public List<String> getItems() { return items; }
    public int getAnimeEnabled() { return animeEnabled; }
    public int getEnableStreaming() { return enableStreaming; }
    public int getExtraTabEnabled() { return extraTabEnabled; }
    public int getNetworksEnabled() { return networksEnabled; }
    public int getBrowseOnlyMode() { return browseOnlyMode; }
    public int getMode() { return mode; }
    public int getSearchLayout() { return searchLayout; }
    public int getLoadingEnabled() { return loadingEnabled; }
    /**
     * Both comment getters read enable_comments, so they always agree.
     */
    public int getEnableComments() { return enableComments; }
    public int getCommentsEnabled() { return enableComments; }
    public int getEmailVerificationEnabled() { return emailVerificationEnabled; }
    public int getSkipVerification() { return skipVerification; }
    /**
     * These seven getters all return favoriteOnline, the one favorite_online switch.
     */
    public int getFavoriteOnline() { return favoriteOnline; }
    public int getFavoritesOnline() { return favoriteOnline; }
    public int getLoginFavourites() { return favoriteOnline; }
    public int getOnlineWatchlist() { return favoriteOnline; }
    public int getAccountType() { return favoriteOnline; }
    public int getWatchlistMode() { return favoriteOnline; }
    public int getFavoriteMode() { return favoriteOnline; }
    public int getResumeOffline() { return resumeOffline; }
    public int getResumeSetting() { return resumeSetting; }
    /**
     * Both getters return nextEpisodeDelay unchanged, in whatever unit the backend uses.
     */
    public int getNextEpisodeDelay() { return nextEpisodeDelay; }
    public int getNextEpisodeCountdown() { return nextEpisodeDelay; }
    /**
     * The three getters starting here all read vpn_check.
     */
    public int getVpnCheck() { return vpnCheck; }
    public int getVpnState() { return vpnCheck; }
    public int getVpnBlockingEnabled() { return vpnCheck; }
    public int getRootDetection() { return rootDetection; }
    public int getPlayerType() { return playerType; }
    public int getPlayerMode() { return playerMode; }
    public int getStreamMode() { return streamMode; }
    public int getPlaybackMode() { return playbackMode; }
    /**
     * All eleven getters down to getExternalPlayerChoice return playerChooser. The external_player
     * value has its own three getters, which start three lines below this group.
     */
    public int getPlayerChooser() { return playerChooser; }
    public int getPlayerChoice() { return playerChooser; }
    public int getPlayerChoiceDialog() { return playerChooser; }
    public int getPlayerChooserFlag() { return playerChooser; }
    public int getPlayerDialog() { return playerChooser; }
    public int getStreamChoiceMode() { return playerChooser; }
    public int getPlayerChoiceMode() { return playerChooser; }
    public int getShowPlayerChoice() { return playerChooser; }
    public int getPlayerChooserEnabled() { return playerChooser; }
    public int getPlayerChooserMode() { return playerChooser; }
    public int getExternalPlayerChoice() { return playerChooser; }
    /**
     * The four getters starting here return server_dialog_selection.
     */
    public int getServerDialogSelection() { return serverDialogSelection; }
    public int getServerDialogEnabled() { return serverDialogSelection; }
    public int getAllowSourceSelection() { return serverDialogSelection; }
    public int getServerQualityChoice() { return serverDialogSelection; }
    public int getExternalPlayer() { return externalPlayer; }
    public int getEnableExternalPlayers() { return externalPlayer; }
    public int getExternalPlayerMode() { return externalPlayer; }
    public int getQualitySelection() { return qualitySelection; }
    public int getAltLinksEnabled() { return altLinksEnabled; }
    public String getTrailerSource() { return trailerSource; }
    /**
     * Both getters return default_cast_option as a String.
     */
    public String getCastSource() { return defaultCastOption; }
    public String getDefaultCastOption() { return defaultCastOption; }
    public String getDefaultEpisodeImage() { return defaultEpisodeImage; }
    public int getSubtitlesEnabled() { return subtitlesEnabled; }
    public String getSubtitleSource() { return subtitleSource; }
    public String getSubtitleLanguage() { return subtitleLanguage; }
    public String getBaseUrl() { return baseUrl; }
    /**
     * These seven getters all return hostsKey (hosts_key). The resolver token is a separate field
     * with a single getter.
     */
    public String getHostsKey() { return hostsKey; }
    public String getHostsApiKey() { return hostsKey; }
    public String getLinkKey() { return hostsKey; }
    public String getLinkApiKey() { return hostsKey; }
    public String getResolverKey() { return hostsKey; }
    public String getExtractorKey() { return hostsKey; }
    public String getCastKey() { return hostsKey; }
    /**
     * The four getters starting here return resolver_config as a raw String. Nothing parses it
     * here.
     */
    public String getResolverConfig() { return resolverConfig; }
    public String getResolverSettings() { return resolverConfig; }
    public String getHostConfig() { return resolverConfig; }
    public String getExtractorConfig() { return resolverConfig; }
    public String getResolverToken() { return resolverToken; }
    /**
     * The three getters starting here return the enable_download int switch. The String
     * download_mode comes from getAccessMode and getDownloadMode instead.
     */
    public int getEnableDownload() { return enableDownload; }
    public int getAllowDownloads() { return enableDownload; }
    public int getDownloadOption() { return enableDownload; }
    public int getDownloadOptionsMode() { return downloadOptionsMode; }
    public int getSeparateDownloadLinks() { return separateDownloadLinks; }
    public String getAccessMode() { return accessMode; }
    public String getDownloadMode() { return accessMode; }
    public String getPaymentMethod() { return paymentMethod; }
    public String getPaypalClientId() { return paypalClientId; }
    /**
     * adsMode and adsEnabled come from two separate JSON keys and are not derived from each other.
     */
    public int getAdsMode() { return adsMode; }
    public int getAdsEnabled() { return adsEnabled; }
    /**
     * These eight getters all return watchAdsToUnlock.
     */
    public int getWatchAdsToUnlock() { return watchAdsToUnlock; }
    public int getWatchToUnlock() { return watchAdsToUnlock; }
    public int getAdsUnlockEnabled() { return watchAdsToUnlock; }
    public int getAdUnlockEnabled() { return watchAdsToUnlock; }
    public int getAdUnlock() { return watchAdsToUnlock; }
    public int getEnableRewardedAds() { return watchAdsToUnlock; }
    public int getRewardAdMode() { return watchAdsToUnlock; }
    public int getSubscriptionAdMode() { return watchAdsToUnlock; }
    /**
     * The four getters starting here read webview_ads, and the next four read ad_webview_url.
     */
    public int getWebViewAds() { return webviewAds; }
    public int getWebviewAdsEnabled() { return webviewAds; }
    public int getEnableWebview() { return webviewAds; }
    public int getEpisodeWebview() { return webviewAds; }
    public String getAdWebViewUrl() { return adWebviewUrl; }
    public String getAdWebviewUrl() { return adWebviewUrl; }
    public String getWebUrl() { return adWebviewUrl; }
    public String getWebviewLink() { return adWebviewUrl; }
    public String getAdNetwork() { return defaultNetwork; }
    public String getInterstitialNetwork() { return defaultNetwork; }
    public String getDefaultAdNetwork() { return defaultNetwork; }
    public String getPlayerAdNetwork() { return defaultNetwork; }
    public String getProvider() { return defaultNetwork; }
    public String getAdProvider() { return defaultNetwork; }
    /**
     * Changes only this object. AdConfigHolder hands out the same cached instance from
     * getSettings, so later reads in the same process see the new network. The stored JSON keeps
     * the old value until saveConfig is called with this object, and AdConfigHolder.clear() drops
     * both copies.
     */
    public void setDefaultNetwork(String v) { defaultNetwork = v; }
    /**
     * These five getters all return default_rewarded_network, which is separate from the network
     * set above.
     */
    public String getRewardedAdNetwork() { return defaultRewardedNetwork; }
    public String getRewardedNetwork() { return defaultRewardedNetwork; }
    public String getRewardedAdsNetwork() { return defaultRewardedNetwork; }
    public String getDefaultRewardedNetworkAds() { return defaultRewardedNetwork; }
    public String getNetwork() { return defaultRewardedNetwork; }
    /**
     * adType, adDelay and adInterval are returned exactly as sent, with no unit conversion or
     * lower bound here.
     */
    public int getAdType() { return adType; }
    public int getAdDelay() { return adDelay; }
    public int getAdInterval() { return adInterval; }
    public String getAdTagUrl() { return adTagUrl; }
    public int getImaStatus() { return imaStatus; }
    /**
     * The six getters starting here, plus adUnitId() near the end, return the same interstitial id
     * field. The three after them return the rewarded id.
     */
    public String getAdmobInterstitialId() { return admobInterstitialId; }
    public String getAdmobInterstitialUnitId() { return admobInterstitialId; }
    public String getInterstitialId() { return admobInterstitialId; }
    public String getAdmobAdId() { return admobInterstitialId; }
    public String getAdmobId() { return admobInterstitialId; }
    public String getAdmobAdUnitId() { return admobInterstitialId; }
    public String getAdUnitIdRewarded() { return admobRewardedId; }
    public String getAdmobRewardedUnitId() { return admobRewardedId; }
    public String getRewardedAdUnitId() { return admobRewardedId; }
    /**
     * These five getters return the interstitial id of the next network. The three after them
     * return its rewarded id.
     */
    public String getApplovinInterstitialUnitId() { return applovinInterstitialId; }
    public String getAppLovinInterstitialUnitId() { return applovinInterstitialId; }
    public String getApplovinAdUnitId() { return applovinInterstitialId; }
    public String getAppLovinId() { return applovinInterstitialId; }
    public String getApplovinId() { return applovinInterstitialId; }
    public String getApplovinRewardUnitId() { return applovinRewardedId; }
    public String getApplovinRewardedUnitId() { return applovinRewardedId; }
    public String getApplovinKey() { return applovinRewardedId; }
    /**
     * Both getters, and the unprefixed key method near the end, return the same app key field. The
     * four getters after them return one placement id.
     */
    public String getAppodealAppKey() { return appodealAppKey; }
    public String getAppodealKey() { return appodealAppKey; }
    public String getAppnextPlacementId() { return appnextPlacementId; }
    public String getAppNextPlacementId() { return appnextPlacementId; }
    public String getAppnextId() { return appnextPlacementId; }
    public String getAppnextPlacement() { return appnextPlacementId; }
    /**
     * The eight getters starting here all return the same interstitial id field.
     */
    public String getFacebookAdId() { return facebookInterstitialId; }
    public String getFacebookInterstitialId() { return facebookInterstitialId; }
    public String getFacebookInterstitialUnitId() { return facebookInterstitialId; }
    public String getFacebookPlacementId() { return facebookInterstitialId; }
    public String getFacebookPlacement() { return facebookInterstitialId; }
    public String getFacebookId() { return facebookInterstitialId; }
    public String getFacebookRewardedId() { return facebookInterstitialId; }
    public String getFacebookAdUnitId() { return facebookInterstitialId; }
    /**
     * These three getters, and the unprefixed key method near the end, return the app key. The
     * getter with almost the same name at the end of the second group below returns the rewarded
     * placement instead.
     */
    public String getIronsourceAppKey() { return ironsourceAppKey; }
    public String getIronSourceAppKey() { return ironsourceAppKey; }
    public String getIronSourceId() { return ironsourceAppKey; }
    /**
     * The five getters starting here return the interstitial placement, and the next five return
     * the rewarded placement.
     */
    public String getIronSourcePlacement() { return ironsourceInterstitialPlacement; }
    public String getIronsourceInterstitialPlacement() { return ironsourceInterstitialPlacement; }
    public String getIronSourceInterstitialPlacement() { return ironsourceInterstitialPlacement; }
    public String getIronsourcePlacementName() { return ironsourceInterstitialPlacement; }
    public String getIronsourceAdId() { return ironsourceInterstitialPlacement; }
    public String getIronSourceRewardedId() { return ironsourceRewardedPlacement; }
    public String getIronsourceRewardedId() { return ironsourceRewardedPlacement; }
    public String getIronsourceRewardedPlacementName() { return ironsourceRewardedPlacement; }
    public String getIronsourceRewardPlacementName() { return ironsourceRewardedPlacement; }
    public String getIronSourceKey() { return ironsourceRewardedPlacement; }
    /**
     * The three getters starting here return the game id field, and the setter after them writes
     * it. As with setDefaultNetwork, the change is saved only when saveConfig is called again.
     */
    public String getUnityGameId() { return unityGameId; }
    public String getUnityAdsId() { return unityGameId; }
    public String getUnityId() { return unityGameId; }
    public void setUnityGameId(String v) { unityGameId = v; }
    /**
     * The seven getters starting here return the interstitial placement, and the setter after them
     * replaces it in memory only.
     */
    public String getUnityInterstitialId() { return unityInterstitialPlacementId; }
    public String getUnityInterstitialUnitId() { return unityInterstitialPlacementId; }
    public String getUnityInterstitialPlacement() { return unityInterstitialPlacementId; }
    public String getUnityInterstitialPlacementId() { return unityInterstitialPlacementId; }
    public String getUnityPlacementId() { return unityInterstitialPlacementId; }
    public String getUnityAdUnitId() { return unityInterstitialPlacementId; }
    public String getPlacementId() { return unityInterstitialPlacementId; }
    public void setUnityInterstitialPlacementId(String v) { unityInterstitialPlacementId = v; }
    /**
     * These six getters return the rewarded placement. Its setter is named with Reward rather than
     * Rewarded.
     */
    public String getUnityRewardedId() { return unityRewardedPlacementId; }
    public String getUnityRewardedPlacementId() { return unityRewardedPlacementId; }
    public String getUnityRewardPlacementId() { return unityRewardedPlacementId; }
    public String getUnityRewardUnitId() { return unityRewardedPlacementId; }
    public String getUnityRewardedPlacement() { return unityRewardedPlacementId; }
    public String getUnityPlacement() { return unityRewardedPlacementId; }
    public void setUnityRewardPlacementId(String v) { unityRewardedPlacementId = v; }
    /**
     * The banner placement has one getter and one in-memory setter, and it is saved only through
     * saveConfig.
     */
    public String getUnityBannerPlacementId() { return unityBannerPlacementId; }
    public void setUnityBannerPlacementId(String v) { unityBannerPlacementId = v; }
    public String getVungleAppId() { return vungleAppId; }
    /**
     * The six getters starting here return the interstitial placement id. The five after them
     * return the rewarded placement id.
     */
    public String getVungleInterstitialPlacement() { return vungleInterstitialPlacementId; }
    public String getVungleInterstitialId() { return vungleInterstitialPlacementId; }
    public String getVungleInterstitialPlacementId() { return vungleInterstitialPlacementId; }
    public String getVunglePlacementId() { return vungleInterstitialPlacementId; }
    public String getVungleId() { return vungleInterstitialPlacementId; }
    public String getAdPlacementId() { return vungleInterstitialPlacementId; }
    public String getVungleRewardPlacementId() { return vungleRewardedPlacementId; }
    public String getVungleRewardedId() { return vungleRewardedPlacementId; }
    public String getVungleRewardedPlacementId() { return vungleRewardedPlacementId; }
    public String getVunglePlacement() { return vungleRewardedPlacementId; }
    public String getVungleAdId() { return vungleRewardedPlacementId; }
    /**
     * versionName and latestVersion come from separate keys and are not compared here.
     */
    public String getVersionName() { return versionName; }
    public String getPrivacyText() { return privacyText; }
    public int getSuggestionsMode() { return suggestionsMode; }
    public String getStripePublishableKey() { return stripePublishableKey; }
    /**
     * Each native ad pair is an int switch (admob_native, applovin_native) plus a String unit id,
     * read through separate getters.
     */
    public int getAdmobNative() { return admobNative; }
    public String getAdUnitIdNative() { return admobNativeId; }
    public int getApplovinNative() { return applovinNative; }
    public String getApplovinNativeUnitId() { return applovinNativeId; }
    /**
     * These five methods without a get prefix return the same fields as getters above: the default
     * network, the first interstitial id, two app keys and the subtitle source.
     */
    public String adProvider() { return defaultNetwork; }
    public String adUnitId() { return admobInterstitialId; }
    public String appodealKey() { return appodealAppKey; }
    public String ironSourceKey() { return ironsourceAppKey; }
    public String subtitleProvider() { return subtitleSource; }
}
