package app.model;

import casters.Caster;
import comments.CommentItem;
import episodes.Episode;
import episodes.LatestEpisode;
import episodes.Video;
import featured.Featured;
import genres.Genre;
import media.Media;
import networks.Network;
import app.subscription.SubscriptionPlan;
import upcoming.Upcoming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of the home screen payload; only fields marked with Expose are read when the Gson
 * instance is built to require that annotation.
 */
public final class HomeResponse {

   /**
    * Unlike the other lists this has no explicit null initializer, but Gson leaves every absent
    * key as null either way.
    */
   @SerializedName("networks")
   @Expose
   private List<Network> networks;
   /**
    * data, all, featuredStreaming, drama, random, watched and videos are filled by Gson but have
    * no getter here, so they are only reachable through reflection.
    */
   @SerializedName("data")
   @Expose
   private List<Media> data = null;
   @SerializedName("all")
   @Expose
   private List<Media> all = null;
   @SerializedName("latest")
   @Expose
   private List<Media> latest = null;
   @SerializedName("featured")
   @Expose
   private List<Featured> featured = null;
   @SerializedName("featured_streaming")
   @Expose
   private List<Media> featuredStreaming = null;
   @SerializedName("drama")
   @Expose
   private List<Media> drama = null;
   @SerializedName("recommended")
   @Expose
   private List<Media> recommended = null;
   /**
    * The key is spelled "choosed" in the payload; renaming the SerializedName value would stop
    * this field from being filled.
    */
   @SerializedName("choosed")
   @Expose
   private List<Media> choosed = null;
   @SerializedName("latest_episodes_animes")
   @Expose
   private List<LatestEpisode> latestEpisodesAnimes = null;
   @SerializedName("latest_episodes")
   @Expose
   private List<LatestEpisode> latestEpisodes = null;
   @SerializedName("top10")
   @Expose
   private List<Media> top10 = null;
   @SerializedName("previews")
   @Expose
   private List<Media> previews = null;
   @SerializedName("popular_casters")
   @Expose
   private List<Caster> popularCasters = null;
   @SerializedName("upcoming")
   @Expose
   private List<Upcoming> upcoming = null;
   @SerializedName("pinned")
   @Expose
   private List<Media> pinned = null;
   @SerializedName("suggested")
   @Expose
   private List<Media> suggested = null;
   @SerializedName("random")
   @Expose
   private List<Media> random = null;
   @SerializedName("trending")
   @Expose
   private List<Media> trending = null;
   @SerializedName("relateds")
   @Expose
   private List<Media> relateds = null;
   @SerializedName("comments")
   @Expose
   private List<CommentItem> comments = null;
   /**
    * This key is camel case while the others are snake case; it has to match the server text
    * exactly.
    */
   @SerializedName("popularSeries")
   @Expose
   private List<Media> popularSeries = null;
   @SerializedName("livetv")
   @Expose
   private List<Media> livetv = null;
   @SerializedName("categories")
   @Expose
   private List<Genre> categories = null;
   @SerializedName("watched")
   @Expose
   private List<Media> watched = null;
   @SerializedName("recents")
   @Expose
   private List<Media> recents = null;
   @SerializedName("anime")
   @Expose
   private List<Media> anime = null;
   @SerializedName("episodes")
   @Expose
   private List<Episode> episodes = null;
   @SerializedName("thisweek")
   @Expose
   private List<Media> thisweek = null;
   @SerializedName("plans")
   @Expose
   private List<SubscriptionPlan> plans = null;
   @SerializedName("popular")
   @Expose
   private List<Media> popular = null;
   @SerializedName("videos")
   @Expose
   private List<Video> videos = null;

   /**
    * Every getter returns the list that was deserialized, which is null when the key was missing,
    * so callers must check for null before iterating.
    */
   public final List<Media> getAnime() {
      return anime;
   }

   public final List<Media> getChoosed() {
      return choosed;
   }

   public final List<CommentItem> getComments() {
      return comments;
   }

   public final List<Episode> getEpisodes() {
      return episodes;
   }

   public final List<Featured> getFeatured() {
      return featured;
   }

   public final List<Media> getLatest() {
      return latest;
   }

   public final List<LatestEpisode> getLatestEpisodes() {
      return latestEpisodes;
   }

   public final List<LatestEpisode> getLatestEpisodesAnimes() {
      return latestEpisodesAnimes;
   }

   public final List<Media> getRecents() {
      return recents;
   }

   public final List<Network> getNetworks() {
      return networks;
   }

   public final List<Media> getPinned() {
      return pinned;
   }

   public final List<SubscriptionPlan> getPlans() {
      return plans;
   }

   public final List<Media> getPopularSeries() {
      return popularSeries;
   }

   public final List<Caster> getPopularCasters() {
      return popularCasters;
   }

   public final List<Media> getPopular() {
      return popular;
   }

   public final List<Media> getRecommended() {
      return recommended;
   }

   public final List<Media> getRelateds() {
      return relateds;
   }

   public final List<Media> getLivetv() {
      return livetv;
   }

   public final List<Media> getSuggested() {
      return suggested;
   }

   public final List<Media> getThisweek() {
      return thisweek;
   }

   public final List<Media> getTop10() {
      return top10;
   }

   public final List<Media> getTrending() {
      return trending;
   }

   public final List<Upcoming> getUpcoming() {
      return upcoming;
   }
}
