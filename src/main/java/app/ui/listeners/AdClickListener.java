/*
 * Implements the OnAdClicked callback for several call sites; the category given to the
 * constructor picks one of six branches (0 to 4, plus a default for any other value). Each branch
 * reads one static field into a local and returns, so a click has no other effect.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClicked;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeAdapter;
import app.ads2.EpisodeAdapter2;

public final class AdClickListener implements OnAdClicked {

/**
 * Fixed at construction; any value outside 0 to 4, negative included, reaches the default branch.
 */
public final int category;


public AdClickListener(int category) {
this.category = category;
}

// Ad clicks are not handled; each case only reads a static field.
@Override
public void adClicked() {
switch(category) {
case 0:
{
int classInit = StreamingSourceAdapter.StreamingSourceHolder.CLASS_INIT;

return;
}

case 1: {
int classInit = DownloadQueue.DetailsHandler.CLASS_INIT;

return;
}

case 2: {
int classInit = EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE_ITEM;


return;
}

case 3: {
    int classInit = DownloadController.DownloadHandler.CLASS_INIT;

    return;
}

case 4: {
int classInit = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;

return;
}

default: {
int classInit = StreamingetailsActivity.CLASS_INIT;
return;
}
}
}
}
