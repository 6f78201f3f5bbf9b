/*
 * Receives LinkDialogBuilder results for an episode in EpisodeAdapter and leads to its download
 * options. With the flag set and links present, it shows a quality picker whose tap
 * SourceQualityClickListener handles. With the flag clear, it passes link 0's url and the source
 * at index in qualities to showDownloadOptions. A null list under the flag, or an error, shows
 * only a short toast.
 */
package app.episodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import links.StreamLink;
import series.Episode;
import app.episode.Episode2;
import resolver.LinkDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public final class SourceLinkCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final EpisodeAdapter host;
    public final List qualities;
    public final int index;
    public final Episode season;

    public SourceLinkCallback(EpisodeAdapter episodeAdapter, Episode episode, List list, int i) {
        this.host = episodeAdapter;
        this.season = episode;
        this.qualities = list;
        this.index = i;
    }

    @Override
    public final void onLinksLoaded(ArrayList<StreamLink> arrayList, boolean z) {
        int i = 0;
        EpisodeAdapter episodeAdapter = this.host;
        if (z) {
            if (arrayList != null) {
                // There is one label per link, in order, so the tapped position later selects the
                // same StreamLink.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                while (i < arrayList.size()) {
                    charSequenceArr[i] = ((StreamLink) arrayList.get(i)).name;
                    i++;
                }
                AlertDialog.Builder aVar = new AlertDialog.Builder(episodeAdapter.context, R.style.MyAlertDialogTheme);
                aVar.setTitle(episodeAdapter.context.getString(R.string.select_qualities));
                aVar.setCancelable(true);
                aVar.setItems(charSequenceArr, new SourceQualityClickListener(this, this.season, arrayList, this.qualities, this.index));
                aVar.show();
                return;
            }
            Toast.makeText(episodeAdapter.context, "NULL", 0).show();
            return;
        }
        // This branch needs a non-empty list; qualities.get(index) picks the source separately
        // from the link.
        episodeAdapter.showDownloadOptions(this.season, ((StreamLink) arrayList.get(0)).url, (Episode2) this.qualities.get(this.index));
    }

    @Override
    public final void onError() {
        Toast.makeText(this.host.context, "Error", 0).show();
    }
}
