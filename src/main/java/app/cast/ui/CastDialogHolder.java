package app.cast.ui;

import media.AnimeModel;

/**
 * A history row's cast/play choice: the row (handler) and the history record it plays (source). It is
 * one of the row's dialog callbacks (outer.outer is the adapter), as app/ads listeners read it.
 */
public final class CastDialogHolder extends EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel {

    public final EmbedPlayerHost.ConfirmHandler handler, confirm;
    public final AnimeModel source;

    public CastDialogHolder(EmbedPlayerHost.ConfirmHandler handler, AnimeModel source) {
        handler.super();
        this.handler = this.confirm = handler;
        this.source = source;
    }
}
