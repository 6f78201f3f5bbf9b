/*
 * Handles the result of resolving an episode's links. For an m3u8 result it offers a quality
 * picker built from the links; otherwise it plays the first link directly through the view holder.
 * Resolution errors appear as a short toast.
 */
package app.ads;

import android.widget.Toast;

import com.telsavo.R;
import app.episodes.Episode3;
import resolver.LinkDialogBuilder;
import links.StreamLink;
import timber.log.Timber;

import java.util.ArrayList;

public final class QualitySelectListener2 implements LinkDialogBuilder.ClickHandlerBase {
   public final EpisodeAdapter.EpisodeViewHolder viewHolder;
   public final EpisodeAdapter.EpisodeViewHolder owner;
   public final Episode3 item;

   public QualitySelectListener2(EpisodeAdapter.EpisodeViewHolder viewHolder, Episode3 item) {
      this.viewHolder = viewHolder;
      this.owner = viewHolder;
      this.item = item;
   }

   @Override
   public void onError() {
      Toast.makeText(this.viewHolder.outer.context, "Error", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onTaskCompleted(ArrayList<StreamLink> streamLinks, boolean isM3u8File) {
      if (isM3u8File) {

         if (streamLinks != null) {

            // Holds one label per link, in the same order, so the index of a picked item matches
            // its link's index in streamLinks.
            final CharSequence[] items = new CharSequence[streamLinks.size()];
            for (int i = 0; i < streamLinks.size(); i++) {
               items[i] = streamLinks.get(i).quality;
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
               this.viewHolder.outer.context,
               R.style.MyAlertDialogTheme
            );
            builder.setTitle(this.viewHolder.outer.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(items, new StreamOptionsListener(this, streamLinks, this.item));
            builder.show();
         }
         else {
            // On the m3u8 path, a null list only shows a toast with the text NULL.
            Toast.makeText(this.viewHolder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
         }

      }

      else {

            // The non-m3u8 path needs at least one link: a null list throws NullPointerException
            // and an empty list throws IndexOutOfBoundsException before anything plays.
            viewHolder.playDirectly(0, item, streamLinks.get(0).url);
            Timber.d("URL IS :%s", new Object[] { streamLinks.get(0).url });
      }

   }
}
