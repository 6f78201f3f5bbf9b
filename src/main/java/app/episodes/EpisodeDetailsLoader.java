/*
 * Counts down five seconds in one-second ticks, showing the remaining seconds in the up-next label
 * and pressing the next button when time runs out; nothing happens until start() is called.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

public final class EpisodeDetailsLoader extends CountDownTimer {
    public final EpisodeDetailsActivity activity;

    public EpisodeDetailsLoader(EpisodeDetailsActivity activity) {
        super(5000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.binding.nextButton.performClick();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long j) {
        // j is milliseconds left, and integer division turns 4300 into 4.
        this.activity.binding.upNextText.setText("Up Next in : " + (j / 1000) + " s");
    }
}
