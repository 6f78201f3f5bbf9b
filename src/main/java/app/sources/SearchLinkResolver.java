package app.sources;

import app.web.LinkResolver;

/** The YouTube link resolver of the yt1s search (app.web.SearchRequest); its errors go to callback. */
public final class SearchLinkResolver extends LinkResolver {
}
