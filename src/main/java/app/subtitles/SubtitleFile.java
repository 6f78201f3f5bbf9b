/*
 * Holds one subtitle record that Gson fills from the JSON keys named in each SerializedName.
 * Several getters are aliases for the same field: getLang returns language, getPath and getZipLink
 * return url, and getType returns format.
 */
package app.subtitles;

import com.google.gson.annotations.SerializedName;

/** External subtitle found for a title: its file and language. */
public class SubtitleFile {
    @SerializedName("id") private String id;
    @SerializedName("label") private String label;
    @SerializedName("language") private String language;
    @SerializedName("url") private String url;
    @SerializedName("file_name") private String fileName;
    @SerializedName("format") private String format;
    @SerializedName("default_flag") private String defaultFlag;
    @SerializedName("encoding") private String encoding;

    public String getId() { return id; }
    public String getLabel() { return label; }
    public String getLanguage() { return language; }
    public String getLang() { return language; }
    public String getUrl() { return url; }
    public String getPath() { return url; }
    public String getZipLink() { return url; }
    public String getFileName() { return fileName; }
    public String getFormat() { return format; }
    public String getType() { return format; }
    public String getDefaultFlag() { return defaultFlag; }
    public String getEncoding() { return encoding; }

    /**
     * Sets only four fields; fileName, format, defaultFlag and encoding stay null unless Gson
     * fills them.
     */
    public SubtitleFile(String id, String label, String language, String url) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.url = url;
    }
}
