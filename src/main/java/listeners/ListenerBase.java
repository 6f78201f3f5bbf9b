package listeners;

import app.presenter.DataManager;
import config.AdConfigHolder;

/**
 * Base of the app's injected listeners: the data manager and settings.
 */
public class ListenerBase {
    public DataManager dataManager;
    public AdConfigHolder adConfigHolder;
}
