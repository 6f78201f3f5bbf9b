/*
 * Marker interface with no members.
 */
package app.ads2;

public interface AdListener2 {
}
