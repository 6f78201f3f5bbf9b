package o9;

/**
 * Cache of sent reports (held by DataManager).
 */
public class ReportCache {
}
