package layouts;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import player.PlayerController;
import viewbinding.PlayerLayoutBinding;

/** The player view with its unlock button, bound to the controller. */
public final class PlayerLayout extends FrameLayout {

    public PlayerController controller;
    public final PlayerLayoutBinding binding;

    public PlayerLayout(Context context) {
        super(context);
        binding = PlayerLayoutBinding.inflate(LayoutInflater.from(context), this);
    }
}
