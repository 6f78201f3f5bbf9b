package checks;

/** Reads the download status codes (19x running or waiting, 200 done, 4xx/5xx failed). */
public final class StatusChecks {

    private StatusChecks() {
    }

    public static boolean isFinished(int status) {
        return status >= 200;
    }
}
