/*
 * Handles a tap in one of two list dialogs, chosen by mode. Mode 0 treats source as an
 * AppConfigsAlt and extra as a movie, and plays the stream link at the tapped index: embed links
 * open EmbedActivity, links flagged for the dialog go through LinkDialogBuilder and
 * QualityResolverCallback, and the rest build a PlaybackRequest for EasyPlexMainPlayer. Any other
 * mode treats source as a SubtitleListSubscriber and extra as a list of languages, and saves the
 * tapped one as the default subtitle language.
 */
package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.settings.SettingsActivity;

import media.MediaItem2;
import app.ads3.AppConstants;
import app.ui.listeners.ComponentHelper;
import config.AdConfigHolder;
import resolver.LinkDialogBuilder;
import genres.Genre;
import playback.PlaybackRequest;
import settings.SubtitleListSubscriber;

import java.util.List;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes the runtime types that source and extra are cast
     * to; a mismatch fails with ClassCastException.
     */
    public final int mode;
    public final Object source;
    public final Object extra;

    public OptionClickListener(int mode, Object source, Object extra) {
        this.mode = mode;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                AppConfigsAlt presenter = (AppConfigsAlt) source;
                MediaItem2 movie = (MediaItem2) extra;
                // The chosen link's user agent and referrer overwrite the global values in
                // AppConstants only when non-empty, so an empty value keeps whatever an earlier
                // choice set.
                if (movie.getStreamLinks().get(which).getUserAgent() != null && !movie.getStreamLinks().get(which).getUserAgent().isEmpty()) {
                    AppConstants.userAgent = movie.getStreamLinks().get(which).getUserAgent();
                }
                if (movie.getStreamLinks().get(which).getReferrer() != null && !movie.getStreamLinks().get(which).getReferrer().isEmpty()) {
                    AppConstants.referrer = movie.getStreamLinks().get(which).getReferrer();
                }
                // Each genre overwrites the last, so presenter.genre ends as the last genre's
                // name; with no genres it keeps its previous value.
                for (Genre genre : movie.getGenres()) {
                    presenter.genre = genre.getName();
                }

                // Type 1 is checked first, so a link with type 1 opens the embed screen even when
                // its dialog flag is also 1.
                if (movie.getStreamLinks().get(which).getType() == 1) {
                    Intent intent = new Intent(presenter.context, EmbedActivity.class);
                    intent.putExtra("link", movie.getStreamLinks().get(which).getUrl());
                    intent.putExtra("movie", movie);
                    presenter.context.startActivity(intent);
                } else if (movie.getStreamLinks().get(which).getDialogFlag() == 1) {
                    LinkDialogBuilder builder = new LinkDialogBuilder(presenter.context);
                    AdConfigHolder settingsProvider = presenter.adConfigHolder;
                    // The API key is copied onto LinkDialogBuilder only when present and the
                    // holder has items, while baseUrl is set on every dialog path before show.
                    if (settingsProvider.getConfig().getApiKey() != null && !ComponentHelper.hasNoItems(settingsProvider)) {
                        LinkDialogBuilder.apiKey = settingsProvider.getConfig().getApiKey();
                    }
                    LinkDialogBuilder.baseUrl = AppConstants.baseUrl;
                    // The callback gets the index so it can read the same link's title, quality
                    // and headers after resolution.
                    builder.clickHandler = new QualityResolverCallback(presenter, movie, which);
                    builder.show(movie.getStreamLinks().get(which).getUrl());
                } else {
                    PlaybackRequest request = PlaybackRequest.create(movie.getId(), null, movie.getStreamLinks().get(which).getTitle(), "0", movie.getServer(), movie.getStreamLinks().get(which).getUrl(), movie.getReferrer(), null, null, null, null, null, null, null, null, null, movie.getSeason(), movie.getStreamLinks().get(which).getQuality(), movie.getEpisode(), movie.getLanguage(), movie.getDuration(), movie.getType(), presenter.genre, null, movie.getRate(), movie.getStreamLinks().get(which).getMimeType(), movie.getStreamLinks().get(which).getHeaders(), movie.getStreamLinks().get(which).getFlags());
                    ((EasyPlexMainPlayer) presenter.context).play(request);
                }
                break;
            }

            default: {
                SubtitleListSubscriber subscriber = (SubtitleListSubscriber) source;
                List<?> languages = (List<?>) extra;
                SettingsActivity activity = subscriber.activity;
                // String.valueOf turns any element into text, giving "null" for a null element.
                activity.prefsEditor.putString("subs_default_lang", String.valueOf(languages.get(which))).apply();
                activity.prefs.getString("subs_default_lang", "English");
                // The label reads the value back from prefs with "English" as fallback, and then
                // the dialog is dismissed.
                activity.binding.currentDefaultLang.setText(String.format(activity.getString(R.string.current_default_lang2), activity.prefs.getString("subs_default_lang", "English")));
                dialog.dismiss();
                break;
            }
        }
    }
}
