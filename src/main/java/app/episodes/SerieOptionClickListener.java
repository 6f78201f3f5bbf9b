/*
 * Starts the stream at a fixed index of a StreamLink list through SerieDetailsActivity.startStream
 * on the host activity, then hides the player-choice dialog. SeasonStreamChoiceListener attaches
 * it to the easyplexPlayer button, passing the clicked position as the index.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import media.MediaItem2;
import app.model.HomeResponse;
import links.StreamLink;

import com.telsavo.ui.seriedetails.QualityOpenCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

public final class SerieOptionClickListener implements View.OnClickListener {
    public final QualityOpenCallback owner;
    public final ArrayList streams;
    public final int index;
    public final AnimeModel cast;
    public final HomeResponse source;
    public final MediaItem2 target;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The element is read and cast at click time. An index past the end throws
        // IndexOutOfBoundsException before the dialog is hidden, and a non-StreamLink element
        // throws ClassCastException.
        SerieDetailsActivity.startStream(this.owner.host.activity, ((StreamLink) this.streams.get(this.index)).link, this.cast, this.source, this.target);
        this.dialog.hide();
    }

    /**
     * Fields are filled from the arguments in their given order: the list, index, media, response,
     * item and dialog.
     */
    public SerieOptionClickListener(QualityOpenCallback owner, ArrayList ageLimit, int index, AnimeModel categoryItemArrayList, HomeResponse link, MediaItem2 context, Dialog dialog) {
        this.owner = owner;
        this.streams = ageLimit;
        this.index = index;
        this.cast = categoryItemArrayList;
        this.source = link;
        this.target = context;
        this.dialog = dialog;
    }
}
