/*
 * Subclasses Glide's RequestManager so that the builders it returns are AppRequestBuilder
 * instances and any options it stores are AppRequestOptions. The builder-returning overrides rely
 * on h, because their casts only succeed when h produced the object.
 */
package app.ads3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> i() {
        return (AppRequestBuilder<Bitmap>) super.i();
    }

    @Override
    public void o(m8.g_2 options) {
        if(options instanceof AppRequestOptions){
            super.o(options);
        }else{
            // Options of another type are applied onto a fresh AppRequestOptions through a, so
            // this method only ever passes the app type to super.o.
            super.o(new AppRequestOptions().a(options));
        }
    }

    @Override
    public AppRequestBuilder<Drawable> j() {
        return (AppRequestBuilder<Drawable>) super.j();
    }

    @Override
    public AppRequestBuilder<Drawable> l(String string) {
        return (AppRequestBuilder<Drawable>) super.l(string);
    }

    @Override
    public com.bumptech.glide.RequestBuilder h(Class resourceClass) {
        // Inherited fields c and d fill the Glide and Context slots of the builder constructor,
        // with this manager in between.
        return new AppRequestBuilder<>(c, this, resourceClass, d);
    }
}
