/*
 * Exposes the views of an episode card, found by id under the inflated root. container and
 * itemLayout both refer to the root view itself.
 */
package com.telsavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of layout/item_episodes_genres, an episode card of the genre episodes list. */
public class ItemEpisodesGenresBinding extends PlainBinding {

    public final View container, itemLayout;
    public final ImageView poster;
    public final TextView titleView;
    public final View playButton;

    public ItemEpisodesGenresBinding(Object component, View root) {
        super(component, root);
        // Both names point to the same root view, and callers may use either one.
        container = itemLayout = root;
        poster = root.findViewById(R.id.genre_episode_poster);
        titleView = root.findViewById(R.id.genre_episode_title);
        playButton = root.findViewById(R.id.genre_episode_play);
    }

    public static ItemEpisodesGenresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // DataBindingUtil returns the binding class registered for this layout. attach decides
        // whether the card is added to parent now.
        return DataBindingUtil.inflate(inflater, R.layout.item_episodes_genres, parent, attach);
    }
}
