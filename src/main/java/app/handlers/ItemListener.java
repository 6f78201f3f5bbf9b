package app.handlers;

import androidx.paging.PagedList;

/** A list that takes a new page list (app.ui.listeners.ActivityUpdateObserver kind 10). */
public interface ItemListener {
    void setItem(PagedList items);
}
