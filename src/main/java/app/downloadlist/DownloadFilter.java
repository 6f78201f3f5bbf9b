package app.downloadlist;

import app.checks.ValueCheck;

/** The download list's filters by status, category, date and search text; a row shows when all pass. */
public final class DownloadFilter {
    public ValueCheck statusFilter = value -> true;
    public ValueCheck categoryFilter = value -> true;
    public ValueCheck dateFilter = value -> true;
    public ValueCheck searchFilter = value -> true;
}
