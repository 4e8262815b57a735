/*
 * Abstract lifecycle with ordered states, events and add, remove and query methods for observers
 * of the architecture library's LifecycleObserver type.
 */
package unnamed;

import android.arch.lifecycle.LifecycleObserver;

public abstract class ComponentLifecycle {

    public enum State {
        DESTROYED,

        INITIALIZED,

        CREATED,

        STARTED,

        RESUMED;

        /**
         * Returns true if this state is the given one or a later one.
         */
        public final boolean isAtLeast(State state) {
            // Compares declaration order: STARTED.isAtLeast(CREATED) is true,
            // INITIALIZED.isAtLeast(STARTED) is false.
            return compareTo(state) >= 0;
        }
    }

    public enum Event {
        ON_CREATE,

        ON_START,

        ON_RESUME,

        ON_PAUSE,

        ON_STOP,

        ON_DESTROY,

        ON_ANY
    }

    public abstract void addObserver(LifecycleObserver observer);

    public abstract void removeObserver(LifecycleObserver observer);

    public abstract State getCurrentState();
}
