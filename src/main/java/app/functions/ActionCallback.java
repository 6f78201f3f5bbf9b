package app.functions;

import io.reactivex.functions.Action;

/** An Action the dispatchers implement for their background work. */
public interface ActionCallback extends Action {
}
