/*
 * Gson model of a purchase record holding buyer text, a nested ItemRef and a code string; getters
 * expose only the buyer and the item.
 */
package app.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PurchaseRecord {
    @Expose
    @SerializedName("buyer")
    private String buyer;

    @Expose
    @SerializedName("item")
    private ItemRef item;

    @Expose
    @SerializedName("code")
    private String code;

    public String getBuyer() {
        return buyer;
    }

    public ItemRef getItem() {
        return item;
    }
}
