/*
 * A lifecycle source that also exposes its StartStopOwner.
 */
package app.lifecycle;

import owner.LifecycleSource;

public interface ObserverHost extends LifecycleSource {

    StartStopOwner getOwner();
}
