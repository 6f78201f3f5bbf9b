package com.telsavo.ui.animes;

import android.widget.Toast;

import resolver.LinkDialogBuilder;

/** Stream-link callback of the anime screen; the external-player rows reach the screen through parent. */
public class AnimeStreamCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final AnimeDetailsActivity.ActivityHolder parent;

    public AnimeStreamCallback(AnimeDetailsActivity.ActivityHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onError() {
        Toast.makeText(parent.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
