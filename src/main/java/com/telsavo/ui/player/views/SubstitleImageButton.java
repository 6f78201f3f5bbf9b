/*
 * An image button whose background follows its checked state, swapping between two drawables read
 * from XML attributes. The constructor starts unchecked and shows the unchecked drawable.
 * setChecked is the one place that stores the state and changes the background, and toggle and
 * applyChecked both go through it.
 */
package com.telsavo.ui.player.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

import com.telsavo.R;

import core.Styleables;

public class SubstitleImageButton extends AppCompatImageButton implements Checkable {

    public boolean mischecked;
    /**
     * These are resource ids that stay 0 when the view is built without attributes, and
     * setBackgroundResource(0) then removes the background.
     */
    public int checkedDrawable = 0;
    public int uncheckedDrawable = 0;

    public SubstitleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mischecked = false;

        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.substitleImageButtonAttrs, 0, 0);

            try {
                // Indexes 0 and 1 follow the order of Styleables.substitleImageButtonAttrs; an
                // attribute missing from the XML falls back to the subtitles on or off selector.
                checkedDrawable = typedArray.getResourceId(0, R.drawable.tubi_tv_drawable_subtitles_on_selector);
                uncheckedDrawable = typedArray.getResourceId(1, R.drawable.tubi_tv_drawable_subtitles_off_selector);
            } finally {
                typedArray.recycle();
            }
        }
        if(mischecked)
            setBackgroundResource(checkedDrawable);
        else
            setBackgroundResource(uncheckedDrawable);

        invalidate();
    }

    @Override
    public void setChecked(boolean b) {
        mischecked = b;
        if(mischecked)
            setBackgroundResource(checkedDrawable);
        else
            setBackgroundResource(uncheckedDrawable);

        invalidate();
    }

    public static void applyChecked(SubstitleImageButton ToggleImageButton, boolean checked) {
        ToggleImageButton.setChecked(checked);
    }

    @Override
    public final boolean isChecked(){
        return this.mischecked;
    }

    @Override
    public final void toggle() {
        setChecked(!mischecked);
    }
}
