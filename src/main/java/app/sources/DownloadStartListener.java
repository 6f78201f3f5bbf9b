/*
 * When a download starts in the WebView, blanks the shared WebViewExtractor view and passes the
 * download URL to WebViewExtractor.onDownloadUrl.
 */
package app.sources;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

public final class DownloadStartListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        URLUtil.guessFileName(url, contentDisposition, mimeType);
        WebView webView = WebViewExtractor.webView;
        // The shared view may be unset, hence the null check.
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
        WebViewExtractor.onDownloadUrl(url);
    }
}
