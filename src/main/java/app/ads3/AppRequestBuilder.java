/*
 * Subclasses Glide's RequestBuilder so that each chained call returns this app-specific builder
 * type instead of the plain superclass. Almost every override forwards to the superclass or to an
 * inherited helper, then casts the result to AppRequestBuilder<TranscodeType>, so callers can keep
 * chaining without losing the subtype. Instances are created by AppRequestManager.h for whatever
 * resource class is requested. Each cast holds only while the inherited method returns this object
 * or another instance of this class; otherwise it throws ClassCastException.
 */
package app.ads3;

import android.content.Context;

/**
 * Extends the raw RequestBuilder, so TranscodeType is tracked only by this class and every cast to
 * AppRequestBuilder<TranscodeType> below is unchecked.
 */
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {
    @Override
    public m8.a_2 B(e8.f_2 transformation) {
        // Calls the inherited two-argument E with true rather than super.B, then returns that
        // result as this builder type.
        return (AppRequestBuilder<TranscodeType>) E(transformation, true);
    }

    @Override
    public AppRequestBuilder<TranscodeType> A() {
        return (AppRequestBuilder<TranscodeType>) super.A();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Q(e8.g_2 options) {
        return (AppRequestBuilder<TranscodeType>) super.Q(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> M(String string) {
        // M and N both go through inherited O overloads instead of their super counterparts, so
        // changes to O affect both.
        return (AppRequestBuilder<TranscodeType>) O(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(m8.a_2 requestOptions) {
        // Forwards to H_2, so a and H_2 reach the same superclass logic and return the same cast
        // type.
        return (AppRequestBuilder<TranscodeType>) super.H_2(requestOptions   );
    }

    /**
     * Passes its arguments straight through, and the class adds no fields, so all builder state
     * lives in the superclass.
     */
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);

    }


    @Override
    public AppRequestBuilder<TranscodeType> l() {
        return (AppRequestBuilder<TranscodeType>) super.l();
    }
    @Override
    public AppRequestBuilder<TranscodeType> d() {
        return (AppRequestBuilder<TranscodeType>) super.d();
    }
    @Override
    public AppRequestBuilder<TranscodeType> e() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Routes to J_2 rather than super.clone, so clone, J_2 and f_5 all end in the superclass
        // J_2.
        return (AppRequestBuilder<TranscodeType>) super.J_2();
    }

    @Override
    public AppRequestBuilder<TranscodeType> v(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.v(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(x7.l_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> t(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.t(width, height);
    }
    @Override
    public AppRequestBuilder<TranscodeType> u(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.u(resourceId);
    }

    @Override
    public m8.a_2 y(v7.g_2 option, Object value) {
        // The declared return type stays m8.a_2, so callers see the wider type even though the
        // object is cast to this builder.
        return (AppRequestBuilder<TranscodeType>) super.y(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> z(p8.b_2 transformation) {
        return (AppRequestBuilder<TranscodeType>) super.z(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> G(m8.f_2 requestBuilder) {
        return (AppRequestBuilder<TranscodeType>) super.G(requestBuilder);
    }

    @Override
    public AppRequestBuilder<TranscodeType> N(u7.a_2 options) {
        return (AppRequestBuilder<TranscodeType>) O(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> i(e8.n_2 downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
    }

    /**
     * Unlike its neighbours, this does not delegate: it sets the inherited flag v on this same
     * instance and returns it, so no other builder object is involved.
     */
    @Override
    public AppRequestBuilder<TranscodeType> o() {
        v = true;
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> r() {
        return (AppRequestBuilder<TranscodeType>) super.r();
    }

    @Override
    public AppRequestBuilder<TranscodeType> p() {
        return (AppRequestBuilder<TranscodeType>) super.p();
    }

    @Override
    public AppRequestBuilder<TranscodeType> q() {
        return (AppRequestBuilder<TranscodeType>) super.q();
    }

    @Override
    public m8.a_2 F() {
        return (AppRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public com.bumptech.glide.RequestBuilder H_2(m8.a_2 requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.H_2(requestOptions);
    }

    @Override
    public com.bumptech.glide.RequestBuilder J_2() {
        return (AppRequestBuilder<TranscodeType>) super.J_2();
    }

    @Override
    public m8.a_2 f_5() {
        // f_5 deliberately shares the J_2 path with clone.
        return (AppRequestBuilder<TranscodeType>) super.J_2();
    }

    @Override
    public m8.a_2 g(Class resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.g(resourceClass);
    }

}
