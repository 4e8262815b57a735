/*
 * Carries the List-of-DataInfo generic type so Gson can deserialize data arrays.
 */
package unnamed;

import android.media.ViviTV.model.HomeItemInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class DataListType extends TypeToken<List<HomeItemInfo.DataInfo>>{
}
