/*
 * Timer callback for PlayTimeRecorder: each run adds one to playTimeSeconds while the owner is
 * recording.
 */
package unnamed;

import java.util.TimerTask;

final class TickTask extends TimerTask {

    private PlayTimeRecorder owner;

    TickTask(PlayTimeRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.recording)
            ++owner.playTimeSeconds;
    }
}
