/*
 * Shows a web page full screen. All the work happens once in onCreate: it applies the theme and
 * injection, inflates the layout and hides the system UI. It then turns on cookies and JavaScript
 * for the WebView, sets the user agent from sessionManager's settings and loads the "link" extra.
 * sessionManager must be non-null by the time onCreate reaches the user-agent step.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.EmbedLayoutBinding;

import com.telsavo.R;

import config.AdConfigHolder;

import app.ads4.ThemeApplier;

import app.ads3.ViewUtils;

import dagger.android.AndroidInjection;

/**
 * Opens the link passed in the "link" extra in a WebView with JavaScript and cookies enabled.
 */
public class EmbedActivity extends AppCompatActivity  {

    public EmbedLayoutBinding binding;
    public AdConfigHolder sessionManager;

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            // Runs before super.onCreate and before the layout is inflated, so any theme it sets
            // is in place when the views are created.
            ThemeApplier.apply(this);
            // dagger.android expects activity injection before super.onCreate.
            AndroidInjection.inject(this);
            super.onCreate(savedInstanceState);
            // This call sets the content view and also returns the binding through which the
            // WebView is reached.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_embed);
            ViewUtils.hideSystemUi(this);
            ViewUtils.setSystemBarState(this, 0, true);
            // getStringExtra returns null when the intent carries no "link" extra.
            String link = getIntent().getStringExtra("link");
            CookieManager.getInstance().setAcceptCookie(true);
            // Third-party cookie acceptance is a per-WebView setting, so it needs the view from
            // the binding.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setUserAgentString(sessionManager.getSettings().getUserAgent());
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.getSettings().setAllowContentAccess(true);
            binding.webView.loadUrl(link);
        }


}
