package downloads;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.DownloadItem;
import browser.BrowserListAdapter;
import app.presenter.DataManager;
import config.AdConfigHolder;
import resolver.LinkDialogBuilder;

/** Base of the download manager's list of downloads; its rows open a menu and the download links. */
public abstract class DownloadAdapter<VH extends RecyclerView.ViewHolder> extends BrowserListAdapter<VH> {

    public Context context;
    public AdConfigHolder settingsManager;
    public DataManager dataManager;
    /** Resolves a link of a supported host before it is downloaded. */
    public LinkDialogBuilder extractor;

    /** Replaces the rows with list. */
    public void setItems(List<?> list) {
        submitItems(list);
    }

    public static final class Constants {
        public static final int KEY = 0;

        private Constants() {
        }
    }

    /** Told which row-menu entry was picked for a download. */
    public interface ItemListener {
        void onAction(int menuItemId, DownloadItem item);
    }

    /** Told when a row's action runs on its download. */
    public interface Callback {
        void onItemAction(DownloadItem item);
    }

    /** A row of the list; outer is the list. */
    public abstract static class DownloadItemHolder extends RecyclerView.ViewHolder {
        public DownloadAdapter outer;

        protected DownloadItemHolder(View itemView) {
            super(itemView);
        }
    }

    /** A row offering one download link. */
    public abstract static class LinkHolder extends DownloadItemHolder {
        protected LinkHolder(View itemView) {
            super(itemView);
        }
    }

    /** A row offering a finished download. */
    public abstract static class DownloadConstants extends DownloadItemHolder {
        protected DownloadConstants(View itemView) {
            super(itemView);
        }
    }
}
