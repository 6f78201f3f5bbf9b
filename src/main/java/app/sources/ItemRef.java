/*
 * Gson model of a referenced item with an id and a name; only the id has a getter.
 */
package app.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ItemRef {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }
}
