package com.zendarel.uem.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the crash agent's background work one task at a time.
 */
final class TaskExecutor {
    /**
     * One thread for the whole process: tasks run in submit order, and a slow task delays the
     * rest.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static void execute(Runnable task) {
        executor.execute(task);
    }
}
