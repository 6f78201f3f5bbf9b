/*
 * Plain data holder that Gson fills from a JSON object: each field is bound to one JSON key by
 * @SerializedName. When the Gson instance is built to require @Expose, only these annotated fields
 * are read or written. Every field starts as null, so a key missing from the response leaves its
 * list null rather than empty. Getters hand back the stored list itself, not a copy. Several alias
 * getters return the same field as another getter, so both names see the same list.
 */
package app.model;

import credits.Caster;
import app.comments.model.CommentItem;
import series.Episode;
import app.episodes.Episode3;
import app.episode.Episode2;
import media.MediaItem2;
import genres.Genre;
import app.subscription.SubscriptionPlan;
import upcoming.Upcoming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeResponse {

   /**
    * Unlike the other fields this one has no explicit initializer, but as an object field it still
    * starts as null.
    */
   @SerializedName("networks")
   @Expose
   private List<Genre> networks;
   @SerializedName("data")
   @Expose
   private List<MediaItem2> data = null;
   @SerializedName("all")
   @Expose
   private List<MediaItem2> all = null;
   @SerializedName("latest")
   @Expose
   private List<MediaItem2> latest = null;
   @SerializedName("featured")
   @Expose
   private List<MediaItem2> featured = null;
   @SerializedName("featured_streaming")
   @Expose
   private List<MediaItem2> featuredStreaming = null;
   @SerializedName("drama")
   @Expose
   private List<MediaItem2> drama = null;
   @SerializedName("recommended")
   @Expose
   private List<MediaItem2> recommended = null;
   /**
    * The key "choosed" must match the JSON exactly; renaming the string here stops this list from
    * being filled.
    */
   @SerializedName("choosed")
   @Expose
   private List<MediaItem2> choosed = null;
   /**
    * Both latest-episode keys map to Episode3, while "episodes" below uses series.Episode and
    * "videos" uses Episode2, so these lists are not interchangeable.
    */
   @SerializedName("latest_episodes_animes")
   @Expose
   private List<Episode3> latestEpisodesAnimes = null;
   @SerializedName("latest_episodes")
   @Expose
   private List<Episode3> latestEpisodes = null;
   @SerializedName("top10")
   @Expose
   private List<MediaItem2> top10 = null;
   @SerializedName("previews")
   @Expose
   private List<MediaItem2> previews = null;
   @SerializedName("popular_casters")
   @Expose
   private List<Caster> popularCasters = null;
   @SerializedName("upcoming")
   @Expose
   private List<Upcoming> upcoming = null;
   @SerializedName("pinned")
   @Expose
   private List<MediaItem2> pinned = null;
   @SerializedName("suggested")
   @Expose
   private List<MediaItem2> suggested = null;
   @SerializedName("random")
   @Expose
   private List<MediaItem2> random = null;
   @SerializedName("trending")
   @Expose
   private List<MediaItem2> trending = null;
   @SerializedName("relateds")
   @Expose
   private List<MediaItem2> relateds = null;
   @SerializedName("comments")
   @Expose
   private List<CommentItem> comments = null;
   @SerializedName("popularSeries")
   @Expose
   private List<MediaItem2> popularSeries = null;
   @SerializedName("livetv")
   @Expose
   private List<MediaItem2> livetv = null;
   @SerializedName("categories")
   @Expose
   private List<Genre> categories = null;
   @SerializedName("watched")
   @Expose
   private List<MediaItem2> watched = null;
   @SerializedName("recents")
   @Expose
   private List<MediaItem2> recents = null;
   @SerializedName("anime")
   @Expose
   private List<MediaItem2> anime = null;
   /**
    * This single field backs getEpisodes, getGroups and getItems.
    */
   @SerializedName("episodes")
   @Expose
   private List<Episode> episodes = null;
   @SerializedName("thisweek")
   @Expose
   private List<MediaItem2> thisweek = null;
   @SerializedName("plans")
   @Expose
   private List<SubscriptionPlan> plans = null;
   @SerializedName("popular")
   @Expose
   private List<MediaItem2> popular = null;
   @SerializedName("videos")
   @Expose
   private List<Episode2> videos = null;

   /**
    * Each getter returns null when its key was absent from the JSON, so callers must check for
    * null before iterating.
    */
   public final List<MediaItem2> getAnime() {
      return anime;
   }

   public final List<MediaItem2> getChoosed() {
      return choosed;
   }

   public final List<CommentItem> getComments() {
      return comments;
   }

   public final List<Episode> getEpisodes() {
      return episodes;
   }

   public final List<MediaItem2> getFeatured() {
      return featured;
   }

   public final List<MediaItem2> getLatest() {
      return latest;
   }

   public final List<Episode3> getLatestEpisodes() {
      return latestEpisodes;
   }

   public final List<Episode3> getLatestEpisodesAnimes() {
      return latestEpisodesAnimes;
   }

   public final List<MediaItem2> getRecents() {
      return recents;
   }

   public final List<Genre> getNetworks() {
      return networks;
   }

   public final List<MediaItem2> getPinned() {
      return pinned;
   }

   public final List<SubscriptionPlan> getPlans() {
      return plans;
   }

   public final List<MediaItem2> getPopularSeries() {
      return popularSeries;
   }

   public final List<Caster> getPopularCasters() {
      return popularCasters;
   }

   public final List<MediaItem2> getPopular() {
      return popular;
   }

   public final List<MediaItem2> getRecommended() {
      return recommended;
   }

   public final List<MediaItem2> getRelateds() {
      return relateds;
   }

   public final List<MediaItem2> getLivetv() {
      return livetv;
   }

   public final List<MediaItem2> getSuggested() {
      return suggested;
   }

   public final List<MediaItem2> getThisweek() {
      return thisweek;
   }

   public final List<MediaItem2> getTop10() {
      return top10;
   }

   public final List<MediaItem2> getTrending() {
      return trending;
   }

   public final List<Upcoming> getUpcoming() {
      return upcoming;
   }

   /**
    * Alias of getEpisodes: returns the same episodes list object, not a grouped view.
    */
   public final List<Episode> getGroups() {
      return episodes;
   }

   /**
    * Another alias of getEpisodes; adding to or removing from this list changes what the other two
    * getters return.
    */
   public final List<Episode> getItems() {
      return episodes;
   }

   /**
    * Returns the "suggested" list under a different name.
    */
   public final List<MediaItem2> getMediaItems() {
      return suggested;
   }

   /**
    * Returns the "popular" list, the same object getPopular gives.
    */
   public final List<MediaItem2> getMediaList() {
      return popular;
   }

   /**
    * Same list as getRecents; the two names differ only by the trailing s.
    */
   public final List<MediaItem2> getRecent() {
      return recents;
   }

   /**
    * Returns the "popularSeries" list, the same object getPopularSeries gives.
    */
   public final List<MediaItem2> getSeries() {
      return popularSeries;
   }

   /**
    * Same list as getUpcoming.
    */
   public final List<Upcoming> getUpcomingItems() {
      return upcoming;
   }
}
