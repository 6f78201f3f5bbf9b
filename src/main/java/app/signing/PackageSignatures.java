/*
 * Passes straight through to the signing calls on PackageInfo, SigningInfo and PackageManager,
 * keeping these newer platform APIs in one class.
 */
package app.signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

/**
 * API 28+ wrappers around {@link PackageInfo} / {@link SigningInfo} signing APIs.
 */
public final class PackageSignatures {
    public static long getVersionCode(PackageInfo packageInfo) {
        // Returns the full long version code, which packs the major version into its upper 32
        // bits.
        return packageInfo.getLongVersionCode();
    }

    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    public static Signature[] getApkSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    /**
     * Hands the certificate bytes and type unchanged to PackageManager, which matches them against
     * the named package's signers.
     */
    public static boolean hasSigningCertificate(
            PackageManager pm, String packageName, byte[] certificate, int type) {
        return pm.hasSigningCertificate(packageName, certificate, type);
    }

    public static Signature[] getSigningHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }
}
