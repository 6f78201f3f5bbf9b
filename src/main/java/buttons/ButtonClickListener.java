package buttons;

import android.view.View;

import genres.GenreListFragment;

/** Filter button of a genre page (kind 2): opens the page's sort selector. */
public final class ButtonClickListener implements View.OnClickListener {
    public final GenreListFragment fragment;
    public final int kind;

    public ButtonClickListener(GenreListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.sortSpinner.performClick();
    }
}
