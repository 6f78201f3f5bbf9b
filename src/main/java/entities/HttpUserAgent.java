package entities;

/** Browser user agent (stored row: id, userAgent, readOnly); agent is the same text, custom = added by the user. */
public class HttpUserAgent {
    public long id;
    public String userAgent;
    public String agent;
    public boolean readOnly;
    public boolean custom;

    public HttpUserAgent(String userAgent) {
        this.userAgent = userAgent;
        this.agent = userAgent;
    }
}
