/*
 * Captures ArrayList<ProblemBean> as a Gson type, so a JSON array of FAQ categories parses into a
 * typed list. It is built by the category-loading task.
 */
package unnamed;

import android.media.ViviTV.activity.FaqTypeListActivity;
import android.media.ViviTV.model.ProblemBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ProblemTypeToken extends TypeToken<ArrayList<ProblemBean>> {
    private FaqTypeListActivity.LoadFaqTypeTask owner;

    public ProblemTypeToken(FaqTypeListActivity.LoadFaqTypeTask owner) {
        this.owner = owner;
    }
}
