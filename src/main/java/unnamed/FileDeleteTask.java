/*
 * Deletes a fixed array of files off the UI thread and brackets the work with start and finish
 * messages to the fragment's handler.
 */
package unnamed;

import java.io.File;

final class FileDeleteTask implements Runnable {

    private ClearCacheFragment fragment;
    private File[] files;

    FileDeleteTask(ClearCacheFragment fragment, File[] files) {
        this.fragment = fragment;
        this.files = files;
    }
    @Override
    public void run() {
        this.fragment.handler.sendEmptyMessage(291);
        int i = 0;
        while (i < this.files.length) {
            // Each delete result is ignored. There is a 2 ms pause between files, and an
            // interrupted sleep is only logged before the loop carries on.
            this.files[i].delete();
            ++i;
            try {
                Thread.sleep(2L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.fragment.handler.sendEmptyMessage(564);
    }
}
