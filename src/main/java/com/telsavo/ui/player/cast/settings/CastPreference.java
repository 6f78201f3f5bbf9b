/*
 * Shows whether the shared CastContext has a connected session and lets the user end it. showState
 * reads the current session and updates both the label and the stop button; it runs on each resume
 * and right after a stop.
 */
package com.telsavo.ui.player.cast.settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/** The Cast settings: whether a receiver is connected, and a way to stop casting to it. */
public class CastPreference extends AppCompatActivity {

    public TextView stateView;
    public Button stopButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        stateView = new TextView(this);
        stopButton = new Button(this);
        stopButton.setText("Stop casting");
        stopButton.setOnClickListener(v -> {
            // Passing true asks the framework to stop the receiver's playback as well as end the
            // session.
            CastContext.getSharedInstance(this).getSessionManager().endCurrentSession(true);
            // The label and button are refreshed right away, not only on the next resume.
            showState();
        });
        content.addView(stateView);
        content.addView(stopButton);
        setContentView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showState();
    }

    public void showState() {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // A session that exists but is not connected counts as not connected.
        boolean connected = session != null && session.isConnected();
        stateView.setText(connected ? "Casting to a receiver" : "No receiver connected");
        // The stop button is disabled when no receiver is connected.
        stopButton.setEnabled(connected);
    }
}
