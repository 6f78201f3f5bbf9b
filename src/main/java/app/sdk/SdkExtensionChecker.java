/*
 * Reports the installed version of one SDK extension through the platform SdkExtensions call,
 * exposed through a shared singleton instance.
 */
package app.sdk;

import android.os.ext.SdkExtensions;

import org.jetbrains.annotations.NotNull;

/**
 * Wrapper around [SdkExtensions].
 */
public final class SdkExtensionChecker {

    @NotNull
    public static final SdkExtensionChecker INSTANCE = new SdkExtensionChecker();

    public int getSdkExtensionVersion() {
        // Version of SDK extension 1000000.
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
