package app.ads;

/** Observer of the servers of a latest episode; it keeps the card the chosen server plays on. */
public abstract class CloseDialogListener implements io.reactivex.Observer {

    public DownloadQueue.DetailsHandler handler;
    public DownloadQueue.DetailsHandler viewHolder;
    public DownloadQueue.DetailsHandler holder;
}
