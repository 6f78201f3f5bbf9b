/** Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase:firebase-auth, not served). */
package com.google.firebase.auth;

public class PhoneAuthCredential {

    PhoneAuthCredential() {
    }
}
