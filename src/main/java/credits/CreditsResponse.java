package credits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Cast list of a title (API model, TMDB credits shape). */
public class CreditsResponse {
    @SerializedName("cast") private List<Caster> cast;

    public List<Caster> getCast() { return cast; }
    public List<Caster> getCasts() { return cast; }
}
