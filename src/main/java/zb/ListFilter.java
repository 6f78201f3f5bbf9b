package zb;

/** The search text a list is filtered by; an empty text keeps every item. */
public class ListFilter {

    public String query;
}
