package layouts;

import android.view.animation.Animation;

/** Animation listener that reacts to nothing; the animation itself is what the caller wants. */
public final class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
