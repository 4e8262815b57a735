/*
 * Captures ArrayList<ProblemDetailBean> as a Gson type, so a JSON array parses into a typed list
 * of FAQ entries. It is built by the detail-loading task.
 */
package unnamed;

import android.media.ViviTV.activity.FaqTypeDetailActivity;
import android.media.ViviTV.model.ProblemDetailBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ProblemDetailTypeToken extends TypeToken<ArrayList<ProblemDetailBean>> {
    private FaqTypeDetailActivity.LoadFaqDetailTask owner;

    public ProblemDetailTypeToken(FaqTypeDetailActivity.LoadFaqDetailTask owner) {
        this.owner = owner;
    }
}
