/*
 * Glide target that posts the link notification once the image load settles. A loaded bitmap goes
 * into slot 0 of the shared array and is passed to NotificationManager.showLinkNotification. A
 * failed load posts the same notification with a null image. Title, message and link are fixed at
 * construction and reused by both paths.
 */
package callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telsavo.ui.notifications.NotificationManager;

/** Posts the link notification once its image is loaded (or without it when the load fails). */
public final class BitmapNotificationCallback extends CustomTarget<Bitmap> {
    public final NotificationManager service;
    /**
     * One-element holder shared with the creator: slot 0 is written only on success and stays
     * untouched when the load fails.
     */
    public final Bitmap[] bitmap;
    public final String title;
    public final String message;
    public final String link;

    public BitmapNotificationCallback(NotificationManager service, Bitmap[] bitmap, String title, String message, String link) {
        this.service = service;
        this.bitmap = bitmap;
        this.title = title;
        this.message = message;
        this.link = link;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        bitmap[0] = resource;
        NotificationManager.showLinkNotification(service, resource, title, message, link);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        NotificationManager.showLinkNotification(service, null, title, message, link);
    }

    /**
     * Left empty: a cleared load posts nothing and leaves bitmap[0] holding whatever it had.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
