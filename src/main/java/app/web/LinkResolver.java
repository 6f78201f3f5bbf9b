package app.web;

import resolver.LinkDialogBuilder;

/** A link resolver that answers through callback (a failed request ends in onError). */
public class LinkResolver {
    public LinkDialogBuilder.SourcesCallback callback;
}
