package links;

/**
 * Link to a stream, as a host resolver returns it: the playable URL and its quality label.
 * The resolvers fill url and quality; label, name and title are other names callers read the
 * quality under, link another name for url.
 */
public class StreamLink {
    public String url;
    public String quality;
    public String label;
    public String name;
    public String title;
    public String link;
}
