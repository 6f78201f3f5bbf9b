/*
 * Receives the user record fetched by EditProfileActivity and writes it into that activity's
 * views: avatar, name and email. onNext casts each item to ProductResponse and reads the
 * activity's package-private view fields directly. Completion, errors and the subscription handle
 * are ignored, so a failed fetch leaves the form as laid out.
 */
package com.telsavo.ui.profile;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;

import da.ProductResponse;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

import app.ads3.ViewUtils;

public final class ProfileObserver implements Observer {
    public final EditProfileActivity activity;

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        //NOP
    }

    @Override
    public final void onNext(Object o) {
        ProductResponse userResponse = (ProductResponse) o;
        // A non-empty provider selects the configured default avatar from activity.avatarSource,
        // while an empty one uses the avatar from the response.
        if (!userResponse.getProvider().isEmpty()) {
            ViewUtils.setAvatar(this.activity, this.activity.userImaveAvatar,
                    this.activity.avatarSource.getUser().getDefaultAvatar());
        } else {
            ViewUtils.setAvatar(this.activity, this.activity.userImaveAvatar, userResponse.getAvatar());
        }
        // Loads the response's avatar as a centre-cropped, disk-cached bitmap into the same avatar
        // view.
        Glide.with(this.activity.getApplicationContext())
                .asBitmap()
                .load(userResponse.getAvatar())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(this.activity.userImaveAvatar);
        activity.editTextName.setText(userResponse.getName());
        activity.editTextEmail.setText(userResponse.getEmail());
    }

    public ProfileObserver(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }
}
