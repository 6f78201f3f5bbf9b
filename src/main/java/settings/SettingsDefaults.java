package settings;

import java.util.ArrayList;
import java.util.List;

import entities.HttpUserAgent;
import presets.UserAgentPresets;

/** Built-in values the download manager's database starts with. */
public final class SettingsDefaults {

    /** One row for each built-in user agent. */
    public static final List<HttpUserAgent> userAgents = new ArrayList<>();

    static {
        for (UserAgentPresets.Preset preset : UserAgentPresets.presets) {
            userAgents.add(new HttpUserAgent(preset.userAgent));
        }
    }
}
