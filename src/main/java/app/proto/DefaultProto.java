/*
 * A final subclass of j1_2 that adds no members and relies on the superclass no-argument
 * constructor.
 */
package app.proto;

import androidx.datastore.preferences.protobuf.j1_2;

public final class DefaultProto extends j1_2 {
}
