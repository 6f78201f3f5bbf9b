package app.sources;

import java.util.ArrayList;

import app.web.WebLinkHandler;
import links.StreamLink;
import resolver.LinkDialogBuilder;

/** One link lookup: what it was asked with (args), the links found so far, and who gets them. */
public class SourceState implements WebLinkHandler {

    public final LinkDialogBuilder.ClickHandlerBase listener;
    public final Object[] args;
    public final ArrayList<StreamLink> links = new ArrayList<>();

    public SourceState(LinkDialogBuilder.ClickHandlerBase listener, Object... args) {
        this.listener = listener;
        this.args = args;
    }
}
