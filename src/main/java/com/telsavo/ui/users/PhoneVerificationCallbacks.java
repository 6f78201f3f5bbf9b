/*
 * Receives Firebase's phone-verification events for PhoneAuthActivity. An automatic verification
 * signs straight in with the credential, and a failure shows the error message as a short toast. A
 * sent code hands the verification id and resend token back to the activity, which finishes
 * sign-in with the code the user types.
 */
package com.telsavo.ui.users;

import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import auth.PhoneAuthCompleteListener;

/** Firebase phone-verification events of the phone sign-in screen. */
public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final PhoneAuthActivity activity;

    public PhoneVerificationCallbacks(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        // Sign-in runs asynchronously, and its outcome goes to a PhoneAuthCompleteListener bound
        // to the same activity.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new PhoneAuthCompleteListener(activity));
    }

    @Override
    public void onVerificationFailed(FirebaseException exception) {
        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        activity.onCodeSent(verificationId, token);
    }
}
