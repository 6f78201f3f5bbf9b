/*
 * Handles the result of a registration request. On success the returned user is saved, the success
 * screen starts and the register activity finishes. On error the form is shown again with a short
 * failure toast.
 */
package registration;

import android.content.Intent;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.register.RegisterActivity;
import com.telsavo.ui.register.RegistrationSucess;

import da.ProductResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Registration answer: the new user is signed in and the success screen opens; an error shows the form again. */
public final class RegisterObserver implements Observer<ProductResponse> {
    public final RegisterActivity activity;

    public RegisterObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ProductResponse user) {
        activity.authState.saveUser(user);
        activity.startActivity(new Intent(activity, RegistrationSucess.class));
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Nothing is retried automatically; the user submits again from the restored form.
        activity.showForm();
        Toast.makeText(activity, R.string.register_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
