/*
 * Holds a single shared Scheduler, built with argument 0, in a static field.
 */
package app.ads3;

public final class SchedulerHolder {

    public static final Scheduler INSTANCE = new Scheduler(0);
}
