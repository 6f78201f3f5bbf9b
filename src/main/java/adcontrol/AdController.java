package adcontrol;

import adflow.AdEvent;
import adstrategies.NoAdStrategy;

/** Hands in-stream ad events to the current strategy; by default no ads are scheduled. */
public final class AdController {

    public Strategy strategy = new NoAdStrategy();
    public AdEvent lastEvent;

    public void trigger(AdEvent event) {
        lastEvent = event;
        strategy.onEvent(this, event);
    }

    public interface Strategy {
        void onEvent(AdController controller, AdEvent event);
    }
}
