package queries;

import app.query.QueryHolder;
import config.AdConfigHolder;

/**
 * A query screen; its settings are injected besides the data manager.
 */
public class QueryFragment extends QueryHolder {
    public AdConfigHolder settingsManager;
}
