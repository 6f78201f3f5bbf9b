package unpack;

import app.unpack.EvalUnpacker;

/** P.A.C.K.E.R. unpacker as the host-script resolver uses it. */
public final class ScriptUnpacker extends EvalUnpacker {

    public ScriptUnpacker(String script) {
        super(script);
    }
}
