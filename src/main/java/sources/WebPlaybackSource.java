/*
 * Plays in the holder's web view. start hides the surface view, then shows the web view with
 * JavaScript on and loads the request's URL. resume and release map to the web view's onResume and
 * onPause.
 */
package sources;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import events.PlaybackSource;
import playback.PlaybackController;

/** Plays the request's link in the holder's web view. */
public final class WebPlaybackSource implements PlaybackSource {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void start(PlaybackController controller) {
        // Only the surface view is null-checked, not the web view, so start needs a holder that
        // has a web view.
        WebView webView = controller.holder.webView;
        if (controller.holder.surfaceView != null) {
            controller.holder.surfaceView.setVisibility(View.GONE);
        }
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(controller.currentRequest.url);
    }

    @Override
    public void resume(PlaybackController controller) {
        controller.holder.webView.onResume();
    }

    @Override
    public void release(PlaybackController controller) {
        controller.holder.webView.onPause();
    }
}
