/*
 * Retrofit builds each request from a method's annotations, filling the path, query, header,
 * form-field or multipart parameters from the arguments. Observable methods send the request on
 * each subscription, which needs an RxJava call adapter on the Retrofit instance, while Call
 * methods send it only on execute or enqueue. Many paths are reached through several methods that
 * differ only in name or in how the key or token is passed, so one path change can touch many
 * callers. A null Query, Header or Field argument is left out, while a null Path argument makes
 * Retrofit throw.
 */
package ua;

import java.util.List;

import app.comments.model.CommentItem;
import app.episodes.Episode3;
import app.model.HomeResponse;
import app.sources.PurchaseRecord;
import app.subtitles.SubtitleFile;
import config.SplashConfig;
import credits.CreditsResponse;
import da.ItemResponse;
import da.ProductResponse;
import entities.SettingEntry;
import ia.CastersPage;
import ia.GenreResponse;
import ia.PageResult;
import io.reactivex.Observable;
import media.DownloadState;
import media.MediaItem2;
import model.LinkInfo;
import okhttp3.MultipartBody;
import profiles.Profile;
import ratings.RatingResponse;
import reports.MovieDetailState;
import responses.SearchResponse;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import search.SuggestResult;
import series.Episode;
import status.ActionResult;
import subtitles.SubtitleLanguage;

/**
 * Retrofit service of the app's backend (paths relative to the base URL). Token parameters go
 * in the Authorization header as the callers pass them; calls without one are authorised by the
 * client's token interceptor. Endpoints and JSON shapes: notes/api.md.
 */
public interface ApiClient {

    // Start-up and settings

    @GET("params")
    Observable<SplashConfig> fetchConfig(@Query("key") String key);

    @GET("link-info")
    Observable<LinkInfo> fetchLinkInfo();

    /**
     * Sends the token in the Authorization header exactly as given, so any scheme prefix must
     * already be part of the string.
     */
    @GET("settings/entries")
    Observable<List<SettingEntry>> getSettingEntries(@Header("Authorization") String token);

    /**
     * Takes the token as an api_token query parameter rather than a header, so it is part of the
     * request URL.
     */
    @GET("subtitles/languages")
    Observable<List<SubtitleLanguage>> getSubtitleLanguages(@Query("api_token") String apiToken);

    @GET("purchase/verify")
    Observable<PurchaseRecord> checkPurchase(@Query("code") String purchaseCode);

    // Catalogue

    @GET("home")
    Observable<HomeResponse> getHomeContent(@Query("api_key") String apiKey);

    /**
     * Same genres path as getGenres below; this form identifies the caller by a user_id query
     * instead of a header.
     */
    @GET("genres")
    Observable<GenreResponse> fetchGenres(@Query("user_id") String userId);

    @GET("genres")
    Observable<GenreResponse> getGenres(@Header("Authorization") String token);

    /**
     * Retrofit URL-encodes both values, so a query holding spaces or an ampersand reaches the
     * server intact.
     */
    @GET("search")
    Observable<SearchResponse> search(@Query("query") String query, @Query("api_key") String apiKey);

    @GET("suggested")
    Observable<HomeResponse> getSuggested(@Query("api_key") String apiKey);

    @GET("upcoming")
    Observable<HomeResponse> getUpcoming(@Query("api_key") String apiKey);

    /**
     * The three values travel form-encoded in the POST body, not the URL; FormUrlEncoded is what
     * permits the Field parameters.
     */
    @FormUrlEncoded
    @POST("suggest")
    Observable<SuggestResult> getSuggestions(@Field("api_key") String apiKey, @Field("title") String title, @Field("message") String message);

    /**
     * The by-id, by-query, by-name, by-tag and by-place loaders share one shape, a value plus a
     * boxed page, and return a Call that can be executed once per page; a null page omits the
     * parameter.
     */
    @GET("media/by-id")
    Call<PageResult> loadItems(@Query("value") String value, @Query("page") Integer page);

    @GET("media/by-query")
    Call<PageResult> loadQueryItems(@Query("value") String value, @Query("page") Integer page);

    @GET("media/by-name")
    Call<PageResult> loadNameItems(@Query("value") String value, @Query("page") Integer page);

    @GET("media/by-tag")
    Call<PageResult> loadTagItems(@Query("value") String value, @Query("page") Integer page);

    @GET("media/by-place")
    Call<PageResult> loadPlaceItems(@Query("value") String value, @Query("page") Integer page);

    @GET("media/by-key")
    Call<PageResult> loadKeyItems(@Query("key") String key, @Query("api_key") String apiKey, @Query("page") Integer page);

    @GET("casters")
    Call<CastersPage> loadCasters(@Query("api_key") String apiKey, @Query("page") Integer page);

    /**
     * Same request as the Call-returning loadEpisodes below, decoded into the latest-episodes page
     * type rather than PageResult.
     */
    @GET("episodes/by-key")
    Call<app.paging.LatestEpisodesSource.Page> loadLatestEpisodes(@Query("key") String key, @Query("api_key") String apiKey, @Query("page") Integer page);

    /**
     * Overloads the Observable loadEpisodes further down by parameter list; the two hit different
     * paths and return different types.
     */
    @GET("episodes/by-key")
    Call<PageResult> loadEpisodes(@Query("key") String key, @Query("api_key") String apiKey, @Query("page") Integer page);

    /**
     * The five genre loaders differ only in the last path segment (movies, series, animes,
     * streaming, all); a null genreId makes Retrofit throw instead of sending.
     */
    @GET("genres/{id}/movies")
    Call<PageResult> getItems(@Path("id") String genreId, @Query("page") Integer page);

    @GET("genres/{id}/series")
    Call<PageResult> getItemsPage(@Path("id") String genreId, @Query("page") Integer page);

    @GET("genres/{id}/animes")
    Call<PageResult> getItemsBatch(@Path("id") String genreId, @Query("page") Integer page);

    @GET("genres/{id}/streaming")
    Call<PageResult> getItemsList(@Path("id") String genreId, @Query("page") Integer page);

    @GET("genres/{id}/all")
    Call<PageResult> getItemsSlice(@Path("id") String genreId, @Query("page") Integer page);

    // Details

    @GET("media/{id}")
    Observable<MediaItem2> fetchItems(@Path("id") String id, @Header("Authorization") String token);

    /**
     * fetchItems, fetchByUser and findEntry build an identical header-authorised GET on
     * media/{id}; they differ in name only.
     */
    @GET("media/{id}")
    Observable<MediaItem2> fetchByUser(@Path("id") String id, @Header("Authorization") String token);

    @GET("media/{id}")
    Observable<MediaItem2> findEntry(@Path("id") String id, @Header("Authorization") String token);

    @GET("media/{id}")
    Observable<MediaItem2> findByName(@Path("id") String id, @Query("api_key") String apiKey);

    @GET("media/{id}")
    Observable<MediaItem2> fetchRecords(@Path("id") String id, @Query("user_id") String userId);

    /**
     * fetchById is overloaded: this one-argument form and the token form below both GET
     * media/{id}, and Java picks by argument count.
     */
    @GET("media/{id}")
    Observable<MediaItem2> fetchById(@Path("id") String id);

    @GET("media/{id}")
    Observable<MediaItem2> fetchById(@Path("id") String id, @Header("Authorization") String token);

    /**
     * fetchDetails, fetchSeries, fetch, getStreamLinks and the one-argument detail getters below
     * send the same bare GET media/{id}, each decoding a MediaItem2.
     */
    @GET("media/{id}")
    Observable<MediaItem2> fetchDetails(@Path("id") String id);

    @GET("media/{id}")
    Observable<MediaItem2> fetchSeries(@Path("id") String id);

    /**
     * fetch is overloaded: this String form reads details, while the int-and-token form further
     * down reads comments of the same media id.
     */
    @GET("media/{id}")
    Observable<MediaItem2> fetch(@Path("id") String id);

    @GET("media/{id}")
    Observable<MediaItem2> getStreamLinks(@Path("id") String id);

    /** The title (serie or anime) an episode belongs to, by the episode's id. */
    @GET("episodes/{id}/media")
    Observable<MediaItem2> getEpisodeDetails(@Path("id") String id);

    @GET("media/{id}")
    Observable<MediaItem2> getMovieDetails(@Path("id") String id);

    /**
     * Takes a boxed Integer user_id; passing null drops the query and sends the same request as
     * the one-argument form above.
     */
    @GET("media/{id}")
    Observable<MediaItem2> getMovieDetails(@Path("id") String id, @Query("user_id") Integer userId);

    @GET("media/{id}")
    Observable<MediaItem2> getAnime(@Path("id") String id);

    @GET("media/{id}")
    Observable<MediaItem2> getAnimeDetails(@Path("id") String id);

    @GET("media/{id}")
    Observable<MediaItem2> getSerieDetails(@Path("id") String id);

    /** A pushed title, named by its TMDB id (a notification's tap). */
    @GET("media/by-tmdb")
    Observable<MediaItem2> getMediaByTmdb(@Query("tmdb") String tmdbId);

    /** The newest episode of the serie or anime with that TMDB id (an episode push's tap). */
    @GET("episodes/by-tmdb")
    Observable<Episode3> getEpisodeByTmdb(@Query("tmdb") Integer tmdbId);

    /**
     * The int id is written into the path in decimal, e.g. 42 gives media/42/related.
     */
    @GET("media/{id}/related")
    Observable<HomeResponse> getRelatedMovies(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("streaming/{id}")
    Observable<MediaItem2> getStreamingDetail(@Path("id") String id, @Query("api_key") String apiKey);

    @GET("streaming/{id}/subscribe")
    Observable<MediaItem2> subscribeShow(@Path("id") String id, @Header("Authorization") String token);

    /**
     * Unlike the movie and anime related lookups, series authorise by the Authorization header
     * rather than api_key.
     */
    @GET("series/{id}/related")
    Observable<HomeResponse> getRelatedSeries(@Path("id") int id, @Header("Authorization") String token);

    @GET("animes/{id}/related")
    Observable<HomeResponse> getRelatedAnimes(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("media/suggested")
    Observable<MediaItem2> getSuggestedMovie(@Header("Authorization") String token);

    // Episodes and streams

    @GET("episodes/{id}/streams")
    Observable<HomeResponse> getEpisodeStreams(@Path("id") String episodeId, @Query("api_token") String apiToken);

    /**
     * getEpisodeStream and getAnimeEpisodeStream send an identical episodes/by-title query and
     * decode a MediaItem2; the title is URL-encoded.
     */
    @GET("episodes/by-title")
    Observable<MediaItem2> getEpisodeStream(@Query("title") String episodeName, @Query("api_key") String apiKey);

    @GET("episodes/by-title")
    Observable<MediaItem2> getAnimeEpisodeStream(@Query("title") String episodeName, @Query("api_key") String apiKey);

    @GET("episodes/{id}")
    Observable<Episode> loadEpisodes(@Path("id") String episodeId, @Query("api_key") String apiKey);

    @GET("episodes/{id}")
    Observable<Episode> loadAnimeEpisodes(@Path("id") String episodeId, @Query("api_key") String apiKey);

    /**
     * getSeasonEpisodes and getAnimeEpisodes share episodes/by-title with the stream lookups above
     * but authorise by header and decode into Episode rather than MediaItem2.
     */
    @GET("episodes/by-title")
    Observable<Episode> getSeasonEpisodes(@Query("title") String episodeName, @Header("Authorization") String token);

    @GET("episodes/by-title")
    Observable<Episode> getAnimeEpisodes(@Query("title") String episodeName, @Header("Authorization") String token);

    /**
     * getNextEpisode and getNextAnimeEpisode send the same request.
     */
    @GET("episodes/next")
    Observable<HomeResponse> getNextEpisode(@Query("title") String title, @Header("Authorization") String token);

    @GET("episodes/next")
    Observable<HomeResponse> getNextAnimeEpisode(@Query("title") String title, @Header("Authorization") String token);

    /**
     * Both parameters are strings, so the episode number is sent as the caller's text, e.g. "3"
     * gives number=3.
     */
    @GET("episodes/links")
    Observable<HomeResponse> fetchLinks(@Query("number") String episodeNumber, @Query("region") String region);

    /**
     * Sources, servers and episodes of the player share one shape: a numeric path id, the user_id
     * query and step sent in decimal, e.g. step 2 gives step=2.
     */
    @GET("player/sources/{id}")
    Observable<PageResult> fetchSources(@Path("id") int id, @Query("user_id") String userId, @Query("step") int step);

    @GET("player/servers/{id}")
    Observable<PageResult> fetchServers(@Path("id") int id, @Query("user_id") String userId, @Query("step") int step);

    @GET("player/episodes/{id}")
    Observable<PageResult> fetchEpisodes(@Path("id") int id, @Query("user_id") String userId, @Query("step") int step);

    @GET("player/items/{id}")
    Observable<PageResult> fetchPlayerSources(@Path("id") int id, @Query("user_id") String userId);

    // Subtitles

    @GET("subtitles/{id}")
    Observable<List<SubtitleFile>> fetchSubtitles(@Path("id") String streamId);

    /**
     * All three parameters are strings; a null season or number is left out of the URL rather than
     * sent empty.
     */
    @GET("subtitles")
    Observable<List<SubtitleFile>> fetchSubtitlesByLang(@Query("season") String seasonId, @Query("id") String streamId, @Query("number") String seasonNumber);

    @GET("subtitles/{id}")
    Observable<List<SubtitleFile>> getMovieSubtitles(@Path("id") String streamId);

    @GET("subtitles")
    Observable<List<SubtitleFile>> getEpisodeSubtitles(@Query("season") String season, @Query("id") String streamId, @Query("number") String number);

    // Cast

    @GET("movie/{id}/credits")
    Observable<CreditsResponse> getMovieCredits(@Path("id") int tmdbId, @Query("api_key") String tmdbKey);

    /**
     * getCast and getCredits send an identical tv/{id}/credits request with a TMDB id and key;
     * getMovieCredits differs only in the movie path segment.
     */
    @GET("tv/{id}/credits")
    Observable<CreditsResponse> getCast(@Path("id") int tmdbId, @Query("api_key") String tmdbKey);

    @GET("tv/{id}/credits")
    Observable<CreditsResponse> getCredits(@Path("id") int tmdbId, @Query("api_key") String tmdbKey);

    /**
     * Returned as a Call so each page of a caster's titles can be requested on demand; a null page
     * omits the query.
     */
    @GET("casters/{id}/media")
    Call<PageResult> loadCasterItems(@Path("id") String casterId, @Query("page") Integer page);

    @GET("casters/{id}/credits")
    Observable<CreditsResponse> getCasterCredits(@Path("id") String casterId, @Header("Authorization") String token);

    // Comments, ratings, reports

    @GET("media/{id}/comments")
    Observable<HomeResponse> getComments(@Path("id") Integer id, @Header("Authorization") String token);

    /**
     * The path id is typed Object and converted with toString, so an Integer 7 and a String "7"
     * both give media/7/comments.
     */
    @GET("media/{id}/comments")
    Observable<HomeResponse> getMovieComments(@Path("id") Object id, @Header("Authorization") String token);

    @GET("media/{id}/comments")
    Observable<HomeResponse> getAnimeComments(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("media/{id}/comments")
    Observable<HomeResponse> fetchComments(@Path("id") Object id, @Header("Authorization") String token);

    @GET("media/{id}/comments")
    Observable<HomeResponse> fetch(@Path("id") int id, @Header("Authorization") String token);

    /**
     * fetchSources is overloaded: this int-and-api_key form reads episode comments, while the
     * three-argument form above reads player sources.
     */
    @GET("episodes/{id}/comments")
    Observable<HomeResponse> fetchSources(@Path("id") int id, @Query("api_key") String apiKey);

    /**
     * The header value is typed Object and sent through toString; a null token omits the header.
     */
    @GET("episodes/{id}/comments")
    Observable<HomeResponse> getEpisodeComments(@Path("id") int id, @Header("Authorization") Object token);

    /**
     * addComment is overloaded: this two-field form posts a comment to comments, while the
     * three-field form below posts to report.
     */
    @FormUrlEncoded
    @POST("comments")
    Observable<CommentItem> addComment(@Field("comment") String comment, @Field("id") String id);

    /** The series and live-channel report dialogs: the user's message about the title. */
    @FormUrlEncoded
    @POST("report")
    Observable<MovieDetailState> addComment(@Field("user_id") String userId, @Field("title") String title, @Field("message") String message);

    @FormUrlEncoded
    @POST("comments")
    Observable<CommentItem> addMovieComment(@Field("comment") String comment, @Field("id") String id);

    @FormUrlEncoded
    @POST("episodes/comments")
    Observable<CommentItem> addEpisodeComment(@Field("comment") String comment, @Field("id") String id);

    /** The movie screen's report dialog: the user's message about the title. */
    @FormUrlEncoded
    @POST("report")
    Observable<MovieDetailState> postComment(@Field("user_id") String userId, @Field("title") String title, @Field("message") String message);

    /**
     * deleteComment is overloaded: this int form sends the token in a header, while the String
     * form below takes no token argument.
     */
    @DELETE("comments/{id}")
    Observable<ActionResult> deleteComment(@Path("id") int id, @Header("Authorization") String token);

    @DELETE("comments/{id}")
    Observable<ActionResult> deleteComment(@Path("id") String id);

    /**
     * Posts a rating; the double is form-encoded as its string form, e.g. 4.5 gives rating=4.5.
     */
    @FormUrlEncoded
    @POST("rating")
    Observable<RatingResponse> fetchProducts(@Field("id") String id, @Field("rating") double rating, @Field("type") String type);

    /**
     * A third report sender with the same path and title and message fields as addComment and
     * postComment, but the identity goes in a token field instead of user_id.
     */
    @FormUrlEncoded
    @POST("report")
    Observable<MovieDetailState> sendReport(@Field("token") String token, @Field("title") String title, @Field("message") String message);

    // Favourites and watchlist (signed-in user)

    @GET("favorites/{id}")
    Observable<ActionResult> getFavorite(@Path("id") String id);

    /**
     * getFavorite, checkFavorite, checkAnimeFavorite and getMovieFavoriteStatus all GET
     * favorites/{id}; the verb alone separates checking (GET), adding (POST) and removing (DELETE)
     * on this one path.
     */
    @GET("favorites/{id}")
    Observable<ActionResult> checkFavorite(@Path("id") String id);

    @GET("favorites/{id}")
    Observable<ActionResult> checkAnimeFavorite(@Path("id") String id);

    @GET("favorites/{id}")
    Observable<ActionResult> getMovieFavoriteStatus(@Path("id") String id);

    @POST("favorites/{id}")
    Observable<ActionResult> addFavorite(@Path("id") String id);

    @POST("favorites/{id}")
    Observable<ActionResult> addToFavorites(@Path("id") String id);

    @POST("favorites/{id}")
    Observable<ActionResult> addToWatchlist(@Path("id") String id);

    @DELETE("favorites/{id}")
    Observable<ActionResult> removeFavorite(@Path("id") String id);

    @DELETE("favorites/{id}")
    Observable<ActionResult> removeFromFavorites(@Path("id") String id);

    /**
     * Like every removal here, a DELETE on favorites/{id} that sends nothing but the id.
     */
    @DELETE("favorites/{id}")
    Observable<ActionResult> deleteFromWatchlist(@Path("id") String id);

    @DELETE("favorites/{id}")
    Observable<ActionResult> deleteFavoriteMovie(@Path("id") String id);

    @DELETE("favorites/{id}")
    Observable<ActionResult> deleteFavoriteSerie(@Path("id") String id);

    @DELETE("favorites/{id}")
    Observable<ActionResult> deleteFavoriteAnime(@Path("id") String id);

    // Resume

    @GET("resume/{id}")
    Observable<DownloadState> queryItems(@Path("id") String contentId, @Query("api_key") String apiKey);

    /**
     * userId, index, position and duration are ints form-encoded in decimal, e.g. position 90000
     * gives position=90000; user_agent travels as a form field, not a header.
     */
    @FormUrlEncoded
    @POST("resume")
    Observable<DownloadState> saveProgress(@Field("api_key") String apiKey, @Field("user_id") int userId,
            @Field("content_id") String contentId, @Field("index") int index, @Field("position") int position,
            @Field("duration") int duration, @Field("user_agent") String userAgent);

    // Account and subscription

    @FormUrlEncoded
    @POST("login")
    Call<ProductResponse> login(@Field("email") String email, @Field("password") String password);

    /**
     * Unlike login, register returns an Observable, so it is sent on subscription rather than on
     * execute or enqueue.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<ProductResponse> register(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("social/login")
    Call<ProductResponse> socialLogin(@Field("provider") String provider, @Field("name") String name, @Field("email") String email,
            @Field("token") String token);

    /**
     * forgotPassword and updatePassword go together: the first sends only the email, the second
     * that email with the code and the new password.
     */
    @FormUrlEncoded
    @POST("password/email")
    Call<ProductResponse> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("password/reset")
    Call<ProductResponse> updatePassword(@Field("email") String email, @Field("code") String code, @Field("password") String password);

    @POST("email/resend")
    Call<ProductResponse> resetPassword();

    @GET("user")
    Observable<ProductResponse> getCurrentProduct();

    @GET("user/profiles")
    Observable<List<Profile>> getProfiles();

    /**
     * This one-argument updateProfile posts to user/profiles/add; the two-argument overload below
     * posts to user/update, and the two also differ in return type.
     */
    @FormUrlEncoded
    @POST("user/profiles/add")
    Observable<ActionResult> updateProfile(@Field("name") String name);

    @FormUrlEncoded
    @POST("user/profiles/select")
    Observable<ProductResponse> selectProfile(@Field("id") String profileId);

    @FormUrlEncoded
    @POST("user/update")
    Call<ItemResponse> updateProfile(@Field("name") String name, @Field("email") String email);

    /**
     * Same user/update path as updateProfile with an extra password field; the value is sent
     * exactly as the caller passes it.
     */
    @FormUrlEncoded
    @POST("user/update")
    Call<ItemResponse> updateProfileWithPassword(@Field("name") String name, @Field("email") String email, @Field("password") String passwordHash);

    @FormUrlEncoded
    @POST("user/avatar/social")
    Observable<ActionResult> updateSocialAvatar(@Field("avatar") String avatarUrl);

    /**
     * The Part annotation has no name here, as Retrofit requires for MultipartBody.Part, so the
     * part's own headers name the form field and file.
     */
    @Multipart
    @POST("user/avatar")
    Call<ItemResponse> updateAvatar(@Part MultipartBody.Part avatar);

    @POST("logout")
    Observable<ProductResponse> logout();

    @GET("plans")
    Observable<HomeResponse> getPlans();

    @GET("products")
    Observable<HomeResponse> getProducts();

    @GET("subscription")
    Observable<ProductResponse> getSubscription();

    @GET("subscription/expired")
    Observable<ActionResult> isExpired();

    /**
     * Five form fields sent as given; a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("subscription")
    Call<ProductResponse> createSubscription(@Field("customer_id") String customerId, @Field("order_id") String orderId,
            @Field("product_type") String productType, @Field("secret_key") String secretKey, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("payment")
    Call<ProductResponse> processPayment(@Field("name") String name, @Field("card") String card, @Field("expiry") String expiry,
            @Field("cvv") String cvv, @Field("method") String method);

    /**
     * The field key premuim is sent exactly as spelled.
     */
    @FormUrlEncoded
    @POST("subscription/update")
    Call<ProductResponse> updateSubscription(@Field("plan_id") String planId, @Field("premuim") String premuim,
            @Field("pack_name") String packName, @Field("pack_duration") String packDuration);

    @FormUrlEncoded
    @POST("subscription/stripe")
    Call<ProductResponse> subscribeWithStripe(@Field("payment_method_id") String paymentMethodId, @Field("plan_id") String planId,
            @Field("pack_name") String packName, @Field("price") String price, @Field("pack_duration") String packDuration);

    /**
     * getPaypalSubscription and getStripeSubscription GET the two cancel paths, while
     * cancelStripeSubscription POSTs to subscription/stripe/cancel, so that path is reached by
     * both verbs.
     */
    @GET("subscription/paypal/cancel")
    Observable<ProductResponse> getPaypalSubscription();

    @GET("subscription/stripe/cancel")
    Observable<ProductResponse> getStripeSubscription();

    /** The Stripe subscription if it has ended (else an error). */
    @GET("subscription/stripe/status")
    Observable<ProductResponse> getStripeStatus();

    @POST("subscription/cancel")
    Observable<ProductResponse> cancelSubscription();

    @POST("subscription/stripe/cancel")
    Observable<ProductResponse> cancelStripeSubscription();
}
