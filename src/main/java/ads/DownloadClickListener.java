/*
 * Starts an app update when a view is clicked, choosing one of three paths from the remote ad
 * configuration. If in-app update is 1, it prepares a local .apk file and hands it, the update URL
 * and the progress views to DownloadProgressListener to fetch. Otherwise it opens the configured
 * update URL, or a fallback link from resources, in an ACTION_VIEW intent.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;


import java.io.File;
import java.io.IOException;

public final class DownloadClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final TextView progressText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ProgressBar progressBar;

    public DownloadClickListener(BaseActivity baseActivity, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar) {
        this.activity = baseActivity;
        this.progressText = textView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.progressBar = progressBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        TextView textView = this.progressText;
        LinearLayout linearLayout = this.firstLayout;
        LinearLayout linearLayout2 = this.secondLayout;
        LinearLayout linearLayout3 = this.thirdLayout;
        ProgressBar progressBar = this.progressBar;
        // Only the exact value 1 selects the in-app download. Any other value falls through to
        // opening a link.
        if (baseActivity.adConfigHolder.getConfig().getInAppUpdate() == 1) {
            // The name is the configured APK name plus the latest version with all whitespace
            // removed, plus ".apk". For example, apkName "app" and version "2. 1" give
            // "app2.1.apk".
            String format = baseActivity.adConfigHolder.getConfig().getApkName() + baseActivity.adConfigHolder.getConfig().getLatestVersion().replaceAll("\\s+", "") + ".apk";
            // The target folder comes from the "cache" preference. When that preference is absent,
            // the path of the public Downloads directory is used.
            File file = new File(baseActivity.sharedPreferences.getString("cache", String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))), format);
            boolean fileReady = true;
            // An existing file is reused as is. The download later opens it with FileOutputStream,
            // which truncates it before writing.
            if (!file.exists()) {
                try {
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    // If the file cannot be created, fileReady turns false and no download starts.
                    // Nothing is shown to the user; only the stack trace is printed.
                    e.printStackTrace();
                    fileReady = false;
                }
            }
            String updateUrl = baseActivity.adConfigHolder.getConfig().getUpdateUrl();
            if (fileReady) {
                new DownloadProgressListener(baseActivity, textView, linearLayout, linearLayout2, linearLayout3, progressBar).start(updateUrl, file);
            }
        } else if (baseActivity.adConfigHolder.getConfig().getUpdateUrl() != null && !baseActivity.adConfigHolder.getConfig().getUpdateUrl().isEmpty()) {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(baseActivity.adConfigHolder.getConfig().getUpdateUrl())));
        } else {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(baseActivity.getString(R.string.yobex))));
        }
    }
}
