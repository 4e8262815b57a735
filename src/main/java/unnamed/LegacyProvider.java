package unnamed;

/**
 * Gives access to a LiveSourceData through the older interface.
 */
@Deprecated
public interface LegacyProvider extends LiveSourceBase {

	/**
	 * 获取数据源
	 *
	 * @return 数据源
	 */
	LiveSourceData getDataSource();
}
