/** Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served): a plain SeekBar, range from android:max. */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
    }

    /**
     * Gives the integer progress from 0 to android:max; the real bar gives a float within its own
     * min and max.
     */
    public float getProgressFloat() {
        return getProgress();
    }

    public void setOnProgressChangedListener(final OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onProgressReleased();
                listener.onProgressFinished();
            }
        });
    }

    public interface OnProgressChangedListener {

        void onProgressChanged();

        void onProgressReleased();

        void onProgressFinished();
    }
}
