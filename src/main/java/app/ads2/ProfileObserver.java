package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.users.UsersAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answer of selecting a viewer profile: the main screen opens, and the profile picker closes. An
 * error leaves the picker open.
 */
public final class ProfileObserver implements Observer<Object> {
    public final UsersAdapter.UserViewHolder holder;

    public ProfileObserver(UsersAdapter.UserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
        Context context = holder.outer.context;
        context.startActivity(new Intent(context, BaseActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
