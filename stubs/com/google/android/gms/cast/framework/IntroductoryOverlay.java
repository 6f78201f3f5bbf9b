/** Stand-in for Cast's IntroductoryOverlay (com.google.android.gms:play-services-cast-framework, stand-in here): draws nothing. */
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

public class IntroductoryOverlay {

    /** Kept so a test can dismiss the overlay. */
    public final OnOverlayDismissedListener listener;

    IntroductoryOverlay(OnOverlayDismissedListener listener) {
        this.listener = listener;
    }

    public void show() {
    }

    public void remove() {
    }

    public interface OnOverlayDismissedListener {

        void onOverlayDismissed();
    }

    public static class Builder {

        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, MenuItem menuItem) {
        }

        /**
         * Title, color and single-time settings are dropped, so the overlay is never remembered as
         * shown, unlike Cast.
         */
        public Builder setTitleText(String title) {
            return this;
        }

        public Builder setOverlayColor(int colorRes) {
            return this;
        }

        public Builder setSingleTime() {
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay(listener);
        }
    }
}
