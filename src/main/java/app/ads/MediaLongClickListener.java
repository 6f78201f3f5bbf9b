/*
 * Shows a short toast with a media item's name on long press. Mode 0 shows the original name, and
 * every other mode shows the display name.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import media.MediaItem2;

public final class MediaLongClickListener implements View.OnLongClickListener {
   public final int mode;
   public final Object owner;
   public final MediaItem2 media;

   public MediaLongClickListener(Object owner, MediaItem2 media, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.media = media;
   }

   @Override
   public boolean onLongClick(View view) {
      switch (this.mode) {
         case 0:

            // String concatenation renders a null name as the text null instead of failing.
            String str = "" + this.media.getOriginalName();
            Toast.makeText(view.getContext(), str, Toast.LENGTH_SHORT).show();
            // Returning false leaves the long press unconsumed, so other handlers may still act on
            // it.
            return false;
         default:

            String str2 = "" + this.media.getName();
            Toast.makeText(view.getContext(), str2, Toast.LENGTH_SHORT).show();
            return false;
      }
   }
}
