package com.telsavo.ui.profile;

import cache.CacheStrategy;

import disposables.StreamHandle;

import images.ImageLoader;

import models.ProductResponse;

import org.jetbrains.annotations.NotNull;

import reactive.StreamObserver;

import app.ads3.ViewUtils;

/**
 * Fills the edit form with the fetched user; errors and completion are ignored, so a failed fetch
 * leaves the fields empty.
 */
public final class ProfileObserver implements StreamObserver {
    public final EditProfileActivity activity;

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull StreamHandle d) {
        //NOP
    }

    @Override
    public final void onNext(Object o) {
        ProductResponse userResponse = (ProductResponse) o;
        // A non-empty provider selects the configured default avatar; an empty one uses the user's
        // own avatar.
        if (!userResponse.getProvider().isEmpty()) {
            ViewUtils.setAvatar(this.activity, this.activity.userImaveAvatar,
                    this.activity.avatarSource.getUserSettings().getDefaultAvatar());
        } else {
            ViewUtils.setAvatar(this.activity, this.activity.userImaveAvatar, userResponse.getAvatar());
        }
        // This load always uses the user's avatar url and targets the same view, so it can replace
        // the avatar set just above.
        ImageLoader.with(this.activity.getApplicationContext())
                .asBitmap()
                .loadUrl(userResponse.getAvatar())
                .centerCrop().diskCacheStrategy(CacheStrategy.DEFAULT).prepare().into(this.activity.userImaveAvatar);
        // Fields are filled after the avatar; the password field is left empty so saving does not
        // change it by default.
        activity.editTextName.setText(userResponse.getName());
        activity.editTextEmail.setText(userResponse.getEmail());
    }

    public ProfileObserver(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }
}
