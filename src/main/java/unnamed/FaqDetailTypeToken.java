/*
 * Gson TypeToken whose generic superclass carries ArrayList<ProblemDetailBean>, so getType() gives
 * the type a FAQ detail list is parsed into.
 */
package unnamed;

import android.media.ViviTV.activity.FaqTypeListActivity;
import android.media.ViviTV.model.ProblemDetailBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class FaqDetailTypeToken extends TypeToken<ArrayList<ProblemDetailBean>> {
    private FaqTypeListActivity.LoadFaqDataTask owner;

    public FaqDetailTypeToken(FaqTypeListActivity.LoadFaqDataTask owner) {
        this.owner = owner;
    }
}
