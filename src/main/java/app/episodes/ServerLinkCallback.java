/*
 * Receives LinkDialogBuilder results for an episode in EpisodeAdapter and turns them into a
 * download. With the flag set, it shows a quality picker handled by StreamDialogClickListener.
 * Otherwise it passes the first link's url, together with the source at index in qualities, to
 * addDownload. A null list under the flag, or an error, shows only a short toast.
 */
package app.episodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import links.StreamLink;
import series.Episode;
import app.episode.Episode2;
import resolver.LinkDialogBuilder;
import app.player.callbacks.StreamDialogClickListener;

import java.util.ArrayList;
import java.util.List;

public final class ServerLinkCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final EpisodeAdapter host;
    public final List qualities;
    public final int index;
    public final Episode season;

    public ServerLinkCallback(EpisodeAdapter episodeAdapter, Episode episode, List list, int i) {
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
                // Labels follow list order, so the picker position indexes the same links list.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                while (i < arrayList.size()) {
                    charSequenceArr[i] = ((StreamLink) arrayList.get(i)).name;
                    i++;
                }
                AlertDialog.Builder aVar = new AlertDialog.Builder(episodeAdapter.context, R.style.MyAlertDialogTheme);
                aVar.setTitle(episodeAdapter.context.getString(R.string.select_qualities));
                aVar.setCancelable(true);
                // The picker's listener receives this callback, the episode, the links, the source
                // list, the index and the literal 1.
                aVar.setItems(charSequenceArr, new StreamDialogClickListener(this, this.season, arrayList, this.qualities, this.index, 1));
                aVar.show();
                return;
            }
            Toast.makeText(episodeAdapter.context, "NULL", 0).show();
            return;
        }
        // index selects the source from qualities independently of the link, and only link 0 is
        // read here, so the list must be non-empty.
        episodeAdapter.addDownload(this.season, ((StreamLink) arrayList.get(0)).url, (Episode2) this.qualities.get(this.index));
    }

    @Override
    public final void onError() {
        Toast.makeText(this.host.context, "Error", 0).show();
    }
}
