package unnamed;

/**
 * Told when a statistics run starts and stops.
 */
public interface StatsListener {
    void start();

    void stop();
}
