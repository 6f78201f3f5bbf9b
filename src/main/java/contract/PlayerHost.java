package contract;

/** A screen that hosts the player and its controller. */
public interface PlayerHost {
}
