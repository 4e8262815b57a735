/*
 * Counts playback seconds. start() schedules a TickTask on a fresh Timer that fires every second
 * starting now, adding one to playTimeSeconds while recording is true; pause() clears the flag and
 * cancels both timer and task. The counter carries over across start and pause pairs and is never
 * reset here.
 */
package unnamed;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public final class PlayTimeRecorder {

    public long playTimeSeconds = 0;
    private Timer timer;
    private TimerTask task;
    private boolean isRunning=false;

    /**
     * Package-private so TickTask can check it on every tick.
     */
    boolean recording = false;

    public PlayTimeRecorder(){
        createTimer();
    }

    private void createTimer(){
        task = new TickTask(this);
        timer = new Timer();
    }

    private void cancelTimer(){
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(task!=null){
            task.cancel();
            task = null;
        }
    }

    public final void start() {
        // A second start() while recording does nothing, so only one timer ticks at a time.
        if (!recording) {
            Log.i("setPlayEndTimeForLog", "setPlayEndTimeForLog start: ");
            // A cancelled Timer or TimerTask cannot be scheduled again, so each start builds a new
            // pair.
            cancelTimer();
            createTimer();
            timer.schedule(task, 0, 1000);
            recording = true;
        }
    }

    public final void pause() {
        recording = false;
        cancelTimer();
        Log.i("setPlayEndTimeForLog", "setPlayEndTimeForLog pause: ");
    }

}
