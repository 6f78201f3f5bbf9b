package playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import config.AdConfigHolder;
import entries.MediaEntry;

/** The entries of the playing movie, listed in the player's server panel. */
public final class MediaEntryAdapter extends RecyclerView.Adapter<MediaEntryAdapter.EntryHolder> {
    public List<MediaEntry> items;
    public AdConfigHolder settingsManager;
    public EasyPlexMainPlayer activity;
    public EasyPlexMainPlayer mainPlayer;

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        holder.text.setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public EntryHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
