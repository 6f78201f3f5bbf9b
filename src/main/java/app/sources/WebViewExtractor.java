package app.sources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;

import links.StreamLink;
import resolver.LinkDialogBuilder;

/**
 * Opens a host page in a hidden web view; the first download the page starts is taken as the
 * stream link and handed to the callback (DownloadStartListener calls onDownloadUrl).
 */
public final class WebViewExtractor {

    public static WebView webView;
    public static LinkDialogBuilder.ClickHandlerBase callback;

    @SuppressLint("SetJavaScriptEnabled")
    public static void extract(Context context, String url, LinkDialogBuilder.ClickHandlerBase linkCallback) {
        callback = linkCallback;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new DownloadStartListener());
        webView.loadUrl(url);
    }

    public static void onDownloadUrl(String url) {
        LinkDialogBuilder.ClickHandlerBase target = callback;
        callback = null;
        webView = null;
        if (target == null) {
            return;
        }
        StreamLink link = new StreamLink();
        link.label = "Normal";
        link.url = url;
        ArrayList<StreamLink> links = new ArrayList<>();
        links.add(link);
        target.onLinksLoaded(links, false);
    }
}
