/*
 * Records one start and one stop time in nanoseconds, with -1 meaning not yet set. start is
 * allowed once, and stop is allowed once after start; any other order throws
 * IllegalStateException. stop also opens a one-count latch so that a waiting thread can go on.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class TimingStats implements StatsListener {
    private long startNanos = -1L;
    private long endNanos = -1L;
    private CountDownLatch doneLatch = new CountDownLatch(1);

    public void start() {
        if (this.startNanos != -1L) {
            throw new IllegalStateException();
        } else {
            this.startNanos = System.nanoTime();
        }
    }

    public void stop() {
        if (this.endNanos == -1L && this.startNanos != -1L) {
            this.endNanos = System.nanoTime();
            this.doneLatch.countDown();
        } else {
            throw new IllegalStateException();
        }
    }
}
