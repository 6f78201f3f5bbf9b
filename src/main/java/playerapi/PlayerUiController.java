package playerapi;

/** The controller a player screen exposes to its views and listeners. */
public interface PlayerUiController {
}
