/*
 * Starts the stream at a fixed index of a StreamLink list through SerieDetailsActivity.startStream
 * on the host activity of a QualityPickCallback, then hides the player-choice dialog.
 * StreamChoiceListener binds it to the easyplexPlayer button with the clicked position as its
 * index.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import media.MediaItem2;
import app.model.HomeResponse;
import links.StreamLink;

import com.telsavo.ui.seriedetails.QualityPickCallback;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final QualityPickCallback owner;
    public final ArrayList streams;
    public final int index;
    public final AnimeModel cast;
    public final HomeResponse source;
    public final MediaItem2 target;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The element is fetched and cast on click. An index past the end throws
        // IndexOutOfBoundsException, and the dialog then stays visible because hide is never
        // reached.
        SerieDetailsActivity.startStream(this.owner.host.activity, ((StreamLink) this.streams.get(this.index)).link, this.cast, this.source, this.target);
        this.dialog.hide();
    }

    /**
     * Arguments are stored in order as the stream list, index, media, response, item and dialog.
     */
    public StreamOptionClickListener(QualityPickCallback owner, ArrayList ageLimit, int index, AnimeModel categoryItemArrayList, HomeResponse link, MediaItem2 context, Dialog dialog) {
        this.owner = owner;
        this.streams = ageLimit;
        this.index = index;
        this.cast = categoryItemArrayList;
        this.source = link;
        this.target = context;
        this.dialog = dialog;
    }
}
