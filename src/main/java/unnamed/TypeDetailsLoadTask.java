/*
 * Loads category data for TypeDetailsActivity in the background through VideoCateBiz.loadCategory,
 * using the type's tid and sub tid. Progress is shown meanwhile. Afterwards the UI is populated,
 * or a focused reload button appears when the result is null.
 */
package unnamed;

import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.biz.VideoCateBiz;
import android.os.AsyncTask;
import android.view.View;

public final class TypeDetailsLoadTask extends AsyncTask {
    private TypeDetailsActivity activity;

    public TypeDetailsLoadTask(TypeDetailsActivity typeDetailsActivity) {
        this.activity = typeDetailsActivity;
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        TypeDetailsActivity.getReloadButton(this.activity).setVisibility(View.GONE);
        this.activity.progressShow();
    }

    @Override // android.os.AsyncTask
    protected final VideoCateBiz.LoadCategoryResult doInBackground(Object[] objArr) {
        // Both ids come from the activity's type info on the background thread, so that info must
        // be set before the task is executed.
        return VideoCateBiz.loadCategory(BaseListFragment.context, TypeDetailsActivity.getTypeInfo(this.activity).tid,
                TypeDetailsActivity.getTypeInfo(this.activity).getSubTid(), false);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object loadCategoryResult) {
        VideoCateBiz.LoadCategoryResult loadCategoryResult2 = (VideoCateBiz.LoadCategoryResult) loadCategoryResult;
        this.activity.progressDismiss();
        // A null result means the load failed; the reload button is made visible and focused so
        // the user can retry.
        if (loadCategoryResult2 == null) {
            TypeDetailsActivity.getReloadButton(this.activity).setVisibility(View.VISIBLE);
            TypeDetailsActivity.getReloadButton(this.activity).requestFocus();
            return;
        }
        TypeDetailsActivity.populateUi(this.activity, loadCategoryResult2);
    }
}
