package unnamed;

/**
 * 播放统计计时器
 */
public final class PlayStatsTask extends StatsTask {
}
