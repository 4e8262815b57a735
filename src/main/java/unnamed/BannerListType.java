/*
 * Carries the List-of-BannerInfo generic type so Gson can deserialize banner arrays.
 */
package unnamed;

import android.media.ViviTV.model.HomeItemInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BannerListType extends TypeToken<List<HomeItemInfo.BannerInfo>>{
}
