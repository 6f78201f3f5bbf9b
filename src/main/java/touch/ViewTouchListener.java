package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.search.SearchFragment;

/** Touches on the search screen's content (kind 1) hide the keyboard; the touch goes on as usual. */
public final class ViewTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public ViewTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ((SearchFragment) target).hideKeyboard();
        return false;
    }
}
