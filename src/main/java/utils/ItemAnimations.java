package utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** Runs a list row's entry animation, staggered by the row's position (none for -1). */
public final class ItemAnimations {

    private ItemAnimations() {
    }

    public static void animateItem(View view, int position, int animationResId) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationResId);
        animation.setStartOffset(position < 0 ? 0 : position * 50L);
        view.startAnimation(animation);
    }
}
