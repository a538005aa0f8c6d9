/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): the task log, one record per crawl event (url, time taken, code, message).
 */
package app.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskLogger {
    public static final List<String[]> records = Collections.synchronizedList(new ArrayList<>());

    public static void recordCrawl(String url, String time, String code, String message) {
        records.add(new String[]{url, time, code, message});
    }
}
