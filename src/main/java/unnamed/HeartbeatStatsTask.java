package unnamed;

/**
 * 心跳统计计时器
 */
public final class HeartbeatStatsTask extends StatsTask {
}
