/** Stand-in for AdMob's MediaView (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the content; unlike AdMob, nothing is drawn.
     */
    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }
}
