package kb;

/** The texts of a list row that a search filter matches against. */
public class ItemDetails {
    public String title;
    public String subtitle;
}
