package adstrategies;

import adcontrol.AdController;

/** Strategy that schedules no in-stream ads. */
public final class NoAdStrategy implements AdController.Strategy {

    @Override
    public void onEvent(AdController controller, adflow.AdEvent event) {
    }
}
