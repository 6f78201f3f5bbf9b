/*
 * Defines three UI type constants, NATIVE, HTML and BOTH, with no fields.
 */
package app.challenge;

public enum UiType {
    NATIVE,
    HTML,
    BOTH
}
