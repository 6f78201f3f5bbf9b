/*
 * Mirrors AppRequestBuilder for the options type. It subclasses m8.g_2 and overrides the chaining
 * methods so that each one casts the superclass result to AppRequestOptions. AppRequestManager
 * wraps any options it receives in this type through a, which keeps option chains typed as this
 * class.
 */
package app.ads3;

public final class AppRequestOptions extends m8.g_2 {
    @Override
    public m8.a_2 B(e8.f_2 transformation) {
        return (AppRequestOptions) E(transformation, true);
    }

    @Override
    public m8.a_2 A() {
        return (AppRequestOptions) super.A();
    }

    @Override
    public m8.a_2 F() {
        return (AppRequestOptions) super.F();
    }

    @Override
    public AppRequestOptions a(m8.a_2<?> options) {
        // This is the only override whose declared return is AppRequestOptions, so
        // AppRequestManager's wrapping call gets the subtype without a cast of its own.
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public m8.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone delegates to f_5, so both end in the superclass f_5 and share its behaviour.
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public m8.a_2 f_5() {
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public m8.a_2 g(Class resourceClass) {
        return (AppRequestOptions) super.g(resourceClass);
    }

    @Override
    public m8.a_2 h(x7.l_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public m8.a_2 i(e8.n_2 downsampleStrategy) {
        return (AppRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    public m8.a_2 o() {
        // Does not delegate: it sets the inherited flag v on this object and returns the same
        // instance.
        v = true;
        return this;
    }

    @Override
    public m8.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public m8.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public m8.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public m8.a_2 t(int width, int height) {
        return (AppRequestOptions) super.t(width, height);
    }

    @Override
    public m8.a_2 u(int resourceId) {
        return (AppRequestOptions) super.u(resourceId);
    }

    @Override
    public m8.a_2 v(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.v(priority);
    }

    @Override
    public m8.a_2 y(v7.g_2 option, Object value) {
        // The declared return stays m8.a_2 even though the result is cast to this class.
        return (AppRequestOptions) super.y(option, value);
    }

    @Override
    public m8.a_2 z(p8.b_2 transformation) {
        return (AppRequestOptions) super.z(transformation);
    }
}
