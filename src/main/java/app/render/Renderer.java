/*
 * Abstract step with a fixed priority and duration that subclasses apply to a RenderState.
 */
package app.render;

import state.RenderState;

public abstract class Renderer {

    public final int priority;
    public final int duration;

    public Renderer(int priority, int duration) {
        this.priority = priority;
        this.duration = duration;
    }

    public abstract void apply(RenderState state);

}
