/*
 * When the screen resumes, it looks up the queue's current item and shows its title, falling back
 * to the content id when there is no title. When no current item is found in the queue, it shows a
 * fixed message instead. The layout is built in code, and its button opens the queue list screen.
 */
package com.telsavo.ui.player.cast;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.telsavo.ui.player.cast.queue.ui.QueueListViewActivity;

import queue.CastQueueManager;

/** Controls of what the cast receiver plays: the current item's title and a way to its queue. */
public class ExpandedControlsActivity extends AppCompatActivity {

    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        Button queueButton = new Button(this);
        queueButton.setText("Queue");
        // Opens the queue list on each tap.
        queueButton.setOnClickListener(v -> startActivity(new Intent(this, QueueListViewActivity.class)));
        content.addView(titleView);
        content.addView(queueButton);
        setContentView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed in onResume, not onCreate, so the title is current each time the screen
        // returns to the front.
        CastQueueManager queue = CastQueueManager.getInstance(this);
        // A result below zero means the current item id is not found in the queue.
        int current = queue.getPositionByItemId(queue.getCurrentItemId());
        // Example: a position of -1 shows "Nothing is casting", and 0 shows the first item's
        // title.
        titleView.setText(current >= 0 ? titleOf(queue.getItem(current)) : "Nothing is casting");
    }

    /** The item's title, or its content id when it has none. */
    public static String titleOf(MediaQueueItem item) {
        MediaInfo media = item.getMedia();
        MediaMetadata metadata = media.getMetadata();
        // A missing metadata object and a missing title both give null here, which triggers the
        // content id fallback below.
        String title = metadata == null ? null : metadata.getString(MediaMetadata.KEY_TITLE);
        return title != null ? title : media.getContentId();
    }
}
