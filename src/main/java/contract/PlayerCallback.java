package contract;

import playerapi.PlayerUiController;

/** The player controller as seen by the player screen. */
public interface PlayerCallback extends PlayerUiController {
}
