/*
 * Wraps one TaskService.updateApk call in a Runnable, binding a service and an ApkUpdateInfo at
 * construction so the update can be posted or queued and run later.
 */
package unnamed;

import android.media.ViviTV.model.ApkUpdateInfo;
import android.media.ViviTV.service.TaskService;

public final class ApkUpdateRunnable implements Runnable {
    private ApkUpdateInfo updateInfo;
    private TaskService service;

    public ApkUpdateRunnable(TaskService taskService, ApkUpdateInfo apkUpdateInfo) {
        this.service = taskService;
        this.updateInfo = apkUpdateInfo;
    }

    @Override
    public final void run() {
        TaskService.updateApk(this.service, this.updateInfo);
    }
}
