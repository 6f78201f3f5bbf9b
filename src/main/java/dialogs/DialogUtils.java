/*
 * Static helpers for dialogs, in three groups. The layout-param methods all delegate to
 * createLayoutParams, which paints the window background and returns a separate copy of the
 * window's attributes. The close-button methods end in bindCloseButton, which sets a dismiss
 * listener and writes params back to the window; some of them call show() first and others do not.
 * The resolver-key methods each read one value from the settings held by an AdConfigHolder. The
 * window returned by prepare(dialog, …) is what createLayoutParams takes, and the params it
 * returns are what the close-button methods apply.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import config.AdConfigHolder;

/**
 * Small dialog helpers: window layout params, the close button, and the resolver keys taken from
 * the settings.
 */
public final class DialogUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private DialogUtils() {
    }

    /** Gives the window a background of the given colour and returns a copy of its attributes. */
    public static WindowManager.LayoutParams createLayoutParams(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // A fresh instance: edits to the returned params do not reach the window until they are
        // passed to setAttributes, as bindCloseButton does.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        return params;
    }

    /**
     * Alias of createLayoutParams, like every (int, Window) method below that returns
     * LayoutParams.
     */
    public static WindowManager.LayoutParams createParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams newLayoutParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams getWindowParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams copyLayoutParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams copyWindowAttributes(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams createWindowParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams getLayoutParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams buildLayoutParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams layoutParams(int color, Window window) {
        return createLayoutParams(color, window);
    }

    public static WindowManager.LayoutParams build(int color, Window window) {
        return createLayoutParams(color, window);
    }

    /**
     * Overload: this prepare takes a colour and a window, while prepare(Dialog, int, int, boolean)
     * below sets up a dialog.
     */
    public static WindowManager.LayoutParams prepare(int color, Window window) {
        return createLayoutParams(color, window);
    }

    /**
     * Shares its name with copyAttributes(Dialog, params): this one returns new params, and that
     * one fills params the caller already holds.
     */
    public static WindowManager.LayoutParams copyAttributes(int color, Window window) {
        return createLayoutParams(color, window);
    }

    /** Sets the dialog's window feature, content and cancelability; returns its window. */
    public static Window prepare(Dialog dialog, int feature, int layout, boolean cancelable) {
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // feature is requested after the content is set.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    /** Copies the dialog window's current attributes into params. */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        // Overwrites params with the window's current attributes, so any earlier edits to params
        // are lost.
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    /**
     * Reads the window's attributes into params, the same as copyAttributes; nothing is written to
     * the window.
     */
    public static void applyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /** Makes the close button dismiss the shown dialog and (re)applies its window params. */
    public static void bindCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        // Each call replaces any earlier click listener on close, so binding repeatedly still
        // leaves a single dismiss handler.
        close.setOnClickListener(v -> dialog.dismiss());
        // Writing params here is what makes edits to the copy from createLayoutParams take effect
        // on the window.
        dialog.getWindow().setAttributes(params);
    }

    /** Shows the dialog (if not shown yet), then wires its close button and params. */
    public static void showWithCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        // show() comes first, so the params set next apply to the window as shown.
        dialog.show();
        bindCloseButton(dialog, kind, close, params);
    }

    /**
     * Same as bindCloseButton with no show() call; the caller must show the dialog.
     */
    public static void attachCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindCloseButton(dialog, kind, close, params);
    }

    /** Shows the dialog (if not shown yet), then wires its close button and params. */
    public static void positionDialog(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        dialog.show();
        bindCloseButton(dialog, kind, close, params);
    }

    public static void applyCloseButton(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindCloseButton(dialog, kind, close, params);
    }

    /**
     * Delegates to bindCloseButton; no margin or position is set beyond what params already carry.
     */
    public static void setCloseButtonMargin(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindCloseButton(dialog, kind, close, params);
    }

    public static void setPosition(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindCloseButton(dialog, kind, close, params);
    }

    public static void setupClose(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindCloseButton(dialog, kind, close, params);
    }

    /** Shows the dialog, then wires its close button and params. */
    public static void showWithCloseListener(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        dialog.show();
        bindCloseButton(dialog, kind, close, params);
    }

    /**
     * Wires the close button and params only; the dialog is not shown here.
     */
    public static void showWithDismiss(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        bindCloseButton(dialog, kind, close, params);
    }

    /** Next page key. */
    public static Integer add(Integer key, int step) {
        // Unboxes key, so a null key throws NullPointerException. For key 3 and step 1 the result
        // is 4, and the sum wraps on int overflow: Integer.MAX_VALUE plus 1 gives
        // Integer.MIN_VALUE.
        return Integer.valueOf(key.intValue() + step);
    }

    // Resolver keys from the settings; each is read by the caller that checked that setting.

    public static String create(AdConfigHolder settings, Object resolver) {
        // Returns the cast key from the settings.
        return settings.getSettings().getCastKey();
    }

    public static String createResolverConfig(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getResolverSettings();
    }

    public static String createConfig(AdConfigHolder settings, Object resolver) {
        // Returns the same value as buildResolverConfig below.
        return settings.getSettings().getResolverConfig();
    }

    public static String buildResolverConfig(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getResolverConfig();
    }

    public static String resolveApiKey(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getHostsApiKey();
    }

    /**
     * Returns the link key from the settings.
     */
    public static String createWindow(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getLinkKey();
    }

    /**
     * Returns the same value as buildResolverKey below.
     */
    public static String resolveKey(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getResolverKey();
    }

    public static String buildResolverKey(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getResolverKey();
    }

    public static String buildExtractorConfig(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getExtractorConfig();
    }

    /**
     * Returns the interstitial id string from the settings.
     */
    public static String createAdHandler(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getInterstitialId();
    }

    /**
     * Returns the API key from the settings.
     */
    public static String createToken(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getApiKey();
    }

    /**
     * Returns the subtitle language setting.
     */
    public static String createListener(AdConfigHolder settings, Object resolver) {
        return settings.getSettings().getSubtitleLanguage();
    }
}
