/*
 * Hosts RecyclerListFragment in a container built in code, so the list fills the whole screen.
 */
package com.telsavo.ui.player.cast.queue.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.recycler.RecyclerListFragment;

/** The cast queue: shows the queue list fragment full screen. */
public class QueueListViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a view id to target; generateViewId gives a unique one.
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would place a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new RecyclerListFragment()).commit();
        }
    }
}
