package ads;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ads3.ViewUtils;

import app.ui.listeners.CallbackHelpers;

import com.telsavo.ui.base.BaseActivity;

import java.io.File;
import java.util.Locale;

public final class DownloadProgressListener extends h9.g_2 {
    public final BaseActivity activity;
    public final TextView progressText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ProgressBar progressBar;

    public DownloadProgressListener(BaseActivity baseActivity, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar) {
        super();
        this.activity = baseActivity;
        this.progressText = textView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.progressBar = progressBar;
    }

    public final boolean onDownloadCompleted(Uri uri) {
        this.progressText.setText("Completed");
        this.progressBar.setProgress(100);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
        intent.addFlags(268435456);
        intent.addFlags(1);
        Uri uri2 = FileProvider.a("com.telsavo.provider", this.activity).a(new File(uri.getPath()));
        intent.setDataAndType(uri2, "application/vnd.android.package-archive");
        BaseActivity baseActivity = this.activity;
        baseActivity.startActivity(intent);
        baseActivity.finishAffinity();
        return false;
    }

    @Override // h9.g_2
    public final void a(String str, long downloaded, long total, long usedTime) {
        StringBuilder sb = new StringBuilder();
        sb.append("Downloaded:");
        int classInit = ViewUtils.CLASS_INIT;
        String size;
        if (downloaded < 0) {
            size = "";
        } else if (downloaded < 1024) {
            size = String.format(Locale.getDefault(), "%.1fB", Double.valueOf(downloaded));
        } else if (downloaded < 1048576) {
            size = String.format(Locale.getDefault(), "%.1fKB", Double.valueOf(downloaded / 1024.0d));
        } else if (downloaded < 1073741824) {
            size = String.format(Locale.getDefault(), "%.1fMB", Double.valueOf(downloaded / 1048576.0d));
        } else {
            size = String.format(Locale.getDefault(), "%.1fGB", Double.valueOf(downloaded / 1.073741824E9d));
        }
        long seconds = usedTime / 1000;
        sb.append(size);
        sb.append(" Total Time :");
        sb.append(seconds);
        sb.append("s");
        this.progressText.setText(sb.toString());
        this.progressBar.setProgress((int) (((((float) downloaded) * 1.0f) / ((float) total)) * 100.0f));
        timber.log.Timber.a.f(CallbackHelpers.appendAndGet(new StringBuilder(" progress:").append(downloaded), " url:", str), new Object[0]);
    }
}
