/*
 * Implements many single-method callback and factory interfaces in one class. The int kind, fixed
 * at construction, picks the branch in the methods that switch on it, and the other methods behave
 * the same for every kind. For example, new ServiceFactory(14).fromBundle(b) restores a Format,
 * while the same call on kind 20 restores a TrackGroup.
 */
package app.wiring;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.e.b0_2;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.sentry.k0_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ServiceFactory implements inject.InstanceProvider, com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.appodeal.ads.segments.c_2,
        com.criteo.publisher.s_2.a_2, callbacks.EventCallback,
        TabLayoutMediator.TabConfigurationStrategy, EditTextPreference.a_2, FeatureManager.Callback, Bundleable.Creator,
        Consumer, DrmSessionManager.DrmSessionReference, ExtractorsFactory, Id3Decoder.FramePredicate,
        ChunkExtractor.Factory, LibraryVersionComponent.VersionExtractor, Executable, k0_2.b_2 {
    /**
     * Fixed at construction. Only the values tested in the switches (2, 3, 7, 12, 14, 17, 20, 22)
     * pick a non-default branch, and any other value falls to default everywhere.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Kind 7 returns a new single-thread scheduled executor on every call. Any other kind
        // returns the result of com.criteo.publisher.s_2.n1().
        switch (kind) {
            case 7:
                return Executors.newSingleThreadScheduledExecutor();
            default:
                return com.criteo.publisher.s_2.n1();
        }
    }

    @Override
    public void a(String category, long a, long b, long c) {
        int state = BaseActivity.state;
    }

    @Override
    public boolean a(com.appodeal.ads.segments.i ruleType, Object expectedValue) {
        // Passes the rule type and expected value to d_2.e and returns its answer unchanged.
        return com.appodeal.ads.segments.d_2.e(ruleType, expectedValue);
    }

    @Override
    public String b(Context ctx) {
        ApplicationInfo info = ctx.getApplicationInfo();
        // Returns the target SDK level as a decimal string, or an empty string when the context
        // gives no ApplicationInfo.
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    @Override
    public void c(TabLayout.Tab tab, int position) {
        int state = downloads.DownloadsFragment.state;
        Resources res;
        // Position 0 gets the queued title and position 1 the completed title, and other positions
        // leave the tab untouched. The text is read through tab.g.getResources(), so a null tab.g
        // throws IllegalArgumentException before any title is set.
        switch (position) {
            case 0:
                if (tab.g == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                res = tab.g.getResources();
                CharSequence title = res.getText(R.string.fragment_title_queued);
                tab.a(title);
                break;
            case 1:
                if (tab.g == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                res = tab.g.getResources();
                CharSequence title2 = res.getText(R.string.fragment_title_completed);
                tab.a(title2);
                break;
            default:
        }
    }

    @Override
    public void d(EditText editText) {
        int state = settings.SettingsFragment.state;
        // Replaces any filters already on the field with a single CustomInputFilter built with
        // argument 1.
        editText.setFilters(new InputFilter[]{new filters.CustomInputFilter(1)});
    }

    @Override
    public void onCompleted(boolean z) {
        // Kind 12 forwards the completion flag to FacebookSdk.c, and every other kind forwards it
        // to AppEventsManager$start$1.c.
        switch (kind) {
            case 12:
                FacebookSdk.c(z);
                break;
            default:
                AppEventsManager$start$1.c(z);
                break;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 17 returns FlvExtractor.a(), and any other kind returns Ac4Extractor.a().
        switch (kind) {
            case 17:
                return FlvExtractor.a();
            default:
                return Ac4Extractor.a();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // In every branch, passes this factory itself, with the Uri and the map, to b_2.a.
        switch (kind) {
            case 17:
                return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
            default:
                return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
        }
    }

    /**
     * Casts the argument to AdProcessCallback, so any other type fails with ClassCastException
     * before processExpired runs.
     */
    @Override
    public void execute(Object ad) {
        ((AdProcessCallback) ad).processExpired();
    }

    @Override
    public boolean evaluate(int frameIndex, int id1Hi, int id1Lo, int id2Hi, int id2Lo) {
        // Passes all five frame values to Id3Decoder.a and returns its answer.
        return Id3Decoder.a(frameIndex, id1Hi, id1Lo, id2Hi, id2Lo);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Restores from the same bundle in every case: kind 14 gives a Format, 20 a TrackGroup, 22
        // DefaultTrackSelector.Parameters, and any other kind a TrackSelectionOverride.
        switch (kind) {
            case 14:
                return Format.a(bundle);
            case 20:
                return TrackGroup.a(bundle);
            case 22:
                return DefaultTrackSelector.Parameters.a(bundle);
            default:
                return TrackSelectionOverride.a(bundle);
        }
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format representationFormat,
            boolean enableEventMessageTrack, List muxedCaptionFormats, TrackOutput playerEmsgTrackOutput,
            PlayerId playerId) {
        // Forwards all six arguments unchanged to BundledChunkExtractor.a.
        return BundledChunkExtractor.a(primaryTrackType, representationFormat, enableEventMessageTrack,
                muxedCaptionFormats, playerEmsgTrackOutput, playerId);
    }

    @Override
    public Object get() {
        // Builds a new http.HttpClient on every call and never reuses an instance.
        return new http.HttpClient();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Kind 2 restores through am_2.b, and any other kind through
        // com.applovin.exoplayer2.h.a.a_2.b.
        switch (kind) {
            case 2:
                return am_2.b(bundle);
            default:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // In every branch, passes this object, with the Uri and the map, to b0_2.a.
        switch (kind) {
            case 3:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 eventDispatcher) {
        // Casts obj to com.applovin.exoplayer2.a.b_2, so an object of another type throws
        // ClassCastException.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, eventDispatcher);
    }

    @Override
    public void release() {
        // Delegates to j_2.a() and uses no instance state, so the result is the same for every
        // kind.
        com.google.android.exoplayer2.drm.j_2.a();
    }

    @Override
    public Object g() {
        // Returns null for every kind.
        return null;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors_2() {
        // Kind 3 returns com.applovin.exoplayer2.e.g.e_2.e(), and any other kind returns b0_2.b().
        switch (kind) {
            case 3:
                return com.applovin.exoplayer2.e.g.e_2.e();
            default:
                return b0_2.b();
        }
    }

    /**
     * Casts the argument to DrmSessionEventListener.EventDispatcher and reports that DRM keys were
     * restored. An argument of another type throws ClassCastException.
     */
    @Override
    public void accept(Object t) {
        ((DrmSessionEventListener.EventDispatcher) t).drmKeysRestored();
    }
}
