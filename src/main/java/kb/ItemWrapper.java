package kb;

/** A row of a filterable list. */
public class ItemWrapper {
    public final ItemDetails details = new ItemDetails();
}
