/*
 * Immutable pairing of a job's UUID with one of three states: finished, paused or stopped.
 */
package job;

public final class JobRecord {

    public enum JobStatus {
        FINISHED,
        PAUSED,
        STOPPED
    }

    public final java.util.UUID jobId;
    public final JobStatus status;

    public JobRecord(final java.util.UUID jobId, final JobStatus status) {
        this.jobId = jobId;
        this.status = status;
    }
}
