package app.ads3;

import android.animation.AnimatorListenerAdapter;

/** Listener for view animations whose end needs no follow-up. */
public final class ViewAnimationListener extends AnimatorListenerAdapter {
}
