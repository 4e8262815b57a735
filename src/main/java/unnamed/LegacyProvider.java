/*
 * Lifecycle owner interface that also exposes a LifecycleRegistry through getDataSource; it is
 * marked deprecated.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

@Deprecated
public interface LegacyProvider extends LifecycleOwner {

	/**
	 * 获取数据源
	 *
	 * @return 数据源
	 */
	LifecycleRegistry getDataSource();
}
