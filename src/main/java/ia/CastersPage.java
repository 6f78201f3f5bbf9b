package ia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import credits.Caster;

/** One page of cast members from the API. */
public class CastersPage {
    @SerializedName("casters") private List<Caster> casters;

    public List<Caster> getCasters() { return casters; }
}
