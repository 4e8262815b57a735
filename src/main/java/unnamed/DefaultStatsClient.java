package unnamed;

/**
 * 默认的统计客户端
 */
final class DefaultStatsClient extends AbstractHttpCallback {
}
