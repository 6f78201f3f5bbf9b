/*
 * Builds a horizontal row with a title that takes all spare width and an arrow image at its right
 * end. It keeps an expanded flag whose value sets the arrow's rotation, and setExpanded either
 * animates the turn or jumps straight to the new angle.
 */
package com.telsavo.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavo.R;

/** Header of the add-download dialog's advanced section: a title and an arrow that turns when expanded. */
public class ExpansionHeader extends LinearLayout {

    public boolean expanded;
    private final ImageView arrow;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels for the top and bottom padding; at density 2.0 this gives 24
        // px, and the cast drops any fraction.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        TextView title = new TextView(context);
        title.setText(R.string.download_advanced);
        // Width 0 with weight 1 lets the title fill whatever the arrow leaves, which pushes the
        // arrow to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        // 180 degrees flips the down arrow to point up and 0 restores it. Rotation is absolute, so
        // repeating a call with the same value leaves the arrow where it is.
        float angle = expanded ? 180f : 0f;
        if (animate) {
            arrow.animate().rotation(angle).setDuration(200).start();
        } else {
            arrow.setRotation(angle);
        }
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, false);
    }
}
