/*
 * Receives the stream links resolved for a movie. Alternative results open a quality picker whose
 * choice goes to `QualitySelectionListener`. Any other result launches the player directly with
 * the first link. A null list on the alternative path shows a short toast, and so does a
 * resolution error.
 */
package app.ads2;

import android.widget.Toast;

import com.telsavo.R;

import java.util.ArrayList;

import app.ads.QualitySelectionListener;
import resolver.LinkDialogBuilder;
import links.StreamLink;
import media.MediaItem2;

public final class QualityPickerListener implements LinkDialogBuilder.ClickHandlerBase {

    public final AppConfigsAlt host;
    public final MediaItem2 item;

    public QualityPickerListener(AppConfigsAlt host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<StreamLink> qualities, boolean isAlternative) {

        if (isAlternative) {

            if (qualities != null) {

                // The label array matches the list index for index, so the tapped position maps
                // straight back to its link.
                CharSequence[] cs = new CharSequence[qualities.size()];

                for (int i = 0; i < qualities.size(); i++) {

                    cs[i] = qualities.get(i).quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(host.context, R.style.MyAlertDialogTheme);
                builder.setTitle(host.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The last argument, 1, is passed through unchanged to the selection listener.
                builder.setItems(cs, new QualitySelectionListener(this, item, qualities, 1));
                builder.show();

            } else {

                Toast.makeText(host.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // Needs a non-null, non-empty list; only the first link is used and the user gets no
            // choice.
            host.launchPlayer(item, qualities.get(0).url);

        }
    }

    @Override
    public void onError() {
        // A failed resolution shows a generic toast and does not launch the player.
        Toast.makeText(host.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
