/*
 * Captures the generic type List<NBAMatchBean> in a TypeToken subclass so Gson can deserialize a
 * JSON array into that typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.model.NBAMatchBean;

import java.util.List;

final class MatchListTypeToken extends TypeToken<List<NBAMatchBean>>{

    private MatchInfoTask matchInfoService;

    MatchListTypeToken(final MatchInfoTask matchInfoService) {
        this.matchInfoService = matchInfoService;
    }
}
