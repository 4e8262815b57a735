package unnamed;

/**
 * 没有时间间隔的默认端点信息
 */
public class SimpleStatsEndpoint extends StatsEndpoint {
}
