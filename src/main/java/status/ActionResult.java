package status;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of add/remove/send calls (API model): status 1 = done, 0 = not done; message "expired"
 * when a subscription check finds the subscription ended; in_favorites 1 = the item is a favourite.
 */
public class ActionResult {
    @SerializedName("status") private int status;
    @SerializedName("message") private String message;
    @SerializedName("in_favorites") private int inFavorites;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
    public int getInFavorites() { return inFavorites; }
}
