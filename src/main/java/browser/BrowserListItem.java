package browser;

/** A row of the browser's lists, as handed to the row menu's listener. */
public class BrowserListItem {
}
