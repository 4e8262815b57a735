package unnamed;

/**
 * 退出统计计时器
 */
public final class ExitStatsTask extends StatsTask {
}
