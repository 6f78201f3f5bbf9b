package androidx.appcompat.app;

import android.view.View;

/** Posted view update of the app (outlined by the build under this name); kind 2 shows the view. */
public final class i implements Runnable {
    public final View view;
    public final int kind;

    public i(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
