/*
 * Defines two environment constants, STAGING and PRODUCTION, with no fields.
 */
package app.challenge;

public enum Environment2 {
    STAGING, PRODUCTION
}
