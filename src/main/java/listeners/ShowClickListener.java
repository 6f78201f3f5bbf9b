package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import media.MediaItem2;
import streaming.ShowStreamingAdapter;

/**
 * Row clicks of the streaming lists; kind 14: a ShowStreamingAdapter row (first: its holder,
 * second: its item) opens the channel's details.
 */
public final class ShowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShowClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        Context context = ((ShowStreamingAdapter.ShowViewHolder) first).itemView.getContext();
        Intent intent = new Intent(context, StreamingetailsActivity.class);
        intent.putExtra("movie", (MediaItem2) second);
        context.startActivity(intent);
    }
}
