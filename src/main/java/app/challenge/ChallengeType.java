/*
 * Defines five challenge kinds, OTP through HTML, with no attached data.
 */
package app.challenge;

public enum ChallengeType {
    OTP,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    HTML
}
