package app.web;

/** A link lookup whose host page answers with JSON naming the direct link. */
public interface WebLinkHandler {
}
