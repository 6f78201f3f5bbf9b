package utils;

import app.unpack.EvalUnpacker;

/** P.A.C.K.E.R. unpacker as the eval-script resolvers use it. */
public final class JsUnpacker extends EvalUnpacker {

    public JsUnpacker(String script) {
        super(script);
    }
}
