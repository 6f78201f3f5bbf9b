package com.telsavo.ui.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class PhoneAuthActivityTest {

    private static PhoneAuthActivity sendCode(String number) {
        // Clearing the last request ensures that what the test later reads was made by this call.
        PhoneAuthProvider.lastRequest = null;
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        phone.binding.countryCode.setText("+1");
        phone.binding.phoneNumber.setText(number);
        phone.findViewById(R.id.send_code_button).performClick();
        return phone;
    }

    private static void verify(PhoneAuthActivity phone, String code) {
        phone.binding.codeInput.setText(code);
        phone.findViewById(R.id.verify_button).performClick();
    }

    @Test
    public void aVerifiedNumberIsSignedInOnTheServerAndOpensTheMainScreen() {
        PhoneAuthActivity phone = sendCode("555123456");
        // Acts as the provider reporting that the code was sent. This is what reveals the code
        // entry form.
        PhoneAuthProvider.lastRequest.callbacks.onCodeSent("verification-1", new PhoneAuthProvider.ForceResendingToken());
        assertEquals(View.VISIBLE, phone.binding.codeForm.getVisibility());

        verify(phone, "123456");
        // The sign-in finishes only when the test resolves it. A null result means success.
        FirebaseAuth.getInstance().signIn.setResult(null);

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(phone).peekNextStartedActivity() != null, 10000));
        assertEquals(BaseActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        // The server user is keyed by the country code plus the number plus "@phone", as in
        // "+1555123456@phone".
        assertNotNull(TestBackend.SERVER.userJson("+1555123456@phone"));
        assertNotNull(phone.authState.getToken());
    }

    @Test
    public void aRefusedCodeSignsNobodyIn() {
        PhoneAuthActivity phone = sendCode("555999888");
        verify(phone, "000000");
        // Failing the pending sign-in stands for the provider rejecting the code.
        FirebaseAuth.getInstance().signIn.setException(new Exception("wrong code"));
        // Lets 300 ms of work run, then checks that only the failure toast followed and no screen
        // opened.
        AppTestSupport.runUntil(() -> false, 300);
        assertEquals("Phone sign-in failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).peekNextStartedActivity());
    }
}
