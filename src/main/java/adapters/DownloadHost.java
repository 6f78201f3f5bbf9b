package adapters;

/** A downloads list whose row action hands its pending task to the list's scheduler. */
public class DownloadHost {

    public Scheduler scheduler;
    public Object pendingTask;

    /** Runs a task the list queued. */
    public interface Scheduler {
        void schedule(Object task);
    }

    /** A row of the list. */
    public static class DetailsHolder {
        public final DownloadHost this$0;

        public DetailsHolder(DownloadHost host) {
            this.this$0 = host;
        }
    }
}
