package info;

/** A record lookup the download manager keeps until it finishes. */
public interface InfoJob {
    void retry();
}
