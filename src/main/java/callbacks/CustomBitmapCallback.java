/*
 * Glide target that posts the plain custom notification through
 * NotificationManager.showNotification once its image load ends. A loaded bitmap is stored in slot
 * 0 of the shared array and shown. A failed load posts the notification without an image (null),
 * so a notification appears either way.
 */
package callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telsavo.ui.notifications.NotificationManager;

/** Posts the custom notification (opens the splash) once its image is loaded, or without it. */
public final class CustomBitmapCallback extends CustomTarget<Bitmap> {
    public final NotificationManager service;
    /**
     * Slot 0 receives the bitmap only in onResourceReady; on failure it keeps its previous value.
     */
    public final Bitmap[] bitmap;
    public final String title;
    public final String message;

    public CustomBitmapCallback(NotificationManager service, Bitmap[] bitmap, String title, String message) {
        this.service = service;
        this.bitmap = bitmap;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        bitmap[0] = resource;
        NotificationManager.showNotification(service, resource, title, message);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        NotificationManager.showNotification(service, null, title, message);
    }

    /**
     * Empty on purpose of the shown code: clearing posts nothing and touches no state.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
