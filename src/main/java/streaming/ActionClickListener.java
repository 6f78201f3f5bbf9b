/*
 * Click handler whose behavior is picked by actionType. For type 0 it treats its three opaque
 * values as a details activity, an episode id and a dialog. It starts the stream through ViewUtils
 * with the activity's media repository and settings manager, then hides the dialog.
 */
package streaming;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads3.ViewUtils;

public final class ActionClickListener implements View.OnClickListener {
   public final int actionType;
   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public final void onClick(View v) {
      int action = this.actionType;
      Object thirdValue = this.third;
      Object secondValue = this.second;
      // actionType 0 handles the streaming dialog; other values do nothing.
      switch (action) {
         case 0:
            Object firstValue = this.first;
            // The casts follow the order of the constructor arguments, so a value of another type
            // throws ClassCastException when the view is clicked.
            StreamingetailsActivity activity = (StreamingetailsActivity)firstValue;
            String episodeId = (String)secondValue;
            Dialog rewardDialog = (Dialog)thirdValue;
            ViewUtils.startStream(activity, activity.mediaRepository, activity.settingsManager, episodeId);
            rewardDialog.hide();
            break;
      }

   }

   public ActionClickListener(int actionType, Object first, Object second, Object third) {
      this.actionType = actionType;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
