/*
 * Dispatches view clicks to one of eighteen actions, chosen by the integer kind fixed at
 * construction. The target and payload are untyped objects whose expected classes depend on kind,
 * and each branch casts them. Most branches either start a details activity with the clicked item
 * as the "movie" extra, or start an RxJava request on the io scheduler and hand its result, on the
 * main thread, to an observer built around the view holder. Other branches reset a user agent
 * before a background action, start phone-number verification, show a confirmation dialog, or send
 * the user to login. A target or payload that does not fit the kind fails with ClassCastException
 * on the click, not at construction.
 */
package app.listeners;

import dialogs.DialogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import io.reactivex.Completable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;


import entities.HttpUserAgent;
import media.AnimeModel;
import media.MediaItem2;

import app.ui.listeners.ActionClickListener6;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DismissDialogListener;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.users.PhoneAuthActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import app.ads.AnimeDetailsObserver;
import app.ads.DownloadController;
import app.ads.EpisodeAdapter;
import app.ads.MediaListAdapter;
import app.ads.PinnedAdapter;
import app.ads.RecommendationAdapter;
import app.ads.SerieDetailsObserver;
import app.ads.StreamObserver;

import io.reactivex.internal.observers.EmptyCompletableObserver;
import app.episodes.Episode3;
import app.ui.list.DownloadListAdapter;
import app.favourites.FavouriteAnimeListAdapter;
import app.favourites.FavouriteMovieListAdapter;
import app.favourites.MovieDetailsObserver;
import app.favourites.MovieGridAdapter;
import app.favourites.OpenMovieFromWatchlistObserver;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import app.ui.streaming.StreamingAdapter;
import app.ads2.PlanObserver;
import app.ads2.PlayerMoviesAdapter;
import services.UserAgentProvider;
import app.episode.Episode2;
import app.cast.ui.EmbedPlayerHost;
import app.ads3.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.presenter.DataManager;

/** Click listener that runs one of several actions, chosen by {@link #kind}. */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and therefore decides which classes target and payload must
     * be.
     */
    public final int kind;

    /**
     * The object acted upon, such as a view holder, an activity, a context or a snackbar,
     * depending on kind.
     */
    public final Object target;
    /**
     * The second argument of the action, such as the clicked item, a dialog, a phone number or an
     * activity.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them; the attachment argument becomes payload.
     */
    public ActionClickListener(int kind, Object target, Object attachment) {
        this.kind = kind;
        this.target = target;
        this.payload = attachment;
    }

    @Override
    public final void onClick(View v) {
        // Any kind not 0 to 17 does nothing.
        switch (kind) {
            case 0:
                // Kind 0 expects a BundleHelper target and an HttpUserAgent payload.
                BundleHelper bundleHelper = (BundleHelper) target;
                HttpUserAgent item2 = (HttpUserAgent) payload;
                BundleHelper.Holder listener = bundleHelper.holder;
                // With no holder attached, the click is ignored.
                if (listener != null) {
                    DownloadDialogFragment dlg = ((DialogHolder) listener).fragment;
                    ConnectionViewModel vm = dlg.viewModel;
                    String agent = item2.agent;
                    DownloadParams s = vm.params;
                    // Only when the clicked agent equals the one already stored in the params is
                    // the stored value replaced by the platform default.
                    if (agent.equals(s.userAgent)) {
                        UserAgentProvider agentProvider = vm.userAgentProvider;
                        String defaultUserAgent;
                        try {
                            // The WebView default user agent can throw
                            // UnsupportedOperationException, in which case the JVM "http.agent"
                            // property is used instead.
                            defaultUserAgent = WebSettings.getDefaultUserAgent(agentProvider.context);
                        } catch (UnsupportedOperationException ex) {
                            defaultUserAgent = System.getProperty("http.agent");
                        }
                        // If both lookups give null, the user agent from the settings is used.
                        s.userAgent = defaultUserAgent == null ? vm.settings.getUserAgent() : defaultUserAgent;
                    }
                    // The callback runs as a Completable action on the io scheduler, and its
                    // completion is not handled here.
                    StreamPlayerCallback sub = new StreamPlayerCallback(vm, item2);
                    Completable streamGetter = Completable.fromAction(sub);
                    final Completable operation = streamGetter.subscribeOn(Schedulers.io());
                    final EmptyCompletableObserver observer = new EmptyCompletableObserver();
                    operation.subscribe(observer);
                    // Adding the observer to the fragment's disposables lets the work be disposed
                    // together with the fragment's other subscriptions.
                    dlg.disposables.add(observer);
                }
                return;
            case 1:
                EpisodeAdapter.EpisodeViewHolder h = (EpisodeAdapter.EpisodeViewHolder) target;
                Episode3 eps = (Episode3) payload;
                // An "anime" episode loads anime details and a "serie" episode loads series
                // details; any other type string leaves the click without effect.
                if (eps.getType().equals("anime")) {
                    h.outer.actions.fetchAnime(String.valueOf(eps.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(h));
                } else if (eps.getType().equals("serie")) {
                    h.outer.repository.fetchSeries(String.valueOf(eps.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(h));
                }
                return;
            case 2:
                DownloadController.DownloadHandler handler = (DownloadController.DownloadHandler) target;
                MediaItem2 eps3 = (MediaItem2) payload;
                DataManager manager = handler.outer.dataManager;
                // The featured id is turned into a string and sent together with the session token
                // to findEntry.
                String id = String.valueOf(eps3.getFeaturedId());
                manager.repository.findEntry(id, handler.outer.sessionProvider.get().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamObserver(handler));

                return;
            case 3:
                RecommendationAdapter.ItemViewHolder handler2 = (RecommendationAdapter.ItemViewHolder) target;
                MediaItem2 currentItem2 = (MediaItem2) payload;
                RecommendationAdapter i = handler2.outer;
                Context context = i.context;
                Context context2 = i.context;
                // Kind 3 opens AnimeDetailsActivity with the item as the "movie" extra; both
                // context variables hold the adapter's same context.
                Intent i12 = new Intent(context, AnimeDetailsActivity.class);
                i12.putExtra("movie", currentItem2);
                context2.startActivity(i12);
                return;
            case 4:
                MediaListAdapter.MediaViewHolder h2 = (MediaListAdapter.MediaViewHolder) target;
                MediaItem2 m = (MediaItem2) payload;
                MediaListAdapter j = h2.outer;
                Context context3 = j.context;
                Context context4 = j.context;
                // Kinds 4 and 5 open MovieDetailsActivity from the adapter's context in the same
                // way.
                Intent i2 = new Intent(context3, MovieDetailsActivity.class);
                i2.putExtra("movie", m);
                context4.startActivity(i2);
                return;
            case 5:
                PinnedAdapter.PinnedViewHolder h3 = (PinnedAdapter.PinnedViewHolder) target;
                MediaItem2 item = (MediaItem2) payload;
                PinnedAdapter a = h3.outer;
                Context context5 = a.context;
                Context context6 = a.context;
                Intent i3 = new Intent(context5, MovieDetailsActivity.class);
                i3.putExtra("movie", item);
                context6.startActivity(i3);
                return;
            case 6:
                DownloadListAdapter.DownloadViewHolder h4 = (DownloadListAdapter.DownloadViewHolder) target;
                Episode2 link = (Episode2) payload;
                DownloadListAdapter dlg2 = h4.outer;
                Context context7 = dlg2.context;
                String streamUrl = link.getStreamUrl();
                // Kind 6 hands the episode's stream URL to ViewUtils.show, together with the
                // adapter's movie and stream listener.
                ViewUtils.show(context7, streamUrl, dlg2.movie, dlg2.streamListener, null, false);
                return;
            case 7:
                Context context8 = (Context) target;
                MediaItem2 film = (MediaItem2) payload;
                // The target must be an Activity; it is finished first, and its context is then
                // still used to start the new MovieDetailsActivity.
                Activity activity = (Activity) context8;
                activity.finish();
                Intent j2 = new Intent(context8, MovieDetailsActivity.class);
                j2.putExtra("movie", film);
                context8.startActivity(j2);
                return;
            case 8:
                FavouriteAnimeListAdapter.FavouriteAnimeViewHolder h5 = (FavouriteAnimeListAdapter.FavouriteAnimeViewHolder) target;
                MediaItem2 retrieved = (MediaItem2) payload;
                FavouriteAnimeListAdapter g = h5.outer;
                // Looks up the favourite anime by id and passes the result to the favourites
                // AnimeDetailsObserver bound to the holder.
                g.animeRepository.fetchAnime(retrieved.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new app.favourites.AnimeDetailsObserver(h5));
                return;
            case 9:
                FavouriteMovieListAdapter.FavouriteMovieViewHolder g2 = (FavouriteMovieListAdapter.FavouriteMovieViewHolder) target;
                MediaItem2 result = (MediaItem2) payload;
                FavouriteMovieListAdapter m2 = g2.outer;
                // Sends the item id and the user id from preferences to updateFavourite, and
                // passes the result to MovieDetailsObserver.
                m2.serieRepository.updateFavourite(result.getId(), m2.appPreferences.get().userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(g2));
                return;
            case 10:
                MovieGridAdapter.MovieGridViewHolder gridHolder = (MovieGridAdapter.MovieGridViewHolder) target;
                MediaItem2 e = (MediaItem2) payload;
                MovieGridAdapter h6 = gridHolder.outer;
                DataManager manager2 = h6.repository;
                // Here findEntry receives the item id and the session's user id, not a token as in
                // kind 2.
                final String m1 = e.getId();
                final String m3 = h6.sessionProvider.get().userId;
                manager2.repository.findEntry(m1, m3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OpenMovieFromWatchlistObserver(gridHolder));
                return;
            case 11:
                PlayerMoviesAdapter.MovieViewHolder movie = (PlayerMoviesAdapter.MovieViewHolder) target;
                MediaItem2 movieItem = (MediaItem2) payload;
                // Fetches series details by item id through the adapter's ads manager, and passes
                // the result to PlanObserver.
                movie.outer.adsManager.getSerieDetails(movieItem.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlanObserver(movie));
                return;
            case 12:
                EpisodeDetailsActivity msg = (EpisodeDetailsActivity) target;
                Dialog settingsDialog = (Dialog) payload;
                Context context9 = msg;
                // Opens settings first and then dismisses the dialog passed as payload.
                context9.startActivity(new Intent(context9, SettingsActivity.class));
                settingsDialog.dismiss();
                return;
            case 13:
                SerieDetailsActivity activity2 = (SerieDetailsActivity) target;
                MediaItem2 movie2 = (MediaItem2) payload;
                // Kind 13 passes the item and the activity's view model to ViewUtils.openMedia
                // with the type "serie".
                ViewUtils.openMedia(activity2, movie2, activity2.viewModel, "serie");
                return;
            case 14:
                StreamingAdapter.StreamingViewHolder holder = (StreamingAdapter.StreamingViewHolder) target;
                MediaItem2 episode3 = (MediaItem2) payload;
                StreamingAdapter streamingAdapter = holder.outer;
                Context context10 = streamingAdapter.context;
                Context context11 = streamingAdapter.context;
                // Kind 14 opens StreamingetailsActivity with the item as the "movie" extra.
                Intent intent2 = new Intent(context10, StreamingetailsActivity.class);
                intent2.putExtra("movie", episode3);
                context11.startActivity(intent2);
                return;
            case 15:

                PhoneAuthActivity activity3 = (PhoneAuthActivity) target;
                final String phoneNumber = (String) payload;
                // A verification request is sent only while no verification id is stored;
                // otherwise the user gets the countdown_wait toast.
                if (activity3.verificationId == null) {


                    PhoneAuthProvider.ForceResendingToken token = activity3.resendToken;

                    FirebaseAuth auth = activity3.auth;

                    PhoneAuthOptions.Builder options = new PhoneAuthOptions.Builder(auth);
                    options.setPhoneNumber(phoneNumber);
                    Long d = 60L;
                    // Sets the provider's code timeout to 60 seconds.
                    options.setTimeout(d, TimeUnit.SECONDS);
                    options.setActivity(activity3);
                    options.setCallbacks(activity3.callbacks);
                    // Passes the activity's stored resend token along with its callbacks, so
                    // results arrive in the activity.
                    options.setForceResendingToken(token);
                    PhoneAuthProvider.verifyPhoneNumber(options.build());
                } else {
                    Activity context12 = activity3;
                    int pos = R.string.countdown_wait;
                    Toast.makeText(context12, pos, 0).show();
                }


                return;
            case 16:
                EmbedPlayerHost.ConfirmHandler h8 = (EmbedPlayerHost.ConfirmHandler) target;
                AnimeModel origin = (AnimeModel) payload;
                final EmbedPlayerHost host = h8.outer;
                // Kind 16 builds a dialog that asks to confirm removing the item from the watching
                // history.
                final Dialog d2 = new Dialog(host.context);
                WindowManager.LayoutParams params = DialogUtils.newLayoutParams(0,
                        DialogUtils.prepare(d2, 1, R.layout.dialog_remove_movie_from_history, false));
                android.support.v4.media.b_2.i(d2, params);
                params.gravity = 80;
                // The dialog window is set to fill the screen in both directions.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                TextView view = (TextView) d2.findViewById(R.id.movietitle);
                TextView textView = (TextView) d2.findViewById(R.id.text_overview_label);
                // For media type "1" or "anime", the title is prefixed with the category; for
                // example, category "Drama" and title "Tokyo" give "Drama : Tokyo". Any other type
                // shows the title alone.
                switch (origin.mediaType) {
                    case "1":
                    case "anime":
                        StringBuilder builder = new StringBuilder();
                        builder.append(origin.category).append(" : ").append(origin.getTitle());
                        view.setText(builder.toString());
                        break;
                    default:
                        view.setText(origin.getTitle());
                        break;
                }
                Context context13 = host.context;
                StringBuilder builder2 = new StringBuilder();
                // Joins the question, a space, the title and the from_history string; no space is
                // inserted before the last part.
                builder2.append(context13.getString(R.string.are_you_sure_to_delete_from_your_watching_history)).append(" ").append(origin.getTitle()).append(context13.getString(R.string.from_history));
                textView.setText(builder2.toString());
                (d2.findViewById(R.id.view_delete_from_history)).setOnClickListener(new ActionClickListener6(h8, origin, d2));
                (d2.findViewById(R.id.text_view_cancel)).setOnClickListener(new DismissDialogListener(d2, 19));
                // The prepared layout params are applied to the dialog window after it is shown.
                d2.show();
                d2.getWindow().setAttributes(params);
                (d2.findViewById(R.id.bt_close)).setOnClickListener(new DialogDismissListener(d2, 13));
                d2.show();
                d2.getWindow().setAttributes(params);
                return;
            case 17:
                // Kind 17 dismisses the snackbar, opens LoginActivity and finishes the activity
                // passed as payload.
                Snackbar bar = (Snackbar) target;
                Activity context14 = (Activity) payload;
                bar.dismiss();
                Intent me = new Intent(context14, LoginActivity.class);
                context14.startActivity(me);
                context14.finish();
                return;
        }
    }
}
