package results;

/** The outcome of a download's record lookup; status uses the download status codes. */
public class InfoResult {
    public int status;
}
