/*
 * A final subclass of j1_2 whose only constructor runs super() and then throws
 * NullPointerException, so no instance is ever returned.
 */
package app.proto;

import androidx.datastore.preferences.protobuf.j1_2;

public final class DisabledProto extends j1_2 {
    public DisabledProto() {
        super();
        // Construction always fails.
        throw null;
    }
}
