/*
 * Runnable holding the StatsTask that StatsTask.stop posts to the main looper.
 */
package unnamed;

final class StatsCancelTask implements Runnable {
    private StatsTask task;

    StatsCancelTask(StatsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
    }
}
