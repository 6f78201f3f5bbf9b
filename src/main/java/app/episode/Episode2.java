/*
 * A Gson model whose private fields are filled from the JSON keys named in @SerializedName and
 * read only through getters, with no setters. Many getters are aliases that return the same field
 * under another name, so code using different naming schemes reads one object. A few getter names
 * match a different key than the one they return, so check the returned field before relying on a
 * name. Missing keys leave int fields at 0 and String fields at null, and every getter returns
 * them unchanged.
 */
package app.episode;

import com.google.gson.annotations.SerializedName;

/**
 * Video (server link) of a movie or an episode (API model): where to play it and how.
 * supported_hosts 1 = the link goes through the host resolver first; embed 1 = web player;
 * hls 1 = HLS stream; drm_uuid / drm_license_uri for protected streams.
 */
public class Episode2 {
    /**
     * This is the video's only URL field: getLink, getUrl, getStreamUrl, getServerUrl and
     * getSourceUrl all return this same value.
     */
    @SerializedName("link") private String link;
    /**
     * Eight getters return the server name, including getTitle and getQualityLabel. Neither of
     * these reads the quality key.
     */
    @SerializedName("server") private String server;
    /**
     * getSupportedHosts, getResolvable, getSupportResolver, getNeedsResolver, getResolve,
     * getHosted, getExternal and getIsEmbed return this value. So do getDirect and isDirectLink,
     * so all of them always agree.
     */
    @SerializedName("supported_hosts") private int supportedHosts;
    /**
     * getEmbed, getType, getKind, getFlag and getDirectFlag return this value, so getDirectFlag
     * reads embed.
     */
    @SerializedName("embed") private int embed;
    /**
     * The direct key is read only by getDirectUrl, which returns it as an int flag, not as a link.
     */
    @SerializedName("direct") private int direct;
    /**
     * getDialogFlag and getDialogType both return this one int.
     */
    @SerializedName("dialog") private int dialog;
    @SerializedName("player_type") private int playerType;
    @SerializedName("link_type") private int linkType;
    @SerializedName("stream_type") private int streamType;
    @SerializedName("source_type") private int sourceType;
    @SerializedName("hls") private int hls;
    @SerializedName("quality") private int quality;
    /**
     * getLang, getLanguage and getLanguageCode return this. The subtitle's language is the
     * separate subtitle_language key.
     */
    @SerializedName("lang") private String lang;
    @SerializedName("subtitle_language") private String subtitleLanguage;
    /**
     * This is one raw string: getHeader and getHeaders return it as received, without splitting it
     * into name and value pairs.
     */
    @SerializedName("header") private String header;
    /**
     * getReferer and getReferrer both return this field.
     */
    @SerializedName("referer") private String referer;
    @SerializedName("user_agent") private String userAgent;
    @SerializedName("origin") private String origin;
    @SerializedName("cookie") private String cookie;
    @SerializedName("host") private String host;
    @SerializedName("subtitle") private String subtitle;
    @SerializedName("provider") private String provider;
    /**
     * drm is the int flag. The uuid and the license uri are separate strings, each null when its
     * key is missing.
     */
    @SerializedName("drm") private int drm;
    @SerializedName("drm_uuid") private String drmUuid;
    /**
     * getDrmLicenceUri and getDrmLicenseUri return this same field.
     */
    @SerializedName("drm_license_uri") private String drmLicenseUri;
    @SerializedName("mime_type") private String mimeType;
    @SerializedName("format") private String format;
    /**
     * file_size is kept as text, while size is a separate int key. One is never derived from the
     * other.
     */
    @SerializedName("file_size") private String fileSize;
    @SerializedName("size") private int size;
    @SerializedName("video_360") private int video360;
    @SerializedName("server_id") private int serverId;
    @SerializedName("index") private int index;
    @SerializedName("order") private int order;
    @SerializedName("level") private int level;
    @SerializedName("count") private int count;
    @SerializedName("flags") private int flags;
    @SerializedName("start_time") private int startTime;
    @SerializedName("retry_count") private int retryCount;
    /**
     * no_download and stream_disabled are plain ints; nothing here turns them into booleans.
     */
    @SerializedName("no_download") private int noDownload;
    @SerializedName("stream_disabled") private int streamDisabled;
    /**
     * episode_id and video_id are strings here, unlike the numeric ids of the other models.
     */
    @SerializedName("episode_id") private String episodeId;
    @SerializedName("video_id") private String videoId;
    @SerializedName("video_name") private String videoName;
    @SerializedName("video_type") private String videoType;
    @SerializedName("extra") private String extra;
    @SerializedName("extra_flag") private int extraFlag;
    @SerializedName("extra_id") private String extraId;
    @SerializedName("extra_uri") private String extraUri;

    public String getLink() { return link; }
    public String getUrl() { return link; }
    public String getStreamUrl() { return link; }
    public String getServerUrl() { return link; }
    public String getSourceUrl() { return link; }
    public String getServer() { return server; }
    public String getName() { return server; }
    public String getLabel() { return server; }
    public String getServerName() { return server; }
    public String getSourceName() { return server; }
    public String getTitle() { return server; }
    public String getQualityLabel() { return server; }
    public int getSupportedHosts() { return supportedHosts; }
    public int getResolvable() { return supportedHosts; }
    public int getSupportResolver() { return supportedHosts; }
    public int getNeedsResolver() { return supportedHosts; }
    public int getResolve() { return supportedHosts; }
    public int getHosted() { return supportedHosts; }
    public int getExternal() { return supportedHosts; }
    public int getIsEmbed() { return supportedHosts; }
    public int getEmbed() { return embed; }
    public int getType() { return embed; }
    public int getKind() { return embed; }
    public int getFlag() { return embed; }
    public int getDirectFlag() { return embed; }
    public int getDirect() { return supportedHosts; }
    public int getDirectUrl() { return direct; }
    public int isDirectLink() { return supportedHosts; }
    public int getDialogFlag() { return dialog; }
    public int getDialogType() { return dialog; }
    public int getPlayerType() { return playerType; }
    public int getLinkType() { return linkType; }
    public int getStreamType() { return streamType; }
    public int getSourceType() { return sourceType; }
    public int getHls() { return hls; }
    public int getQuality() { return quality; }
    public String getLang() { return lang; }
    public String getLanguage() { return lang; }
    public String getLanguageCode() { return lang; }
    public String getSubtitleLanguage() { return subtitleLanguage; }
    public String getHeader() { return header; }
    public String getHeaders() { return header; }
    public String getReferer() { return referer; }
    public String getReferrer() { return referer; }
    public String getUserAgent() { return userAgent; }
    public String getOrigin() { return origin; }
    public String getCookie() { return cookie; }
    public String getHost() { return host; }
    public String getSubtitle() { return subtitle; }
    public String getProvider() { return provider; }
    public String getProviderName() { return provider; }
    public String getDrmUuid() { return drmUuid; }
    public int getDrm() { return drm; }
    public String getDrmLicenceUri() { return drmLicenseUri; }
    public String getDrmLicenseUri() { return drmLicenseUri; }
    public String getMimeType() { return mimeType; }
    public String getFormat() { return format; }
    public String getFileSize() { return fileSize; }
    public int getSize() { return size; }
    public int getVideo360() { return video360; }
    public int getServerId() { return serverId; }
    public int getIndex() { return index; }
    public int getOrder() { return order; }
    public int getLevel() { return level; }
    public int getCount() { return count; }
    public int getFlags() { return flags; }
    public int getStartTime() { return startTime; }
    public int getRetryCount() { return retryCount; }
    public int getNoDownload() { return noDownload; }
    public int getStreamDisabled() { return streamDisabled; }
    public String getEpisodeId() { return episodeId; }
    public String getVideoId() { return videoId; }
    public String getVideoName() { return videoName; }
    public String getVideoType() { return videoType; }
    public String getExtra() { return extra; }
    public int getExtraFlag() { return extraFlag; }
    public String getExtraId() { return extraId; }
    public String getExtraUri() { return extraUri; }
}
