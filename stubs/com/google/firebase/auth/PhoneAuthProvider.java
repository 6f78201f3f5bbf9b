/** Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase:firebase-auth, not served). */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    /** The last request; no code is sent, a test fires its callbacks. */
    public static PhoneAuthOptions lastRequest;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        lastRequest = options;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential();
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
