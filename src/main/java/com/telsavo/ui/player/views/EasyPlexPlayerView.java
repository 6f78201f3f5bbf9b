package com.telsavo.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.telsavo.R;

import layouts.PlayerLayout;
import player.PlayerController;

/** The player's video view; its control view is the exo controller, or the view holding the player. */
public class EasyPlexPlayerView extends StyledPlayerView {

    public EasyPlexPlayerView(Context context) {
        super(context);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getControlView() {
        View controls = findViewById(R.id.exo_controller);
        return controls != null && controls.findViewById(R.id.unlock_btn_second) != null ? controls : (View) getParent();
    }

    /** The controller of the PlayerLayout that holds this view. */
    public PlayerController getPlayerController() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof PlayerLayout) {
                return ((PlayerLayout) parent).controller;
            }
        }
        return null;
    }
}
