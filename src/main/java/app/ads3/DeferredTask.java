/*
 * Runnable with two modes: mode 0 posts a new mode-1 DeferredTask to owner.executor, and any other
 * mode calls owner.runTask on the current thread, so a mode-0 task moves the work onto that
 * executor.
 */
package app.ads3;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final BackgroundWorker owner;

    public DeferredTask(BackgroundWorker owner, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.owner = owner;
        } else {
            this.owner = owner;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DeferredTask deferredTask = new DeferredTask(this.owner, 1);
                this.owner.executor.execute(deferredTask);
                break;
            default:
                this.owner.runTask();
                break;
        }
    }
}
