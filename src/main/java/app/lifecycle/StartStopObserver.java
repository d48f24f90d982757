/*
 * Writes start and stop events into the owner's shared started flag.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import owner.LifecycleSource;

/** Tracks whether the owner is between ON_START and ON_STOP. */
public final class StartStopObserver implements LifecycleEventObserver {
    public final StartStopOwner owner;

    public StartStopObserver(StartStopOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        StartStopOwner owner = this.owner;
        boolean started = true;
        if (event != Lifecycle.Event.ON_START) {
            started = false;
            if (event != Lifecycle.Event.ON_STOP) {
                return;
            }
        }
        owner.started = started;
    }
}
