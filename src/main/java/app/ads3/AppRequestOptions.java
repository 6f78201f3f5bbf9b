package app.ads3;

/**
 * Glide request options whose chained calls return this subclass, so the chained result keeps this
 * type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public com.bumptech.glide.request.BaseRequestOptions B(com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation) {
        // This calls E with true rather than going through super.B.
        return (AppRequestOptions) E(transformation, true);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions A() {
        return (AppRequestOptions) super.A();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions F() {
        return (AppRequestOptions) super.F();
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone delegates to f_5 rather than super.clone, so copying goes through the same path as
        // f_5.
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions f_5() {
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions g(Class resourceClass) {
        return (AppRequestOptions) super.g(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions h(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions i(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions o() {
        // Sets the v flag directly and returns this without calling super.o.
        v = true;
        return this;
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions t(int width, int height) {
        return (AppRequestOptions) super.t(width, height);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions u(int resourceId) {
        return (AppRequestOptions) super.u(resourceId);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions v(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.v(priority);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions y(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestOptions) super.y(option, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestOptions) super.z(transformation);
    }
}
