/** Stand-in for Cast's CastButtonFactory (com.google.android.gms:play-services-cast-framework, stand-in here). */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    /** No route picker here: the menu item is returned as it is. */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        return menu.findItem(menuResourceId);
    }
}
