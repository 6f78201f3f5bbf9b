package adstrategies;

import adcontrol.AdController;

/** Strategy used when in-stream ads are switched off in the settings. */
public final class DisabledStrategy implements AdController.Strategy {

    @Override
    public void onEvent(AdController controller, adflow.AdEvent event) {
    }
}
