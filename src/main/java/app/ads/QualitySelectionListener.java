package app.ads;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.ads2.QualityPickerListener;
import links.StreamLink;
import media.MediaItem2;

/**
 * Quality dialog of a resolved player-list movie (kind 1, the only kind called): the picked
 * quality's link starts in the player.
 */
public final class QualitySelectionListener implements DialogInterface.OnClickListener {
    public final QualityPickerListener picker;
    public final MediaItem2 item;
    public final ArrayList<StreamLink> qualities;
    public final int kind;

    public QualitySelectionListener(QualityPickerListener picker, MediaItem2 item, ArrayList<StreamLink> qualities, int kind) {
        this.picker = picker;
        this.item = item;
        this.qualities = qualities;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.host.launchPlayer(item, qualities.get(which).url);
    }
}
