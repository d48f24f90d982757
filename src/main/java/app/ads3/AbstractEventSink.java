/*
 * Base for sample consumers where each instance owns a new EventBuffer and subclasses supply
 * recordEvent.
 */
package app.ads3;

public abstract class AbstractEventSink implements SampleConsumer {
    public final EventBuffer buffer;

    public AbstractEventSink() {
        this.buffer = new EventBuffer();
    }

    public abstract void recordEvent(final int code, final long time, final int value, final boolean flag);
}
