package services;

import android.content.Context;

/**
 * Gives the download manager the context it reads the system's default user agent with.
 */
public class UserAgentProvider {
    public final Context context;

    public UserAgentProvider(Context context) {
        this.context = context.getApplicationContext();
    }
}
