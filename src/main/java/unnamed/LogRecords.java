package unnamed;

import android.media.ViviTV.model.LogRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory history of the search records made in this run.
 */
public final class LogRecords {
    /**
     * Only grows. It lives as long as the process, and add holds the class lock.
     */
    private static final List<LogRecord> records = new ArrayList<>();

    public static synchronized void add(LogRecord record) {
        records.add(record);
    }
}
